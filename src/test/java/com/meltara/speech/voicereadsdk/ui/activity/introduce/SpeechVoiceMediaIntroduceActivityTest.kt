/*
 * Opens a type 0 advert read by VoiceAdPages.parse, checks that LandingRouter sends it to the
 * media page, and lets its play time run to the question dialog and then the reward. The answer
 * given in the dialog decides which landing the router picks for a type 3 advert loaded
 * afterwards.
 */
package com.meltara.speech.voicereadsdk.ui.activity.introduce

import android.content.Context
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.dialog.DuplicatesExcludeQuestionDialog
import com.meltara.speech.voicereadsdk.landing2.LandingRouter
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceDuplicatesExcludeQuestionLandingActivity
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceMultiplePrimaryLandingActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The material page (advert 0: posters with audio and subtitles): the play time earns the reward. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceMediaIntroduceActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server.start()
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    @Test fun playTimeEarnsTheRewardAndTheQuestionAnswerRoutesLaterAdverts() {
        val page = pages.parse("0")
        assertEquals(SpeechVoiceMediaIntroduceActivity::class.java, LandingRouter.resolveTypedActivity(page))
        pages.open(page).run(300)
        assertTrue(host.screen(), host.screen().contains("快看天气，精准预报每一天"))
        // Six seconds of play bring up DuplicatesExcludeQuestionDialog. tapText waits 600 ms first
        // and clicks the nearest clickable parent of the answer's text.
        pages.idle(6)
        assertTrue(host.dialog is DuplicatesExcludeQuestionDialog)
        pages.tapText("安装过").run(300)
        assertEquals(1, pages.requested(server, "exclude-question-submit").size)
        // an advert of type 3 now lands on the page for users who had the app before
        assertEquals(SpeechVoiceDuplicatesExcludeQuestionLandingActivity::class.java, LandingRouter.resolveTypedActivity(pages.load(3)))
        // Play goes on for eight more seconds, fourteen in all. pages.load above set a new
        // listener, but it adds to the same rewards list, so the media page's reward still lands
        // in it.
        pages.idle(8)
        assertEquals(listOf(page.advertDetails.advertTypeData.tamOne), pages.rewards)
        assertTrue(host.screen(), host.screen().contains("奖励已到账"))
    }

    @Test fun answeringNoKeepsThePrimaryLanding() {
        pages.open(pages.parse("0")).run(300)
        pages.idle(6)
        pages.tapText("没安装过").run(300)
        // Same path with the other answer: the router keeps a type 3 advert on the primary
        // landing.
        assertEquals(SpeechVoiceMultiplePrimaryLandingActivity::class.java, LandingRouter.resolveTypedActivity(pages.load(3)))
    }
}
