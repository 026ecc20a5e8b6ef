/*
 * Checks how the channel in the manifest metadata chooses the fake home. setUp starts the server,
 * sets the config to YES, writes a channel into the APP_CHANNEL metadata through the Robolectric
 * package-manager shadow and stores consent. The first test launches through the start flow and
 * expects the config to come out as NO. The second test changes the channel, clears two globals
 * and starts HomeActivity directly. Frame-rate taps are tried first without storage permission and
 * then with it, and each outcome is read from dialogs, toasts and external intents.
 */
package com.quatevel.qualitymonster.home.fragment.fake

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.activity.FakeProfessionAvatarActivity
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.home.grantStorage
import com.quatevel.qualitymonster.home.install
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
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

/** The review-safe home: a review channel gets hasInAppStore NO and the four fake tabs. */
@RunWith(RobolectricTestRunner::class)
class FakeCoolHomeFragmentTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        // Starting from YES lets the first test observe the channel turning it into NO.
        AppGlobals.config = AppConfigInfo("YES")
        // the channel as AppUtils reads it: the manifest meta-data APP_CHANNEL
        shadowOf(host.app.packageManager).getInternalMutablePackageInfo(host.app.packageName)
            .applicationInfo!!.metaData.putString("APP_CHANNEL", "xiaomi")
        // Unlike the other setups this one does not clear(), so only the consent flag is written
        // on top of whatever is already stored.
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    /**
     * tearDown only stops the server and does not call closeAll.
     */
    @After fun tearDown() = server.shutdown()

    @Test fun reviewChannelGetsTheFakeHomeAndItsFrameRateButtonOnlyPretends() {
        // launch goes through the whole start flow, which is where the config ends up adjusted for
        // the channel.
        host.launch().runUntil(8000) { host.current is HomeActivity }
        assertEquals("NO", AppGlobals.config.hasInAppStore)
        val screen = host.screen()
        assertTrue(screen, screen.contains("职业头像, 使用教程, 更多功能, 修改帧率, 画质修改, 首页, 乐趣, 课堂, 我的"))
        // permissions first, then the review build only shows that the change took effect
        host.tap("view_flu_120").run(200)
        assertTrue(host.screen().contains("去授权"))
        host.dialog!!.dismiss()
        shadowOf(host.app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE")
        // After grantPermissions the same tap reaches the success toast, and runUntil waits for
        // it.
        host.tap("view_flu_120").runUntil(2000) { host.toasts().contains("恭喜😄改配置已经生效。") }
        assertTrue(host.toasts().toString(), host.toasts().contains("恭喜😄改配置已经生效。"))
        // the profession avatar entry
        host.tap("view_1").run(300)
        assertTrue(host.current is FakeProfessionAvatarActivity)
    }

    @Test fun oppoWithoutTheLocalSwitchGetsAnAdBeforeTheChangeAndAFreeCardEntry() {
        // the store is on, but OPPO also needs the About page's local switch: still the fake home
        shadowOf(host.app.packageManager).getInternalMutablePackageInfo(host.app.packageName)
            .applicationInfo!!.metaData.putString("APP_CHANNEL", "oppo")
        // Both globals are set to null so this test starts from null, whatever an earlier test
        // stored in them.
        AppGlobals.appVersionControlInfo = null
        AppGlobals.appRedPackageInfo = null
        host.start(Intent(host.app, HomeActivity::class.java))
        host.run(300)
        // A dialog may or may not be up after start, so the nullable call dismisses one only if
        // there is one.
        host.dialog?.dismiss()
        assertTrue(host.screen(), host.screen().contains("首页, 乐趣, 课堂, 我的"))
        host.install("com.master.pro")
        // The free card entry launches an installed package, so the package is installed first.
        host.tapShown("iv_free_t_ball").run(50)
        assertEquals("com.master.pro", host.external.last().component?.packageName ?: host.external.last().`package`)

        // With storage already granted, the tap goes straight to the ad dialog instead of the
        // permission prompt.
        host.grantStorage()
        host.tapShown("view_flu_120").run(100)
        assertTrue(host.screen(), host.screen().contains("观看广告，即可修改当前帧率。"))
        (host.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // after the ad the game folder is asked for (the ini is written there once granted)
        host.runUntil(2000) { host.external.last().action == "android.intent.action.OPEN_DOCUMENT_TREE" && host.toasts().isNotEmpty() }
        assertEquals("android.intent.action.OPEN_DOCUMENT_TREE", host.external.last().action)
        assertTrue(host.toasts().toString(), host.toasts().contains("恭喜你已经获得0.20元,点击下一步,继续提现"))
    }
}
