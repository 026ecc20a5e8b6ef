/*
 * Opens AboutActivity with config NO, no version-control info and preferences cleared except the
 * accepted agreement, then checks its text and the entries it opens. The first test walks the
 * version details, the ICP link sent as an outgoing VIEW intent, and the privacy and agreement
 * pages, going back each time with iv_back. The second taps the logo under both configs and shows
 * that the local-open switch reacts only once config is YES.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Context
import android.content.Intent
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 关于我们: version details on tap, the hidden local-open switch, and the agreement, privacy and ICP entries. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private val host = AppHost()
    /**
     * A getter, so each use reads the app's current data preferences.
     */
    private val prefs get() = host.app.getSharedPreferences("data", Context.MODE_PRIVATE)

    @Before fun setUp() {
        AppGlobals.config = AppConfigInfo("NO")
        AppGlobals.appVersionControlInfo = null
        // clear() drops any open_local_state, so the logo test starts without the switch.
        prefs.edit().clear().putBoolean("agreement_dialog_show", true).commit()
        host.start(Intent(host.app, AboutActivity::class.java))
        host.run(100)
    }

    @Test fun versionTapShowsCodeAndChannelAndEachEntryOpensItsPage() {
        assertTrue(host.screen(), host.screen().contains("关于我们, 版本号:  V1.0.0, 用户协议, ICP备案, 隐私政策"))
        host.tap("tv_version").run(50)
        assertTrue(host.screen(), host.screen().contains("版本号:   V1.0.0\n内部版本号:    1\n渠道号:   official"))

        host.tap("tv_aq").run(50)
        assertEquals(Intent.ACTION_VIEW, host.external.last().action)
        assertEquals("https://beian.miit.gov.cn/", host.external.last().dataString)

        host.tap("tv_private").run(100)
        assertTrue(host.screen(), host.current is PrivacyActivity && host.screen().contains("画质怪物隐私协议"))
        host.tap("iv_back").run(50)
        host.tap("tv_agreement").run(100)
        assertTrue(host.screen(), host.current is AgreementActivity && host.screen().contains("画质怪物用户协议"))
        host.tap("iv_back").run(50)
        assertTrue(host.current is AboutActivity)
    }

    @Test fun avatarTapOpensTheLocalSwitchOnlyWhenTheStoreIsOn() {
        host.tap("iv_logo").run(50)
        // Under config NO the logo tap writes nothing and shows no toast.
        assertFalse(prefs.contains("open_local_state"))
        assertTrue(host.toasts().isEmpty())

        // The global config is read at tap time, so changing it needs no restart.
        AppGlobals.config = AppConfigInfo("YES")
        host.tap("iv_logo").run(50)
        assertTrue(prefs.getBoolean("open_local_state", false))
        // Exactly one toast, and it comes from this tap.
        assertEquals(listOf("\uD83D\uDE1D不要调皮哦"), host.toasts())
    }
}
