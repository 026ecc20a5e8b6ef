/*
 * Drives the live room page through AppHost and VoiceAdPages against a BackendStandIn that is
 * built fresh for each test with the liveSeconds option, after resetting statics and storing
 * agreement_dialog_show as true. The long test follows one visit in order: the viewer count and
 * chat appear, a typed comment is sent, a tap on root_layout adds a like, a preset phrase is
 * picked, idle time pays the reward, and the close button then ends the page. The other two tests
 * cover the download card's two taps and a close before the reward, which asks instead of leaving.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.live

import android.content.Context
import android.view.View
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.dialog.GlobalQuitDialog
import com.meltara.speech.voicereadsdk.dialog.CommonWordsPopup
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/** The live room page (advert type 7): chat polled from the server, comments, phrases, likes, the watch reward. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceLiveVideoV2ActivityTest {
    /**
     * Lateinit because VoiceAdPages.server builds and configures the server in setUp, while the
     * other page tests construct theirs directly.
     */
    private lateinit var server: BackendStandIn
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server = VoiceAdPages.server("liveSeconds" to 1)
        VoiceAdPages.resetStatics()
        // commit() writes synchronously, so the flag is stored before any page is opened.
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    @Test fun roomShowsChatTakesCommentsAndLikesThenWatchingRewards() {
        pages.open(7).run(1500)
        val room = host.current as SpeechVoiceLiveVideoV2Activity
        assertTrue(host.screen(), host.screen().contains("1280人观看"))
        assertTrue(host.screen().contains("主播好！"))
        room.liveRoomView.sendMsgEdit.setText("今天有优惠吗")
        room.liveRoomView.sendView.performClick()
        pages.tap("root_layout").run(200)
        assertEquals("1", room.liveRoomView.loveNumberView.text.toString())
        pages.tap("xlx_voice_tv_common_words").run(200)
        // as? turns a missing or different popup into null, and error() then fails with the popup
        // and the screen text in its message.
        val phrases = shadowOf(host.app).latestPopupWindow as? CommonWordsPopup ?: error("no phrases popup: " + shadowOf(host.app).latestPopupWindow + "\n" + host.screen())
        phrases.listener.onPhraseSelected(phrases.adapter.data[1].toString())
        host.run(300)
        // Both messages must reach send-im-msg in this order: the typed comment first, then
        // data[1], the second phrase.
        assertEquals(listOf("今天有优惠吗", "这个怎么买？"), pages.requested(server, "live/send-im-msg").map { Regex("content=([^&]*)").find(it)!!.groupValues[1] })
        pages.idle(31)
        host.run(800)
        // Exactly one reward, equal to tamOne, is recorded after 31 idle seconds.
        assertEquals(listOf(room.distributeDetails.advertTypeData.tamOne), pages.rewards)
        assertTrue(host.screen(), host.screen().contains("奖励已到账"))
        pages.idle(4) // the reward popup counts down, then the reward tip and button stay
        assertEquals(View.VISIBLE, room.rewardButtonLayout.visibility)
        pages.tap("xlx_voice_iv_close").run(100)
        // With the reward paid, the close tap ends the page. In quitBeforeTheRewardAsksAndStays
        // the same tap only opens a dialog.
        assertTrue(pages.closed)
    }

    @Test fun downloadCardDownloadsThenInstallsTheApp() {
        pages.open(7).run(500)
        assertTrue(host.screen(), host.screen().contains("好物实时看，下单更优惠"))
        pages.tap("xlx_voice_tv_download").run(1500)
        assertEquals("application/vnd.android.package-archive", host.external.last().type)
        // the downloaded app is not installed yet: the next tap installs it and is reported as the room's click
        pages.tap("xlx_voice_tv_download").run(300)
        assertEquals(2, host.external.size)
        assertTrue(pages.requested(server, "live/up-click").isNotEmpty())
    }

    @Test fun quitBeforeTheRewardAsksAndStays() {
        pages.open(7).run(500)
        pages.tap("xlx_voice_iv_close").run(100)
        assertTrue(host.dialog is GlobalQuitDialog)
        assertTrue(host.screen().contains("再坚持一下即可领取0.2元"))
        assertFalse(pages.closed)
    }
}
