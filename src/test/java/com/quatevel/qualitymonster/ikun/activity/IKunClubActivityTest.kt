/*
 * Tests the image club screen against the local server. setUp sets the config to NO, clears the
 * red-package global, builds a fresh AppHost, stores consent and a userValue of "0", and
 * initialises AdConfigProvider. open starts the activity and returns it, grid finds the visible
 * IKunAdapter list in the view tree, and grantStorage grants the two storage permissions. Two
 * tests tap the first grid cell and follow either the hint dialog, the ad and the save to
 * MediaStore, or the permission prompt. The last test calls WithdrawRewardHandler directly and
 * checks the credited balance.
 */
package com.quatevel.qualitymonster.ikun.activity

import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import adapter.IKunAdapter
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.dialog.AnimatedHintDialog
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import config.AdConfigProvider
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
import java.math.BigDecimal

/** The ikun club: four image tabs; a tap saves the image once the activation check or an ad allows it. */
@RunWith(RobolectricTestRunner::class)
class IKunClubActivityTest {
    private val server = BackendStandIn()
    /**
     * lateinit lets setUp build the host after the globals are reset, instead of when the test
     * class is constructed.
     */
    private lateinit var host: AppHost

    @Before fun setUp() {
        server.start()
        AppGlobals.config = AppConfigInfo("NO")
        AppGlobals.appRedPackageInfo = null
        host = AppHost()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putBoolean("agreement_dialog_show", true).putString("userValue", "0").commit()
        // init runs after the preferences are written, so the provider starts from this test's
        // stored values.
        AdConfigProvider.init()
    }

    @After fun tearDown() = server.shutdown()

    private fun open(): IKunClubActivity {
        host.start(Intent(host.app, IKunClubActivity::class.java))
        host.run(800)
        return host.current as IKunClubActivity
    }

    /**
     * Searches depth-first and returns the first shown RecyclerView backed by IKunAdapter, going
     * through the children of each group in index order. isShown skips the lists of tabs that are
     * not selected, and the result is null when nothing matches.
     */
    private fun grid(v: View): RecyclerView? = when {
        v is RecyclerView && v.adapter is IKunAdapter && v.isShown -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { grid(v.getChildAt(it)) }
        else -> null
    }

    private fun grantStorage() = shadowOf(host.app).grantPermissions(
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")

    @Test fun notActivatedTapShowsTheHintThenTheAdGrantsTheDownload() {
        grantStorage()
        val screen = open()
        val tabs = screen.binding.ikunTyLt
        assertEquals(listOf("坤巴壁纸", "爱坤头像", "王者特供", "爱坤斗图\uFE0F"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // Child 0 is the first cell on screen in the selected tab's grid.
        grid(screen.window.decorView)!!.getChildAt(0).performClick()
        host.runUntil(5000) { host.dialog is AnimatedHintDialog }
        // the stand-in reports the device as not activated
        assertTrue(host.dialog is AnimatedHintDialog)
        // Tapping iv_icon_6 in the hint dialog goes through the ad, and the wait is for at least
        // two toasts.
        host.tap("iv_icon_6").runUntil(5000) { host.toasts().size >= 2 }
        assertTrue(host.toasts().contains("恭喜你获得下载当前壁纸的资格"))
        // currentPicUrl is the server's files base URL plus the image path, so the picture is
        // fetched from this server.
        assertEquals(server.filesBaseUrl() + "img/ikun/IMG_0674.JPG", screen.currentPicUrl)
        // the picture comes from the image host of the setting (the stand-in) and goes to the gallery
        host.runUntil(8000) { host.toasts().last() == "爱坤已保存,快去更换吧☺️" }
        assertEquals("爱坤已保存,快去更换吧☺️", host.toasts().last())
        // By the time the save toast appears, the dialog has been closed.
        assertTrue(host.dialog == null)
        // insertStatements records each insert into the content resolver, and filtering to the
        // external images URI and then calling single() proves that exactly one image was written.
        val saved = shadowOf(host.app.contentResolver).insertStatements
            .filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("image/png", saved.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test fun withoutStoragePermissionTheTapAsksForIt() {
        val screen = open()
        grid(screen.window.decorView)!!.getChildAt(0).performClick()
        // Without grantStorage the same tap ends at an AlertDialog instead of the hint dialog.
        host.run(200)
        val prompt = host.dialog as AlertDialog
        assertTrue(host.texts(prompt.window!!.decorView).contains("授权存储权限,保存爱坤壁纸"))
    }

    @Test fun voiceAdRewardIsCreditedAndTheToastShowsTheNewBalance() {
        // Constructing the handler with the amount is all the test does; the host run lets the
        // credit and the toast happen.
        WithdrawRewardHandler("0.35")
        host.run(200)
        // BigDecimal equality also compares scale, so the balance must be exactly 0.35 with two
        // decimals; 0.350 would fail.
        assertEquals(BigDecimal("0.35"), AdConfigProvider.getBalance())
        assertTrue(host.toasts().contains("恭喜你已经获得0.35元,点击下一步,继续提现"))
    }
}
