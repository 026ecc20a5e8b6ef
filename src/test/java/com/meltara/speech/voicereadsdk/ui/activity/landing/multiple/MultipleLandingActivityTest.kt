/*
 * Walks the download-and-try landing through its steps with the shared host. The download button
 * sends an APK install intent, then installing the package and pausing and resuming the page
 * brings up the open-app prompt, and a second tap launches the installed package. tryApp then
 * keeps the page paused for a given number of idle seconds: 31 seconds earns the tamTwo reward and
 * the easy task list, while 5 seconds brings an error dialog. A preference set beforehand routes
 * the same advert to the duplicates question page instead.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple

import android.content.Context
import android.content.Intent
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.dialog.ErrorDialog
import com.meltara.speech.voicereadsdk.ui.activity.easily.SpeechVoiceEasilyListActivity
import com.meltara.speech.voicereadsdk.util.PreferenceHelper
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The download-and-try landing (advert type 3): download, install, open the app, the server's check. */
@RunWith(RobolectricTestRunner::class)
class MultipleLandingActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server.start()
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    /**
     * Read from the first activity rather than host.current, because the easy task list or a
     * dialog may be on top when the tests look at the landing.
     */
    private val page get() = host.activities.first().get() as MultipleLandingActivity

    /** Downloads the APK from the stand-in, installs it, opens the app and comes back after [seconds]. */
    private fun tryApp(seconds: Long) {
        pages.open(3).run(300)
        page.views.downloadButton.performClick()
        host.run(1500)
        val install = host.external.last()
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        pages.install("com.example.ledger")
        host.activities.first().pause().resume()
        host.run(200)
        assertTrue(host.screen(), host.screen().contains("打开应用 体验领奖励"))
        page.views.downloadButton.performClick()
        host.run(200)
        assertEquals(host.external.toString(), "com.example.ledger", host.external.last().`package`)
        // The page stays paused while the idle seconds pass, and the length of that pause decides
        // the outcome.
        host.activities.first().pause()
        pages.idle(seconds)
        host.activities.first().resume()
        host.run(800)
    }

    @Test fun downloadInstallTryRewardsAndOffersEasyTasks() {
        tryApp(31)
        // the experience reward of a valid task is the second one (tamTwo)
        assertEquals(page.adDetail.advertTypeData.tamTwo, pages.rewards.last())
        assertTrue(page.rewardReceived)
        assertTrue(host.current is SpeechVoiceEasilyListActivity)
    }

    @Test fun answeredHadTheAppBeforeLandsOnItsPageWhichDownloadsAtOnce() {
        PreferenceHelper.getPrefs().edit().putBoolean("duplicates_exclude_question", true).commit()
        pages.open(3).run(300)
        assertTrue(host.current is SpeechVoiceDuplicatesExcludeQuestionLandingActivity)
        pages.tap("xlx_voice_download_button").run(1500)
        assertEquals("application/vnd.android.package-archive", host.external.last().type)
    }

    @Test fun tooShortTryIsNotYetAndTryAgainReopensTheApp() {
        tryApp(5)
        val dialog = host.dialog as ErrorDialog
        // Worked numbers: 5 seconds away leaves 25 to go, so the try needs 30 seconds, which the
        // 31 in the reward test passes.
        assertEquals("再体验25秒即可领取奖励", dialog.contentText.text.toString())
        assertFalse(pages.rewards.contains(page.adDetail.advertTypeData.tamTwo))
        val launches = host.external.size
        dialog.confirmButton.performClick()
        host.run(200)
        // Confirming launches the app once more, so exactly one new external intent appears.
        assertEquals(launches + 1, host.external.size)
        assertEquals(3, page.answerStep)
    }
}
