/*
 * Runs home tab 3 in real mode on a 360x800 dp screen; square() opens the tab and waits until the
 * first wallpaper title is on screen. The tests check the wallpaper list and its full-size page,
 * the banner ad once the ad SDK is initialised, and the refresh spinner stopping after a failed
 * load. They also cover saving a wallpaper, which for a user without activation goes through the
 * storage prompt and the AnimatedHintDialog to either the reward ad or the task page.
 */
package com.quatevel.qualitymonster.home.fragment

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quatevel.qualitymonster.base.TtAdHelper
import com.quatevel.qualitymonster.home.activity.FullImageActivity
import com.quatevel.qualitymonster.home.answerPermissions
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.home.grantStorage
import com.quatevel.qualitymonster.home.realMode
import com.quatevel.qualitymonster.home.shown
import com.quatevel.qualitymonster.home.startHome
import com.quatevel.qualitymonster.home.tab
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.BackendStandIn

/** Tab 3 "广场": the server's wallpapers; full view; saving needs activation, an ad or the task. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class MonsterBlogOnlineFragmentTest {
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

    private fun square(): AppHost = host.startHome().tab(3).runUntil(2000) { host.screen().contains("晨雾山谷") }

    @Test fun serverWallpapersListAndOpenFullSize() {
        square()
        assertTrue(host.screen(), host.screen().contains("晨雾山谷, 霓虹街角"))
        host.tapShown("cl_root").run(200)
        val full = host.current as FullImageActivity
        // Tapping the first row passes that wallpaper's server URL to FullImageActivity in
        // bundle_key_for_pic_url.
        assertEquals("${server.filesBaseUrl()}img/wallpaper/001.png", full.intent.getStringExtra("bundle_key_for_pic_url"))
    }

    @Test fun theTopBannerLoadsWhenTheAdSdkIsAlreadyUp() {
        // The SDK is initialised and awaited before the tab opens, which is the case this test
        // covers; one child in the container means the banner was added.
        TtAdHelper.initSdk {}
        host.runUntil(2000) { TtAdHelper.isSdkInitialized }
        square().run(300)
        assertEquals(1, (host.shown("fl_banner_ad_container") as ViewGroup).childCount)
    }

    @Test fun aFailedLoadStopsTheSpinner() {
        host.startHome()
        // Shutting the server down after home starts but before tab 3 opens makes the wallpaper
        // request fail.
        server.shutdown()
        host.tab(3).run(2000)
        assertFalse((host.shown("sfl_rlv") as SwipeRefreshLayout).isRefreshing)
    }

    @Test fun notActivatedSaveOffersAnAdThatSavesTheWallpaper() {
        host.grantStorage()
        square().tapShown("iv_save_pic").runUntil(2000) { host.dialog is AnimatedHintDialog }
        // The ad's iv_icon_6 credits 0.20 and then saves the picture, and both toasts must appear.
        host.tap("iv_icon_6").runUntil(3000) { host.toasts().any { it.startsWith("超清壁纸已保存") } }
        assertTrue(host.toasts().toString(), host.toasts().containsAll(listOf("恭喜你已经获得0.20元,点击下一步,继续提现", "超清壁纸已保存,快去更换吧☺️")))
    }

    @Test fun saveAsksForStorageThenOffersTheTask() {
        // Without granted storage, saving first shows the permission AlertDialog; granting leads
        // to the hint, whose tv_unlock_now opens V2TaskActivity.
        square().tapShown("iv_save_pic").run(50)
        assertTrue(host.screen().contains("授权存储权限,保存高画质海报"))
        (host.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.answerPermissions(grant = true)
        host.runUntil(2000) { host.dialog is AnimatedHintDialog }
        host.tap("tv_unlock_now").run(200)
        assertTrue(host.current is V2TaskActivity)
    }
}
