package ads

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.meltara.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity
import com.quatevel.module_xlx.VoiceAdShower
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.home.dialog.PagBoxDialog
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.AppConfigSaver
import com.quatevel.qualitymonster.mvvm.viewmodel.AppConfigViewModel
import com.quatevel.qualitymonster.mvvm.viewmodel.alipayConfigCoroutine
import config.AdConfigProvider
import host.AppHost
import host.Microphone
import kotlinx.coroutines.runBlocking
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
import java.math.BigDecimal
import java.time.Duration

/** The voice-read ad as the app runs it from the cash-out centre, and its error path. */
@RunWith(RobolectricTestRunner::class)
class VoiceAdUtilTest {
    private val server = BackendStandIn()
    private lateinit var host: AppHost

    @Before fun setUp() {
        server.start()
        AppGlobals.config = AppConfigInfo("NO")
        host = AppHost()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putBoolean("agreement_dialog_show", true).putString("userValue", "0").commit()
        AdConfigProvider.init()
        shadowOf(host.app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        Microphone.speak()
    }

    @After fun tearDown() {
        Microphone.silence()
        server.shutdown()
    }

    /** The red-package config of a channel, as the splash screen fetches it from the backend. */
    private fun redPackageConfigOf(channel: String) =
        AppConfigSaver(runBlocking { AppConfigViewModel(host.app).alipayConfigCoroutine(channel, host.app.packageName) })

    private fun openWithdrawCenter() = host.apply {
        start(Intent(app, WithdrawCenterActivity::class.java))
        run(500)
    }

    @Test fun treasureBoxOpensTheVoiceAdAndTheReadingsRewardIsAddedToTheBalance() {
        redPackageConfigOf("official") // useXlxVoiceAd: true
        openWithdrawCenter()
        val grid = host.view("rlv_tixian") as RecyclerView
        (0 until grid.childCount).map { grid.getChildAt(it) }.first { host.texts(it).contains("20") }.performClick()
        host.tap("tv_with_draw").runUntil(6000) { host.dialog is PagBoxDialog }
        host.tap("tv_join_qq_gorup").runUntil(10000) { host.current is SpeechVoiceOpenActivity }
        assertTrue(host.texts(host.current!!.window.decorView).contains("【口袋记账】读广告语领现金"))

        host.run(600).tap("xlx_voice_detail_record_btn").run(2000) // reads the slogan for 2 s
        host.tap("xlx_voice_detail_record_btn").runUntil(8000) { host.current !is SpeechVoiceOpenActivity }
        // the reading leads on to the advert's task page, whose count-down credits the reward
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        host.run(200)
        assertEquals(BigDecimal("0.30"), AdConfigProvider.getBalance())
        assertTrue(host.toasts().contains("恭喜你已经获得0.30元,点击下一步,继续提现"))
    }

    @Test fun loadErrorReachesTheCallersErrorCallbackWhichFallsBackToTheRewardAd() {
        redPackageConfigOf("huawei") // no task-wall button: it offers the voice ad straight away
        openWithdrawCenter()
        server.shutdown() // the ad server cannot be reached
        host.tap("tv_make_money").runUntil(5000) { AdConfigProvider.getBalance().signum() > 0 }
        assertFalse(host.current is SpeechVoiceOpenActivity)
        // the reward ad ran in its place
        assertEquals(BigDecimal("0.20"), AdConfigProvider.getBalance())

        // showing with no advert loaded reports the same error code
        val codes = mutableListOf<Int>()
        VoiceAdShower(host.current!!, { codes += it }, null, null, null).invoke("")
        assertEquals(listOf(999), codes)
    }
}
