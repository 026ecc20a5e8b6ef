/*
 * Covers home tab 0 in real mode for a user who is not activated. Every test starts the
 * BackendStandIn server and realMode, reaches the tab through home(), and inspects results through
 * AppHost: dialogs, toasts, external intents, the current activity and the server's recorded
 * request paths. paths() drains that record, so a call right after home() discards startup traffic
 * and later calls see only newer requests. The tests walk the unlock entries through the storage
 * prompt, the activation query and the AnimatedHintDialog, then cover the ad reward, quick start,
 * the card key, the red packet and the APK fetched ahead.
 */
package com.quatevel.qualitymonster.home.fragment

import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.TextView
import app.download.ApkInstallHelper
import androidx.appcompat.app.AlertDialog
import com.meltara.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.home.activity.CardNumPurchaseActivity
import com.quatevel.qualitymonster.home.answerPermissions
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.home.dialog.RedPacketQrDialog
import com.quatevel.qualitymonster.home.grantStorage
import com.quatevel.qualitymonster.home.install
import com.quatevel.qualitymonster.home.realMode
import com.quatevel.qualitymonster.home.shown
import com.quatevel.qualitymonster.home.startHome
import com.quatevel.qualitymonster.home.tab
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.v2_task.activity.V2TaskActivity
import host.AppHost
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.BackendStandIn
import util.ViewUtils

