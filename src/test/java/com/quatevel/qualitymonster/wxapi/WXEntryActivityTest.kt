/*
 * Builds the intents WeChat would send back after a login and checks that the entry activity
 * closes for success, cancel, other error codes and an intent without any WeChat extras, and that
 * a cancel shows the 取消 toast.
 */
package com.quatevel.qualitymonster.wxapi

import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.modelmsg.SendAuth
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The WeChat entry: WeChat opens it with a response; it handles the response and closes. */
@RunWith(RobolectricTestRunner::class)
class WXEntryActivityTest {
    private val host = AppHost()

    /** The intent WeChat sends back after a login request, signed the way the WeChat SDK checks. */
    private fun authResponse(errCode: Int): Intent {
        val bundle = Bundle()
        SendAuth.Resp().apply { this.errCode = errCode; code = "auth-code"; state = "login" }.toBundle(bundle)
        val content = "weixin://sendresp"
        val sdkVersion = 0x27000D00
        // The checksum is computed from the same content, version and package passed below, so all
        // three must match it.
        return Intent(host.app, WXEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm"))
    }

    /**
     * Starts the activity, runs the main looper for 100 ms and returns the last activity the host
     * has started.
     */
    private fun open(intent: Intent) = host.apply { start(intent) }.run(100).activities.last().get()

    @Test fun responsesAreHandledAndThePageCloses() {
        assertTrue(open(authResponse(0)).isFinishing)
        assertTrue(open(authResponse(-2)).isFinishing)
        assertEquals("取消", host.toasts().last())
    }

    @Test fun otherCodesAndForeignIntentsClose() {
        assertTrue(open(authResponse(-4)).isFinishing)
        // With no extras at all, the page must still close.
        assertTrue(open(Intent(host.app, WXEntryActivity::class.java)).isFinishing)
    }
}
