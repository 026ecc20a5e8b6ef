/*
 * Opens the type 5 advert and confirms its task dialog to open the live room outside the app. It
 * then pauses and resumes the page around a real-time wait so the server can judge the watch. Each
 * test builds its own server with the liveSeconds it needs, so server is nullable.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.exposure

import android.content.Context
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.dialog.TaskDialog
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The live exposure page (advert type 5): open the live room, come back, the server's watch check. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceLiveAdActivityTest {
    private var server: BackendStandIn? = null
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() { server?.shutdown() }

    /** Opens the room from the task dialog and comes back after [millis] of real time. */
    private fun watch(millis: Long): SpeechVoiceLiveAdActivity {
        pages.open(5).run(300)
        val page = host.current as SpeechVoiceLiveAdActivity
        assertTrue(host.dialog is TaskDialog)
        pages.tap("xlx_voice_tv_confirm").run(200)
        assertTrue(host.external.last().dataString!!.endsWith("/files/live/room.html"))
        // The first activity is paused for millis of real time and then resumed, as leaving for
        // the room would do. The 600 ms run after the resume lets the server's answer arrive.
        host.activities.first().pause()
        host.run(millis)
        host.activities.first().resume()
        host.run(600)
        return page
    }

    @Test fun watchedLongEnoughRewards() {
        server = VoiceAdPages.server("liveSeconds" to 1)
        val page = watch(1200)
        assertEquals(listOf(page.adDetailResult.advertTypeData.tamOne), pages.rewards)
        assertTrue(page.rewarded)
    }

    @Test fun backTooEarlyShowsTheSecondsLeft() {
        server = VoiceAdPages.server()
        watch(100)
        assertTrue(pages.rewards.isEmpty())
        assertTrue(host.dialog is TaskDialog)
        // The seconds left depend on the real time spent, so either of two adjacent counts is
        // accepted.
        assertTrue(host.screen(), host.screen().contains("观看30秒") || host.screen().contains("观看29秒"))
    }
}
