/*
 * Checks the swipe on the external task landing. A hand-built touch sequence on the content view
 * opens the guide activity, and the guide's confirm text returns to the same landing instance.
 * That instance's install tracker then reports the download finished, and its last external intent
 * installs an APK.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.multiple

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import com.meltara.speech.voicereadsdk.VoiceAdPages
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The external task landing (advert type 8): swiping up shows the task's guide; its button goes on with the task. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceMultipleExternalActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server.start()
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    @Test fun swipeUpGuideThenItsButtonStartsTheDownload() {
        pages.open(8).run(300)
        val page = host.current as SpeechVoiceMultipleExternalActivity
        val content = page.findViewById<android.view.View>(android.R.id.content)
        // All three events share downTime t and arrive 50 and 60 ms later. y goes from 900 to 700
        // at a fixed x, an upward move of 200 pixels.
        val t = SystemClock.uptimeMillis()
        content.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300f, 900f, 0))
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 300f, 700f, 0))
        content.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 300f, 700f, 0))
        host.run(300)
        assertTrue(host.current is SpeechVoiceMultipleExternalGuideActivity)
        assertTrue(host.screen(), host.screen().contains("任务攻略"))
        pages.tapText("我知道了，去完成").run(1500)
        // Identity check: the guide hands control back to the existing landing rather than to a
        // new instance.
        assertTrue(host.current === page)
        assertTrue(page.installTracker.isDownloadCompleted)
        assertEquals("application/vnd.android.package-archive", host.external.last().type)
    }
}
