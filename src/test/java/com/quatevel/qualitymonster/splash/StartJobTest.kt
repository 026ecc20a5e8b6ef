/*
 * Covers the launch path from splash to home. setUp starts the server and resets the config to NO,
 * and each test builds its own AppHost through launch. The consent dialog decides the path:
 * text_left refuses and the first activity finishes, while text_right stores agreement_dialog_show
 * in the data preferences, after which the config is fetched and HomeActivity opens. A later
 * launch in the same test then finds that stored consent.
 */
package com.quatevel.qualitymonster.splash

import android.content.Context
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.home.dialog.PrivacyDialog
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The start job: splash, privacy consent, config from the backend, home. */
@RunWith(RobolectricTestRunner::class)
class StartJobTest {
    private val server = BackendStandIn()

    @Before fun setUp() {
        server.start()
        // Resetting to NO means that the YES asserted after agreeing can only come from the fetch.
        AppGlobals.config = AppConfigInfo("NO")
    }

    @After fun tearDown() = server.shutdown()

    @Test fun firstLaunchShowsPrivacyDialogAndDisagreeFinishes() {
        val host = AppHost().launch().run(1500)
        assertTrue(host.dialog is PrivacyDialog)
        host.tap("text_left").run(500)
        assertNull(host.dialog)
        // activities.first() is the splash that launch started, and refusing consent finishes it.
        assertTrue(host.activities.first().get().isFinishing)
    }

    @Test fun agreeStoresConsentFetchesConfigAndOpensHome() {
        val host = AppHost().launch().run(1500)
        host.tap("text_right").runUntil(30000) { host.current is HomeActivity }
        val prefs = host.app.getSharedPreferences("data", Context.MODE_PRIVATE)
        assertTrue(prefs.getBoolean("agreement_dialog_show", false))
        // "official" is a real-mode channel in the stand-in's data
        assertEquals("YES", AppGlobals.config.hasInAppStore)
        assertTrue(host.current is HomeActivity)
    }

    @Test fun secondLaunchSkipsTheDialog() {
        // The first launch agrees, so the consent preference exists when the second launch starts.
        AppHost().launch().run(1500).tap("text_right").run(1000)
        val again = AppHost().launch().run(1500)
        // !is also passes when no dialog is showing at all.
        assertTrue(again.dialog !is PrivacyDialog)
    }

    @Test fun backOnTheSplashOpensNoHome() {
        val first = AppHost().launch().run(1500).tap("text_right")
        first.runUntil(30000) { first.current is HomeActivity }
        // The short run keeps the second host on the splash when back is pressed.
        val again = AppHost().launch().run(300)
        again.current!!.onBackPressed()
        again.run(8000)
        // Only the second host's activities are checked, so any HomeActivity opened by the first
        // launch does not count.
        assertTrue(again.activities.none { it.get() is HomeActivity })
    }
}
