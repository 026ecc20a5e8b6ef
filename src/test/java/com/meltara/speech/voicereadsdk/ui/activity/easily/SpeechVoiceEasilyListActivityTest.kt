/*
 * Each test starts its own BackendStandIn through VoiceAdPages.server, since the two need
 * different liveSeconds; server is therefore nullable, and tearDown shuts down only a server that
 * was made. openEasyTask goes from the type 3 landing to the first easy task's web page. The tests
 * then come back and confirm, and the server decides by the time since the open.
 */
package com.meltara.speech.voicereadsdk.ui.activity.easily

import android.content.Context
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskHelper
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskSuccessDialog
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/**
 * The easy tasks a task page offers after its reward (distribute-easy-task): the list page, the
 * task opened, then checked by the server (its clock counts from the open).
 */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceEasilyListActivityTest {
    private var server: BackendStandIn? = null
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() { server?.shutdown() }

    /** The landing's reward hands over to the easy tasks; the first one is opened and left. */
    private fun openEasyTask() {
        pages.open(3).run(300)
        val landing = host.current as MultipleLandingActivity
        // isInEasilyTaskProcess is called directly with the landing's details and task parameter.
        // The 800 ms run that follows lets the easy-task list appear before the landing is
        // finished.
        EasilyTaskHelper(landing, landing.pageDetails).isInEasilyTaskProcess(landing.taskParam) {}
        host.run(800)
        landing.finish()
        assertTrue(host.screen().contains("口袋记账"))
        pages.tap("xlx_voice_tv_confirm").run(400)
        val web = host.current as SpeechWebViewActivity
        assertEquals("https://example.com/ledger", web.intent.getStringExtra("extra_url"))
        // requested drains the server's recorder into pages.requests and filters the whole list,
        // so the second call still sees requests drained by the first.
        assertEquals(1, pages.requested(server!!, "easy-task-show-report").size)
        assertEquals(1, pages.requested(server!!, "easy-task-click-report").size)
        web.finish()
    }

    @Test fun doneTaskIsRewardedAndEndsTheAdvert() {
        server = VoiceAdPages.server("liveSeconds" to 1)
        openEasyTask()
        // host.run spends real time, so 1300 ms outlasts the one second set by liveSeconds before
        // the check.
        host.run(1300)
        assertTrue(host.screen().contains("继续领奖"))
        pages.tap("xlx_voice_tv_confirm").run(800)
        assertTrue(host.dialog is EasilyTaskSuccessDialog)
        assertEquals(listOf("0.10"), pages.rewards)
        pages.idle(4)
        assertTrue(pages.closed)
    }

    @Test fun earlyCheckSaysStillDoing() {
        server = VoiceAdPages.server()
        openEasyTask()
        host.run(300)
        pages.tap("xlx_voice_tv_confirm").run(800)
        assertTrue(host.screen(), host.screen().contains("体验中"))
        assertTrue(pages.rewards.isEmpty())
    }
}
