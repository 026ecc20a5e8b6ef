/*
 * Starts FaceCodeDetailActivity in real mode and waits until a face code loaded from
 * BackendStandIn is on screen. The test taps a code that is not activated and follows both routes
 * the SequentialHintDialog offers: tv_unlock_now opens CardNumPurchaseActivity and
 * tv_unlock_now_ttad opens V2TaskActivity.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.dialog.SequentialHintDialog
import com.quatevel.qualitymonster.home.realMode
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** "专属捏脸" (from tab 1): the server's face codes by type; a code is copied only once activated. */
@RunWith(RobolectricTestRunner::class)
class FaceCodeDetailActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        realMode(server)
        host.start(Intent(host.app, FaceCodeDetailActivity::class.java))
        // The codes come from the server asynchronously, so setup waits up to 2000 ms for one to
        // appear.
        host.runUntil(2000) { host.screen().contains("清爽少年") }
    }

    @After fun tearDown() {
        host.closeAll()
        server.shutdown()
    }

    @Test fun codesComeInTypeTabsAndANotActivatedTapOffersCardKeyOrTask() {
        assertTrue(host.screen(), host.screen().contains("专属捏脸, 男生捏脸, 女生捏脸, 趣味捏脸, 清爽少年, 硬朗大叔"))
        // tapShown skips the hidden tabs' views that share the ll_code id.
        host.tapShown("ll_code").runUntil(2000) { host.dialog is SequentialHintDialog }
        assertTrue(host.screen().contains("推荐使用卡密可完全解锁VIP, 使用卡密, 去注册"))
        host.tap("tv_unlock_now").run(200)
        assertTrue(host.current is CardNumPurchaseActivity)
        // Finishing the purchase page goes back to the detail page, so the dialog can be raised
        // again.
        host.current!!.finish()
        host.run(100).tapShown("ll_code").runUntil(2000) { host.dialog is SequentialHintDialog }
        host.tap("tv_unlock_now_ttad").run(200)
        assertTrue(host.current is V2TaskActivity)
    }
}
