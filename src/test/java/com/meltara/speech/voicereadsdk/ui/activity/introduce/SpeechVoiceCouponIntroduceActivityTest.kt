/*
 * Builds a type 0 advert from the BackendStandIn's data with its material turned into a coupon
 * (materialType 3) with a known pageUrl. It opens the advert through VoiceAdPages and follows the
 * confirm into SpeechWebViewActivity and on to the count-down reward.
 */
package com.meltara.speech.voicereadsdk.ui.activity.introduce

import android.content.Context
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.ui.activity.SpeechWebViewActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The coupon material page (material type 3): the coupon opens in the browser, browsing earns the reward. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceCouponIntroduceActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server.start()
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    @Test fun couponOpensItsPageAndTheCountDownRewards() {
        val page = pages.parse("0") {
            val material = it.getAsJsonObject("page").getAsJsonObject("materialConfig")
            material.addProperty("materialType", 3)
            material.addProperty("pageUrl", "https://example.com/coupon/0")
        }
        pages.open(page).run(300)
        assertTrue(host.current is SpeechVoiceCouponIntroduceActivity)
        pages.tap("xlx_voice_tv_confirm").run(300)
        assertEquals("https://example.com/coupon/0", (host.current as SpeechWebViewActivity).intent.getStringExtra("extra_url"))
        // requested returns the bodies of every request so far whose path ends in click-up, so a
        // size of one means the confirm reported a single click.
        assertEquals(1, pages.requested(server, "click-up").size)
        // Thirteen seconds at once run the count-down out; the reward is recorded once, as the
        // advert's tamOne.
        pages.idle(13)
        assertEquals(listOf(page.advertDetails.advertTypeData.tamOne), pages.rewards)
    }
}
