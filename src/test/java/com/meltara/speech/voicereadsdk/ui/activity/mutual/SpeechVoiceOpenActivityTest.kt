/*
 * Tests the voice-read page from the host app's call onward. open() starts the voice ad through
 * VoiceAdUtil with callbacks that append to events, stores the guide preference, and waits until
 * the page is on top. Tests then drive the page with record taps spaced by tapLater, a Microphone
 * that either speaks or stays silent, and the BackendStandIn, whose received paths requests()
 * drains. Assertions check tips, toasts, dialogs, the guide overlay and the events list, which
 * must hold the callbacks in the order they fired.
 */
package com.meltara.speech.voicereadsdk.ui.activity.mutual

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ads.VoiceAdUtil
import com.google.android.exoplayer2.SimpleExoPlayer
import com.meltara.speech.voicereadsdk.dialog.GlobalQuitDialog
import com.meltara.speech.voicereadsdk.dialog.RewardDialog
import com.meltara.speech.voicereadsdk.livevideo.GuideOverlay
import com.meltara.speech.voicereadsdk.util.PreferenceHelper
import host.AppHost
import host.Microphone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowChoreographer
import stubs.server.BackendStandIn
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The voice-read page the voice ad opens: read the slogan aloud, have it checked, get the reward. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceOpenActivityTest {
    private val server = BackendStandIn()
    private lateinit var host: AppHost
    /**
     * Callbacks log here as show, error, close, or reward with its argument. Whole-list
     * comparisons make any extra or repeated callback fail a test.
     */
    private val events = mutableListOf<String>()
    private lateinit var page: SpeechVoiceOpenActivity

    @Before fun setUp() {
        server.start()
        host = AppHost()
        ShadowChoreographer.setPaused(true) // frames follow the looper clock instead of pushing it on
        // Microphone is called on the type, so its state is shared. tearDown silences it again,
        // which keeps a test that silences it partway from affecting the next one.
        Microphone.speak()
    }

    @After fun tearDown() {
        Microphone.silence()
        // Undoes the longer clip length that the guide test sets.
        SimpleExoPlayer.defaultDurationMs = 3000L
        server.shutdown()
    }

    /** The host app asks for a voice ad (as VoiceAdUtil callers do) and the SDK opens this page. */
    private fun open(guideSeen: Boolean = true, micGranted: Boolean = true) {
        // Without the grant, the first record tap has to ask for RECORD_AUDIO, which two tests
        // rely on.
        if (micGranted) shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        VoiceAdUtil.startXLXVoiceAd(caller, "user_1", "读者",
            { events += "show" }, { events += "error $it" }, { events += "close" }, { events += "reward $it" })
        // Stored before waiting for the page. guideSeen false is what brings up the first-visit
        // audio guide.
        PreferenceHelper.getPrefs().edit().putBoolean(SpeechVoiceOpenActivity.KEY_GUIDE_SHOWN, guideSeen).commit()
        host.runUntil(10000) { host.current is SpeechVoiceOpenActivity }.run(100)
        page = host.current as SpeechVoiceOpenActivity
    }

    /** A tap 600 ms (looper time) after the one before: the SDK's ClickListener drops closer taps. */
    private fun tapLater(idName: String) = host.apply { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) }.tap(idName)
    private fun record() = tapLater("xlx_voice_detail_record_btn")
    private fun texts() = host.texts(page.window.decorView)
    private fun tip() = (host.view("xlx_voice_detail_ad_tip") as TextView).text.toString()
    /**
     * takeRequest with a zero timeout returns null once no request is waiting, which ends the
     * sequence. The requests are consumed, so each call sees only those received since the last
     * call.
     */
    private fun requests() = generateSequence { server.mockWebServer().takeRequest(0, TimeUnit.SECONDS) }
        .map { it.path!! }.toList()
    /**
     * Looks only at the decor view's direct children, so it returns null once the overlay has been
     * removed.
     */
    private fun overlay() = (page.window.decorView as ViewGroup).let { d ->
        (0 until d.childCount).map { d.getChildAt(it) }.filterIsInstance<GuideOverlay>().firstOrNull()
    }

    @Test fun readingTheSloganAloudIsCheckedAndItsTaskPageCreditsTheRewardOnce() {
        open(micGranted = false)
        assertTrue(texts().any { it.contains("口袋记账，轻松管好每一分钱") })
        for (text in listOf("【口袋记账】读广告语领现金", "点击下方按钮，大声读出广告语", "读出广告语，领取现金红包")) {
            assertTrue(text, texts().any { it.contains(text) })
        }
        assertEquals(listOf("show"), events)

        // the microphone is asked for first
        record()
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(page).lastRequestedPermission.requestedPermissions[0])
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The test delivers the permission result itself, with request code 1.
        page.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(host.toasts().contains("授权成功 开始朗读吧！"))

        record().run(2000) // reads for 2 s
        assertEquals("正在录音，读完后再点一下按钮", tip())
        // The second tap stops the recording. The upload and the voice check must both have been
        // requested by the time the reward dialog shows.
        record().runUntil(6000) { host.dialog is RewardDialog }
        assertTrue(host.texts(host.dialog!!.window!!.decorView).contains("0.3元"))
        assertTrue(requests().containsAll(listOf("/voice/v1/ad/upload-new", "/v1/advert/voice-check")))
        // the reward dialog gives way to the advert's task page; its count-down credits the reward, once
        host.runUntil(5000) { host.current !is SpeechVoiceOpenActivity }
        assertTrue(page.isFinishing)
        // The page is finishing, yet the reward callback has not fired; it waits for the task
        // page's count-down.
        assertEquals(listOf("show"), events)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        // After 11 more seconds, exactly one reward callback, with the amount 0.30, has been
        // added.
        assertEquals(listOf("show", "reward 0.30"), events)
    }

    @Test fun aTooShortOrSilentReadingFailsWithTheServersTipAndCanBeReadAgain() {
        open()
        record().run(1000) // 1 s: too short
        record().runUntil(6000) { tip() == "没有读对哦，请再读一遍" }
        assertTrue(host.toasts().contains("朗读时间太短啦，请完整读出广告语"))
        // A failed check leaves the record button enabled, which is what makes the reading
        // repeatable.
        assertTrue(page.recordButton.isEnabled)

        Microphone.silence() // the recording runs to its longest length, all silent
        // A single tap: with a silent microphone the recording stops itself at its longest length,
        // so no stopping tap is sent, and runUntil allows up to 8000.
        record().runUntil(8000) { host.toasts().contains("没有听清，请大声朗读广告语") }
        assertTrue(host.toasts().contains("没有听清，请大声朗读广告语"))
        assertEquals("没有读对哦，请再读一遍", tip())
        // Neither failure reports anything to the host app.
        assertEquals(listOf("show"), events)
    }

    @Test fun closeShowsAfterTheCountdownAndGivingUpEndsTheAdvert() {
        open()
        // The close label is INVISIBLE, not GONE, at first, and becomes visible after 5 looper
        // seconds.
        assertEquals(View.INVISIBLE, host.view("xlx_voice_tv_close")!!.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(View.VISIBLE, host.view("xlx_voice_tv_close")!!.visibility)
        assertEquals("关闭", (host.view("xlx_voice_tv_close") as TextView).text.toString())

        host.tap("xlx_voice_tv_close").run(300)
        assertTrue(host.dialog is GlobalQuitDialog)
        assertTrue(host.texts(host.dialog!!.window!!.decorView).contains("确定要放弃红包吗？"))
        // Opening the quit dialog already reports the unread exit to the server.
        assertTrue(requests().contains("/v1/ad/unread-exit"))
        // going on points the user at the record button; a touch anywhere takes the pointer away
        host.tap("xlx_voice_tv_confirm").run(300)
        assertEquals(listOf(page.recordButton), overlay()!!.targets.map { it.view })
        overlay()!!.performClick()
        assertNull(overlay())

        // tapLater spaces this close tap from the confirm tap. Giving up in the dialog finishes
        // the page and fires close after show.
        tapLater("xlx_voice_tv_close").run(300).tap("xlx_voice_tv_give_up_top").run(300)
        assertTrue(page.isFinishing)
        assertEquals(listOf("show", "close"), events)
    }

    @Test fun firstVisitPlaysTheThreeStepAudioGuideUntilTheRecordButtonIsTouched() {
        // Worked numbers: each 90 × 100 ms loop below advances 9 s, past the 8 s clip, so the
        // guide moves on one step per loop.
        SimpleExoPlayer.defaultDurationMs = 8000L // each guide clip
        open(guideSeen = false, micGranted = false)
        val guide = overlay()!!
        assertEquals("asset:///guide_first_step_audio.mp3", page.audioStrategy.currentPlayUrl)
        assertEquals(3, guide.targets.size) // first hint, record button, gesture
        repeat(90) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals("asset:///guide_second_step_audio.mp3", page.audioStrategy.currentPlayUrl)
        assertEquals(5, guide.targets.size) // + second hint, slogan
        repeat(90) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertEquals(6, guide.targets.size) // + third hint

        // a real touch on the record button goes through the guide and ends it
        val at = IntArray(2).also { page.recordButton.getLocationInWindow(it) }
        val x = at[0] + page.recordButton.width / 2f
        val y = at[1] + page.recordButton.height / 2f
        val t = SystemClock.uptimeMillis()
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        page.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        host.run(50)
        assertNull(overlay())
        // The microphone was not granted, so that same touch also asked for RECORD_AUDIO.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(page).lastRequestedPermission.requestedPermissions[0])
        // The guide is now marked as seen, so a later open that reads this preference skips it.
        assertTrue(PreferenceHelper.getPrefs().getBoolean(SpeechVoiceOpenActivity.KEY_GUIDE_SHOWN, false))
    }

    @Test fun aRefusedMicrophoneIsReportedAndTheAppSettingsOpen() {
        open(micGranted = false)
        record()
        page.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        host.run(300)
        assertTrue(host.external.any { it.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS })
        assertTrue(requests().contains("/v1/user/allow-mic-status"))
        assertFalse(page.recordController.isRecording())
        // a maker with a permission screen of its own gets that one, however it spells its name
        ShadowBuild.setManufacturer("Xiaomi")
        page.onRequestPermissionsResult(1, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        host.run(100)
        // That screen is opened by component name, with the app's own package passed as
        // extra_pkgname.
        assertEquals("com.miui.securitycenter", host.external.last().component?.packageName)
        assertEquals(host.app.packageName, host.external.last().getStringExtra("extra_pkgname"))
    }
}
