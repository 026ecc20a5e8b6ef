/*
 * Turns the download-task advert (data type "3") into a type 0 advert and varies its material's
 * pageCardMode, so each mode's landing is reached with the same data. LandingRouter must map each
 * mode to its own activity. Each page opened this way must show the download task's first step.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.download

import android.content.Context
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails
import com.meltara.speech.voicereadsdk.landing2.LandingRouter
import com.meltara.speech.voicereadsdk.ui.activity.introduce.interact.WebViewFragment
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/** The download landings of a card advert (type 0 without material), picked by its card mode. */
@RunWith(RobolectricTestRunner::class)
class DownloadLandingVariantsTest {
    private val server = BackendStandIn()
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server.start()
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    /** The download-task advert's data as a type 0 advert in [cardMode] (1 card, 2 clock, 4 web view). */
    private fun cardAdvert(cardMode: Int): LandingPageDetails = pages.parse("3") {
        // parse first loads a type 3 advert through the SDK for fresh log ids, then applies these
        // edits to the JSON before Gson reads it.
        it.addProperty("advertType", "0")
        it.getAsJsonObject("advertTypeData").addProperty("taskType", 2) // a try-only task: no count-down of its own
        val material = it.getAsJsonObject("page").getAsJsonObject("materialConfig")
        material.addProperty("pageCardMode", cardMode)
        material.addProperty("pageUrl", "https://example.com/material/0")
    }

    /**
     * Runs the page for 300 ms and asserts the shared download text before handing back the
     * current page.
     */
    private fun open(page: LandingPageDetails): MultipleLandingActivity {
        pages.open(page).run(300)
        assertTrue(host.screen(), host.screen().contains("口袋记账") && host.screen().contains("第一步：下载安装"))
        return host.current as MultipleLandingActivity
    }

    @Test fun cardClockAndWebViewModesOpenTheirPages() {
        val card = cardAdvert(1)
        assertEquals(SpeechVoiceDownloadLandingCardActivity::class.java, LandingRouter.resolveTypedActivity(card))
        open(card)
        // Eleven seconds on the card page earn nothing, since the task has no count-down of its
        // own.
        pages.idle(11)
        assertTrue(pages.rewards.isEmpty())

        val clock = cardAdvert(2)
        assertEquals(SpeechVoiceDownloadLandingClockActivity::class.java, LandingRouter.resolveTypedActivity(clock))
        open(clock)
        // The card page stays under the clock page. rewards was empty before this, so the single
        // entry checked below comes from the clock page.
        pages.idle(11)
        // clock mode counts down to the reward whatever the task
        assertEquals(listOf(clock.advertDetails.advertTypeData.tamOne), pages.rewards)

        val web = cardAdvert(4)
        assertEquals(SpeechVoiceDownloadLandingWebviewActivity::class.java, LandingRouter.resolveTypedActivity(web))
        val page = open(web)
        // single() asserts that web view mode hosts exactly one WebViewFragment; the web view in
        // its view must have loaded the edited pageUrl.
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<WebViewFragment>().single()
        assertEquals("https://example.com/material/0", shadowOf(fragment.requireView().findViewById<android.webkit.WebView>(com.meltara.speech.voicereadsdk.R.id.xlx_voice_web_view)).lastLoadedUrl)
    }
}
