/*
 * Starts CardNumPurchaseActivity with config YES and BackendStandIn serving the activation
 * endpoint. In one test it checks that an empty key is rejected locally with a toast, that a typed
 * key is sent and refused with a toast starting 卡密无效, and that iv_free_enter moves to
 * CardNumAdActivity.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.widget.TextView
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import host.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The card-key page: the key goes to monster_card/active (the stand-in refuses); the free route opens the ad page. */
@RunWith(RobolectricTestRunner::class)
class CardNumPurchaseActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        AppGlobals.config = AppConfigInfo("YES")
    }

    @After fun tearDown() = server.shutdown()

    @Test fun activateSendsTheKeyAndShowsTheRefusalAndFreeEntryOpensTheAdPage() {
        host.start(Intent(host.app, CardNumPurchaseActivity::class.java))
        host.run(300)
        // No key is entered yet, so the page only asks for one.
        host.tap("tv_activate").run(200)
        assertTrue(host.toasts().toString(), host.toasts().contains("请输入卡密在激活哦。"))
        (host.view("et_card_num_input") as TextView).text = "ABCD-1234"
        // The refusal arrives asynchronously, so the looper runs until that toast appears, at most
        // 3000 ms.
        host.tap("tv_activate").runUntil(3000) { host.toasts().any { it.startsWith("卡密无效") } }
        assertTrue(host.toasts().toString(), host.toasts().any { it.startsWith("卡密无效") })
        host.tap("iv_free_enter").run(300)
        assertTrue(host.screen(), host.current is CardNumAdActivity)
    }
}
