/*
 * Opens DeviceRatioChangeActivity in real mode and fetches each tool through getTool(). That
 * helper taps an entry, accepts the reward-ad dialog and returns the URL of the ACTION_VIEW intent
 * that follows. Two entries give two downloads, each paired with a reward toast, and tv_activate
 * leads to V2TaskActivity.
 */
package com.quatevel.qualitymonster.home.activity

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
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

/** 修改比例: each tool is offered behind a reward ad and then opened for download. */
@RunWith(RobolectricTestRunner::class)
class DeviceRatioChangeActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        realMode(server)
        host.start(Intent(host.app, DeviceRatioChangeActivity::class.java))
        host.run(100)
    }

    @After fun tearDown() {
        host.closeAll()
        server.shutdown()
    }

    private fun getTool(idName: String): String {
        host.tap(idName).run(100)
        assertTrue(host.screen(), host.screen().contains("观看广告，即可获取修改比例工具。"))
        // The count of outgoing intents is taken before the ad, so the wait can detect the one
        // this ad produces.
        val before = host.external.size
        (host.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.runUntil(2000) { host.external.size > before }
        assertEquals(Intent.ACTION_VIEW, host.external.last().action)
        return host.external.last().dataString!!
    }

    @Test fun eachToolIsDownloadedAfterAnAd() {
        assertTrue(getTool("iv_about").endsWith("/shizuku.apk"))
        // The space in the file name shows up percent-encoded in the intent data.
        assertTrue(getTool("tv_purchase").endsWith("/sam%20helper.apk"))
        // Reward toasts may come after the download intents, so the count is awaited for up to
        // 1000 ms.
        val rewards = { host.toasts().count { it.startsWith("恭喜你已经获得") } }
        host.runUntil(1000) { rewards() == 2 }
        assertEquals(host.toasts().toString(), 2, rewards())
        host.tap("tv_activate").run(200)
        // The check is by simple name only.
        assertTrue(host.screen(), host.current!!.javaClass.simpleName == "V2TaskActivity")
    }
}
