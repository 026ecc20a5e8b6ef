/*
 * Opens the type 9 live video advert against a server whose liveSeconds is 1, then checks chat,
 * goods, the goods link's tap guard and the watch reward.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.live

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.SimpleExoPlayer
import com.meltara.speech.voicereadsdk.VoiceAdPages
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The live video page (advert type 9): the stream (a long live item), chat, goods, the watch reward. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceLiveVideoH5ActivityTest {
    private lateinit var server: BackendStandIn
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server = VoiceAdPages.server("liveSeconds" to 1)
        VoiceAdPages.resetStatics()
        // defaultDurationMs is static. 600000 ms makes the stream a ten-minute item, and tearDown
        // sets the field back to 3000 so later tests are not affected.
        SimpleExoPlayer.defaultDurationMs = 600_000
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() {
        SimpleExoPlayer.defaultDurationMs = 3000
        server.shutdown()
    }

    @Test fun streamShowsChatAndGoodsThenWatchingRewards() {
        pages.open(9).run(1500)
        val page = host.current as SpeechVoiceLiveVideoH5Activity
        assertTrue(host.screen(), host.screen().contains("主播好！"))
        assertEquals("当季鲜橙 5斤装", page.goodsAdapter.goods[0].adName)
        // a good's row in the goods panel buys through the advert's link; taps within 800 ms are ignored
        host.tap("xlx_voice_iv_goods").run(100)
        val rows = host.view("xlx_voice_rv_goods") as RecyclerView
        rows.getChildAt(0).performClick()
        host.run(100)
        assertEquals("https://example.com/live/goods/9", host.external.single().dataString)
        host.run(500)
        // Counting from the first accepted click, this click comes 600 ms later and is ignored.
        // The next one comes 1500 ms later and opens the link again, per the 800 ms guard.
        rows.getChildAt(0).performClick()
        assertEquals(1, host.run(900).external.size)
        rows.getChildAt(0).performClick()
        assertEquals(2, host.run(100).external.size)
        // Thirty-one seconds at once plus 800 ms of running let the watch time pass and the
        // server's reward reach the listener.
        pages.idle(31)
        host.run(800)
        assertEquals(listOf(page.advertDetails.advertTypeData.tamOne), pages.rewards)
        assertTrue(host.screen(), host.screen().contains("奖励已到账"))
    }
}
