/*
 * Runs the fake home with no server. setUp forces the config to hasInAppStore NO, clears the data
 * preferences and marks the agreement as shown so that no consent dialog blocks taps, then starts
 * HomeActivity directly. The single test follows one path through the config box: it reaches the
 * box from the home tab, ticks a radio button, saves, tries to start the game before and after it
 * is installed, and opens About. Each step waits with runUntil for the toast or intent it expects.
 */
package com.quatevel.qualitymonster.home.fragment.fake

import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.activity.AboutActivity
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.install
import com.quatevel.qualitymonster.home.shown
import com.quatevel.qualitymonster.home.visibleTabs
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 乐趣 (review-safe tab 1, also reached by 更多功能 on the home tab): the config box saves with a toast, starts the game if installed, opens About. */
@RunWith(RobolectricTestRunner::class)
class FakeBoxCustomFragmentTest {
    private val host = AppHost()

    @Before fun setUp() {
        // A config of NO is what leads HomeActivity to the fake tabs in this test.
        AppGlobals.config = AppConfigInfo("NO")
        // clear() wipes anything earlier tests stored before the consent flag is written, and
        // commit() writes synchronously so the activity sees the flag when it starts.
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().putBoolean("agreement_dialog_show", true).commit()
        host.start(Intent(host.app, HomeActivity::class.java))
        host.run(200)
    }

    @After fun tearDown() = host.closeAll()

    @Test fun saveToastsAndEnterGameStartsOnlyAnInstalledGameAndAboutOpens() {
        // 更多功能 on the home tab leads here
        host.tapShown("view_3").runUntil(1000) { host.visibleTabs().singleOrNull() is FakeBoxCustomFragment }
        // single() fails if more than one tab is visible, so this also proves the home tab was
        // hidden.
        assertTrue(host.visibleTabs().toString(), host.visibleTabs().single() is FakeBoxCustomFragment)
        assertTrue(host.screen(), host.screen().contains("配置盒子, 帧率, 开启, 关闭, 画质"))
        // each group holds one tick
        host.tapShown("rb_first_off")
        val group = host.shown("rg_first") as RadioGroup
        // getIdentifier turns the view name into its id, because this test finds views by name.
        assertEquals(host.app.resources.getIdentifier("rb_first_off", "id", host.app.packageName), group.checkedRadioButtonId)
        // Ticking off clears on within the same RadioGroup.
        assertFalse((host.shown("rb_first_on") as RadioButton).isChecked)
        host.tapShown("tv_save").runUntil(1500) { host.toasts().contains("当前配置已保存") }
        assertTrue(host.toasts().toString(), host.toasts().contains("当前配置已保存"))

        host.tapShown("iv_start_game").runUntil(1500) { host.toasts().contains("未安装游戏") }
        // Both toasts must appear, because the entering message is shown before the install check
        // fails.
        assertTrue(host.toasts().toString(), host.toasts().containsAll(listOf("正在进入游戏...", "未安装游戏")))
        // install registers the game package, so the second tap can find something to launch.
        host.install("com.tencent.tmgp.pubgmhd")
        host.tapShown("iv_start_game").runUntil(1500) { host.external.isNotEmpty() }
        // The launch intent may carry the package in its package field or in its component, so
        // either one is accepted.
        assertEquals("com.tencent.tmgp.pubgmhd", host.external.single().`package` ?: host.external.single().component?.packageName)

        host.tapShown("iv_about").run(200)
        assertTrue(host.current is AboutActivity)
    }
}
