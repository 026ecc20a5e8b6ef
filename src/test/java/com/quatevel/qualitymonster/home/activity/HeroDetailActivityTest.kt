/*
 * Reaches HeroDetailActivity two ways, and both wait until the screen lists all four zones. The
 * first starts HeroListActivity in real mode and taps the first hero's confirm button. It then
 * expects the reward-ad toasts, checks each zone with its district and combat-power line, and
 * drains the server's recorded requests to confirm the api_select.php calls went out as qq, wx,
 * ios_qq, ios_wx in that order. The second overrides a resource array so the build's own channel
 * is listed, sets the review-safe config and the stored agreement, and reaches the same page from
 * HomeActivity's tab 2.
 */
package com.quatevel.qualitymonster.home.activity

import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.belnevio.module_func_sightbead.hero.fragment.RealHeroListFragment
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.fragment.HeroListFragment
import com.quatevel.qualitymonster.home.shown
import com.quatevel.qualitymonster.home.tab
import com.quatevel.qualitymonster.home.visibleTabs
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import deviceinfo.AppUtils
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.realMode
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn
import java.util.concurrent.TimeUnit

/** 获取战力 from the review-safe home's hero tab, and in real mode: not activated, the reward ad first; then the four zones' combat power, one after another. */
@RunWith(RobolectricTestRunner::class)
class HeroDetailActivityTest {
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

    @Test fun notActivatedGetsTheHeroAfterAnAdAndItsFourZonesLoadInTurn() {
        host.start(Intent(host.app, HeroListActivity::class.java))
        host.run(500)
        // single() fails the test if the activity holds no RealHeroListFragment or more than one.
        val list = (host.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RealHeroListFragment>().single()
        list.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.tv_confirm).performClick()
        // 鼓楼区 belongs to the fourth zone in the expected list, so the wait ends once that last
        // zone is on screen.
        host.runUntil(4000) { host.current is HeroDetailActivity && host.screen().contains("鼓楼区") }.run(100) // the app posts its toasts from a coroutine
        assertTrue(host.toasts().toString(), host.toasts().containsAll(listOf("点击广告即可查看。", "恭喜你已经获得0.20元,点击下一步,继续提现")))
        val screen = host.screen()
        assertTrue(screen, screen.contains("廉颇 - 正义爆轰"))
        // The list alternates a zone label and its "district, number" line; each entry is asserted
        // on its own so a failure names the missing text.
        for (zone in listOf("安卓-QQ区", "城关区, 2045", "安卓-微信区", "天河区, 2215", "苹果-QQ区", "武侯区, 2819", "苹果-微信区", "鼓楼区, 2720"))
            assertTrue("$zone\n$screen", screen.contains(zone))

        // takeRequest with a zero timeout returns null once the recorded queue is empty, which
        // ends the generated sequence; only api_select.php paths are kept, and their type
        // parameters are read in request order.
        val asked = generateSequence { server.mockWebServer().takeRequest(0, TimeUnit.MILLISECONDS) }
            .mapNotNull { it.requestUrl }.filter { it.encodedPath.endsWith("api_select.php") }.map { it.queryParameter("type") }.toList()
        assertEquals(listOf("qq", "wx", "ios_qq", "ios_wx"), asked)
    }

    /** A build whose channel is listed in hero_list_channels (res/values/config.xml). */
    private fun listChannel(channel: String) {
        // Built from the real app's assets, metrics and configuration, so every other lookup
        // behaves as usual and only hero_list_channels returns the single given channel.
        val real = host.app
        val res = object : Resources(real.assets, real.resources.displayMetrics, real.resources.configuration) {
            override fun getStringArray(id: Int): Array<String> =
                if (id == R.array.hero_list_channels) arrayOf(channel) else super.getStringArray(id)
        }
        // AppUtils is handed an Application whose base context is the real app but whose resources
        // are the override, so resource reads made through it see the listed channel.
        AppUtils.init(object : Application() {
            init { attachBaseContext(real) }
            override fun getResources() = res
        })
    }

    @Test fun aListedChannelShowsTheHeroTabOnTheReviewSafeHome() {
        // Passing the build's own channel makes it the only listed one.
        listChannel(AppUtils.getChannel())
        // AppConfigInfo("NO") selects the review-safe home, and the stored agreement_dialog_show
        // flag records consent as already given.
        AppGlobals.config = AppConfigInfo("NO")
        host.app.getSharedPreferences("data", android.content.Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
        host.start(Intent(host.app, HomeActivity::class.java))
        host.run(200).tab(2)
        assertTrue(host.visibleTabs().toString(), host.visibleTabs().single() is HeroListFragment)
        val list = host.shown("recycler_view") as RecyclerView
        host.runUntil(3000) { list.childCount > 0 }
        list.getChildAt(0).findViewById<View>(R.id.tv_confirm).performClick()
        host.runUntil(4000) { host.current is HeroDetailActivity && host.screen().contains("鼓楼区") }
        assertTrue(host.screen(), host.screen().contains("苹果-微信区"))
    }
}
