/*
 * Covers home tab 1 in real mode: the banner built from the server's banner list and the three
 * entry buttons. tapBanner pages the looping banner to an index, taps the item view there, and
 * returns the MonsterBannerData stored in its tag, so each tap can be checked against the type the
 * app routed on. back() finishes any page other than HomeActivity, so the next tap starts from
 * home.
 */
package com.quatevel.qualitymonster.home.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.home.activity.FaceCodeDetailActivity
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.home.activity.SightBeadListActivity
import com.quatevel.qualitymonster.home.activity.WebViewActivity
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.realMode
import com.quatevel.qualitymonster.home.shown
import com.quatevel.qualitymonster.home.startHome
import com.quatevel.qualitymonster.home.tab
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.mvvm.response.MonsterBannerData
import com.youth.banner.Banner
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** Tab 1 "专属": the server's banners and the face-code, sight-bead and withdraw entries. */
@RunWith(RobolectricTestRunner::class)
class MonsterExclusiveFragmentTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        realMode(server)
    }

    @After fun tearDown() {
        host.closeAll()
        server.shutdown()
    }

    /** Pages the banner to its item [index] (1-based, as the looping banner counts) and taps it. */
    private fun tapBanner(banner: Banner<*, *>, index: Int): MonsterBannerData {
        // Jumps without smooth scrolling, then runs the host so the inner RecyclerView lays out
        // that page before it is looked up.
        banner.setCurrentItem(index, false)
        host.run(100)
        // The page is found by adapter position in the ViewPager2's inner RecyclerView, which is
        // its first child.
        val pages = banner.viewPager2.getChildAt(0) as RecyclerView
        val icon = pages.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.iv_banner)
        icon.performClick()
        host.run(300)
        // The tag under banner_model_data carries the item the banner bound to that view.
        return icon.getTag(R.id.banner_model_data) as MonsterBannerData
    }

    private fun back() {
        if (host.current !is HomeActivity) host.current!!.finish()
        host.run(100)
    }

    @Test fun serverBannersForThisChannelRouteByTheirType() {
        host.startHome().tab(1)
        val banner = host.runUntil(2000) { (host.shown("iv_banner") as Banner<*, *>).realCount > 0 }.shown("iv_banner") as Banner<*, *>
        // the store-rating banner is for other channels only
        assertEquals(5, banner.realCount)

        // inner_app_page opens SightBeadListActivity, inner_web opens WebViewActivity with
        // page_url, app_download_and_install starts an installer intent, join_qq_group starts a
        // link ending in the group key, and no_goto_click stays on home.
        assertEquals("inner_app_page", tapBanner(banner, 1).bannerType)
        assertTrue(host.current is SightBeadListActivity)
        back()
        assertEquals("inner_web", tapBanner(banner, 2).bannerType)
        assertEquals("${server.url()}files/help/usage.html", (host.current as WebViewActivity).intent.getStringExtra("page_url"))
        back()
        // the APK is downloaded, then handed to the installer
        assertEquals("app_download_and_install", tapBanner(banner, 3).bannerType)
        // The installer intent comes only after the download, so the test waits for any external
        // intent.
        host.runUntil(3000) { host.external.isNotEmpty() }
        assertEquals("application/vnd.android.package-archive", host.external.single().type)
        assertEquals("join_qq_group", tapBanner(banner, 4).bannerType)
        assertTrue(host.external.last().dataString!!.endsWith("k%3Dsample_qq_group_key"))
        assertEquals("no_goto_click", tapBanner(banner, 5).bannerType)
        assertTrue(host.current is HomeActivity)
        // Exactly two external intents, the installer and the group link, so the last banner
        // started none.
        assertEquals(2, host.external.size)
    }

    @Test fun faceCodeSightBeadAndWithdrawEntriesOpenTheirPages() {
        host.startHome().tab(1)
        // Each entry opens its page from tab 1, and back() returns home before the next tap.
        host.tapShown("tv_go_nie_lian").run(200)
        assertTrue(host.current is FaceCodeDetailActivity)
        back()
        host.tapShown("iv_shot_bead").run(200)
        assertTrue(host.current is SightBeadListActivity)
        back()
        host.tapShown("tv_with_draw").run(200)
        assertTrue(host.current is WithdrawCenterActivity)
    }
}
