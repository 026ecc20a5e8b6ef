/*
 * Opens the type 1 advert through VoiceAdPages, which loads it from the BackendStandIn and starts
 * the page LandingRouter picks, then checks the page's web view and its count-down reward. Statics
 * are reset and the prefs flag written before each test.
 */
package com.meltara.speech.voicereadsdk.ui.activity

import android.content.Context
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.dialog.GlobalQuitDialog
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

/** The web advert page (advert type 1): the advert's page under the top bar that counts down to the reward. */
@RunWith(RobolectricTestRunner::class)
class SpeechWebLocationActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server.start()
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    @Test fun browsingThePageEarnsTheRewardThenCloseEndsTheAdvert() {
        pages.open(1).run(300)
        val page = host.current as SpeechWebLocationActivity
        assertEquals(page.advertDetails.adUrl, shadowOf(page.webView).lastLoadedUrl)
        assertTrue(page.advertDetails.adUrl.endsWith("/files/web/advert_1.html"))
        // idle(16) moves the looper sixteen seconds at once, past the count-down; exactly one
        // reward of tamOne must then be recorded.
        pages.idle(16)
        assertEquals(listOf(page.advertDetails.advertTypeData.tamOne), pages.rewards)
        pages.tap("xlx_voice_iv_close").run(100)
        assertTrue(pages.closed)
        assertTrue(page.isFinishing)
    }

    @Test fun leavingBeforeTheRewardAsksFirst() {
        pages.open(1).run(300)
        // Backing out before the count-down ends shows GlobalQuitDialog instead of closing, so
        // onAdClose has not run.
        host.current!!.onBackPressed()
        host.run(100)
        assertTrue(host.dialog is GlobalQuitDialog)
        assertFalse(pages.closed)
    }
}