/** Tab 0: the quality unlocks (not activated here), restore, quick start, free card, red packet, money. */
@RunWith(RobolectricTestRunner::class)
class CoolHomeFragmentTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        realMode(server)
    }

    @After fun tearDown() {
        host.closeAll()
        server.shutdown()
    }

    /**
     * Starts home, selects tab 0 and returns the host so that calls can chain.
     */
    private fun home(): AppHost = host.startHome().tab(0)

    private fun paths(): List<String> =
        generateSequence { server.mockWebServer().takeRequest(0, TimeUnit.SECONDS) }.map { it.path!! }.toList()

    @Test fun everyUnlockAndRestoreAsksActivationThenOffersTheTaskThatOpensTheQuiz() {
        // Storage is granted first, so the unlock entries go straight to the activation check
        // instead of the permission prompt.
        host.grantStorage()
        home()
        paths()
        // Each entry must send exactly one request, /api/activation/query, and show the hint. The
        // dialog is dismissed between entries except after the last, whose tv_unlock_now then
        // opens V2TaskActivity.
        for (entry in listOf("view_anti_120", "view_uhd_120", "view_flu_120", "view_unlock_all", "view_super_sound", "tv_un_lock")) {
            host.tapShown(entry).runUntil(2000) { host.dialog is AnimatedHintDialog }
            assertTrue(entry, host.dialog is AnimatedHintDialog)
            assertEquals(entry, listOf("/api/activation/query"), paths())
            if (entry != "tv_un_lock") host.dialog!!.dismiss()
        }
        host.tap("tv_unlock_now").run(200)
        assertNull(host.dialog)
        assertTrue(host.current is V2TaskActivity)
    }

    @Test fun theHintsAdCreditsTheRewardThatWithdrawShows() {
        host.grantStorage()
        home().tapShown("view_flu_120").runUntil(2000) { host.dialog is AnimatedHintDialog }
        // iv_icon_6 in the hint dialog plays the ad; the 0.10 credit shows in the toast, in
        // tv_money and as the balance in WithdrawCenterActivity.
        host.tap("iv_icon_6").runUntil(2000) { host.toasts().isNotEmpty() }
        assertEquals("恭喜你已经获得0.10元,点击下一步,继续提现", host.toasts().last())
        assertEquals("已赚:0.10元", (host.shown("tv_money") as TextView).text)
        host.tapShown("tv_with_draw").run(300)
        assertTrue(host.current is WithdrawCenterActivity)
        assertTrue(host.screen(), host.screen().contains("当前余额(元), 0.10"))
    }

    @Test fun withTheVoiceAdFlagTheHintsAdIsTheVoiceAd() {
        // the stand-in's red package for the "official" channel turns the voice ad on
        realMode(server, voiceAd = true)
        host.grantStorage()
        home().tapShown("view_anti_120").runUntil(2000) { host.dialog is AnimatedHintDialog }
        host.tap("iv_icon_6").runUntil(10000) { host.current is SpeechVoiceOpenActivity }
        assertTrue(host.screen(), host.current is SpeechVoiceOpenActivity)
    }

    @Test fun storagePermissionComesFirstAndARefusalStopsTheUnlock() {
        home()
        // Discards startup requests so that the later check sees only what the refused unlock
        // sent.
        paths()
        host.tapShown("view_super_sound").run(50)
        val ask = host.dialog as AlertDialog
        assertTrue(host.screen().contains("授权存储权限,解锁专业画质"))
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A refused permission toasts the settings hint, closes the prompt and sends no activation
        // query; a second attempt with the permission granted reaches the hint dialog.
        host.answerPermissions(grant = false)
        assertTrue(host.toasts().contains("请跳转设置手动开启"))
        assertNull(host.dialog)
        assertTrue(paths().none { it == "/api/activation/query" })

        host.tapShown("view_super_sound").run(50)
        (host.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.answerPermissions(grant = true)
        host.runUntil(2000) { host.dialog is AnimatedHintDialog }
        assertTrue(host.dialog is AnimatedHintDialog)
    }

    @Test fun quickStartLaunchesTheGameOrSaysItIsMissing() {
        home().tapShown("tv_quick_start").run(500)
        // Without the game package both toasts appear; once host.install adds it, the tap sends
        // one external intent to that package instead.
        assertTrue(host.toasts().containsAll(listOf("正在进入游戏...", "未安装游戏")))
        host.install("com.tencent.tmgp.pubgmhd")
        host.tapShown("tv_quick_start").run(500)
        assertEquals("com.tencent.tmgp.pubgmhd", host.external.single().component?.packageName)
    }

    @Test fun freeCardOpensCardKeyActivation() {
        home().tapShown("tv_free_crd").run(200)
        assertTrue(host.current is CardNumPurchaseActivity)
    }

    @Test fun redPacketSavesTheQrThenOpensTheTargetAppWithTheCodeCopied() {
        // gotoName picks the package the red packet opens. Installing it lets the flow launch it
        // after saving the QR, and the clipboard then holds the code RP-0001.
        realMode(server, gotoName = "com.eg.android.AlipayGphone")
        host.install("com.eg.android.AlipayGphone")
        home().tapShown("iv_main_red_pack").run(100)
        assertTrue(host.dialog is RedPacketQrDialog)
        assertTrue(host.screen().contains("立即领取"))
        host.tap("tv_get_red_pack").runUntil(3000) { host.dialog == null }.run(100) // the app posts its toasts from a coroutine
        assertEquals("财富码已保存,快去扫码领取吧.", host.toasts().last())
        assertEquals("com.eg.android.AlipayGphone", host.external.single().component?.packageName)
        val clip = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("RP-0001", clip.primaryClip!!.getItemAt(0).text)
    }

    @Test fun weChatRedPacketSharesTheQrInsteadOfSavingIt() {
        realMode(server, gotoName = "com.tencent.mm")
        // With this gotoName the dialog offers sharing instead of saving; the share result is read
        // from ShadowToast, and the dialog stays open with no saved toast.
        home().tapShown("iv_main_red_pack").run(100)
        assertTrue(host.screen().contains("发好友扫码领"))
        host.tap("tv_get_red_pack").runUntil(3000) { ShadowToast.getTextOfLatestToast() != null }
        // WeChat is not on this device: the share says so, and nothing is saved or copied
        assertEquals("未安装微信，不能进行分享!", ShadowToast.getTextOfLatestToast())
        assertTrue(host.dialog is RedPacketQrDialog)
        assertTrue(host.toasts().none { it.startsWith("财富码已保存") })
    }

    @Test fun homeDownloadsTheConfigsApkAhead() {
        home()
        val url = "${server.filesBaseUrl()}apk/pre_download.apk"
        // The download is expected at ApkInstallHelper.toApkFile of the URL's file name, and the
        // wait ends once that file has any bytes.
        val apk = ApkInstallHelper.toApkFile(ViewUtils.urlToFileName(url))
        host.runUntil(3000) { apk.length() > 0 }
        assertTrue(apk.length() > 0)
    }
}
