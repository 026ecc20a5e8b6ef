/*
 * Drives CardNumAdActivity in real mode, where the red-package info supplies shop links served by
 * BackendStandIn. Each tap on tv_purchase3 or tv_purchase2 counts one watched ad. Thirty lead to
 * the free activation, whose request goes to activation/insert and is refused; ten open the
 * half-price link as an outgoing intent. closeAll in tearDown ends the activities before the
 * server stops.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.widget.TextView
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

/** 免费卡密: ads count down to a free activation request (the stand-in refuses) or to the half-price link; the buy link. */
@RunWith(RobolectricTestRunner::class)
class CardNumAdActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        realMode(server)
        host.start(Intent(host.app, CardNumAdActivity::class.java))
        host.run(100)
    }

    @After fun tearDown() {
        host.closeAll()
        server.shutdown()
    }

    private fun text(id: String) = (host.view(id) as TextView).text.toString()

    @Test fun twentyNineAdsThenFreeActivationIsAskedAndRefused() {
        // After the first ad 29 remain, 28 more leave 1, and the thirtieth reaches the activation.
        host.tap("tv_purchase3").run(100)
        assertEquals("再看29次，可免费激活", text("tv_tips3"))
        repeat(28) { host.tap("tv_purchase3").run(30) }
        assertEquals("再看1次，可免费激活", text("tv_tips3"))
        host.tap("tv_purchase3").runUntil(3000) { host.toasts().contains("请再次重试。") }
        assertEquals("恭喜获取免费激活资格", text("tv_tips3"))
        assertTrue(host.toasts().toString(), host.toasts().contains("请再次重试。"))
        // Drains every recorded request with a zero timeout and checks that one went to
        // activation/insert.
        val paths = generateSequence { server.mockWebServer().takeRequest(0, TimeUnit.MILLISECONDS) }.map { it.path }.toList()
        assertTrue(paths.toString(), paths.any { it!!.contains("activation/insert") })
        // The refusal leaves the page open.
        assertTrue(host.current is CardNumAdActivity)
    }

    @Test fun nineAdsOpenTheHalfPriceLinkAndBuyOpensTheCardShop() {
        repeat(9) { host.tap("tv_purchase2").run(30) }
        assertEquals("再看1次，可5折激活", text("tv_tips2"))
        // No link is opened before the tenth ad.
        assertTrue(host.external.isEmpty())
        host.tap("tv_purchase2").run(50)
        assertEquals("恭喜五折购买", text("tv_tips2"))
        // single() requires exactly one outgoing intent, carrying the card_half link set in
        // realMode.
        assertEquals("${server.filesBaseUrl()}shop/card_half.html", host.external.single().dataString)
        host.tap("tv_purchase").run(50)
        assertEquals("${server.filesBaseUrl()}shop/card.html", host.external.last().dataString)
    }
}
