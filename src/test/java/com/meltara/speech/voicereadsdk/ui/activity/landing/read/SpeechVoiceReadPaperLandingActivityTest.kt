/*
 * Builds a type 15 advert with isReadPlan set to 0, checks that LandingRouter sends it to the
 * single read landing, then runs read() three times. The first read leaves a task dialog naming
 * two more reads and no reward. The third records tamOne and sets rewardDialogShown.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read

import android.content.Context
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.dialog.TaskDialog
import com.meltara.speech.voicereadsdk.landing2.LandingRouter
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The single read task (advert type 15 without a plan): read the article until the server counts enough reads. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceReadPaperLandingActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server.start()
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    /** One read: the article opens outside, the user comes back and the page checks. */
    private fun read() {
        // The first read starts from the landing's own button. After that the task dialog stays
        // up, so its continue button starts each later read.
        pages.tapText(if (host.dialog is TaskDialog) "继续阅读" else "去阅读领奖励").run(400)
        assertTrue(host.external.last().dataString!!.endsWith("/files/read/article.html"))
        host.activities.first().pause().resume()
        host.run(500)
    }

    @Test fun readsCountUntilTheReward() {
        // The JSON is edited before parsing, so the same type 15 fixture routes here instead of to
        // the read plan.
        val page = pages.parse("15") { it.getAsJsonObject("advertTypeData").addProperty("isReadPlan", 0) }
        assertEquals(SpeechVoiceReadPaperLandingActivity::class.java, LandingRouter.resolveTypedActivity(page))
        pages.open(page).run(300)
        val landing = host.current as SpeechVoiceReadPaperLandingActivity
        read()
        assertTrue(host.dialog is TaskDialog)
        // Worked numbers: three reads in all, one done and two left, hence the two further read()
        // calls below.
        assertTrue(host.screen(), host.screen().contains("再读 2 篇文章即可领取奖励"))
        assertTrue(pages.rewards.isEmpty())
        read()
        read()
        assertEquals(listOf(page.advertDetails.advertTypeData.tamOne), pages.rewards)
        assertTrue(landing.rewardDialogShown)
    }
}
