package com.quatevel.qualitymonster.coin_center.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.answerPermissions
import com.quatevel.qualitymonster.home.dialog.PagBoxDialog
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import com.quatevel.qualitymonster.mvvm.viewmodel.AppConfigSaver
import com.quatevel.qualitymonster.mvvm.viewmodel.AppConfigViewModel
import com.quatevel.qualitymonster.mvvm.viewmodel.alipayConfigCoroutine
import com.zalsafen.moku.planet.helper.MokuHelper
import config.AdConfigProvider
import deviceinfo.AppUtils
import host.AppHost
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

/** The cash-out centre: balance, reward ads, the task wall and the (never paying) withdraw rules. */
@RunWith(RobolectricTestRunner::class)
class WithdrawCenterActivityTest {
    private val server = BackendStandIn()
    /**
     * It is built in setUp after the globals are set, whereas a field initializer would run before
     * setUp.
     */
    private lateinit var host: AppHost

    @Before fun setUp() {
        server.start()
        AppGlobals.config = AppConfigInfo("NO")
        AppGlobals.appRedPackageInfo = null
        host = AppHost()
        // commit() writes synchronously, so the activity finds the agreement accepted when it
        // starts.
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    private fun open(balance: String): AppHost {
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putString("userValue", balance).commit()
        // It runs after the userValue write so the provider starts from this test's balance.
        AdConfigProvider.init()
        host.start(Intent(host.app, WithdrawCenterActivity::class.java))
        return host.run(500)
    }

    private fun balanceShown() = (host.view("tv_money") as TextView).text.toString()

    private fun choose(label: String) {
        // Only laid-out children are searched, so the label must be on a visible cell; first()
        // throws when none matches.
        val grid = host.view("rlv_tixian") as RecyclerView
        (0 until grid.childCount).map { grid.getChildAt(it) }
            .first { host.texts(it).contains(label) }.performClick()
        host.run(100)
    }

    /**
     * It keeps every request path seen. takeRequest removes each request from the server's queue,
     * so later calls to requested() need this list.
     */
    private val paths = mutableListOf<String>()

    /** Whether the app has sent a request for [path] within [maxMillis]. */
    private fun requested(path: String, maxMillis: Long = 3000): Boolean {
        host.runUntil(maxMillis) {
            // A zero timeout makes takeRequest return null once the queue is empty, and that null
            // ends the sequence.
            generateSequence { server.mockWebServer().takeRequest(0, TimeUnit.SECONDS) }.forEach { paths += it.path!! }
            path in paths
        }
        // It returns the condition itself rather than relying on how runUntil ended.
        return path in paths
    }

    @Test fun rewardAdCreditsTwentyCentsButCashIsNeverPaid() {
        open("0")
        assertEquals("0.00", balanceShown())
        // The reward ad credits 0.20 to the starting 0. The provider then reports 0.20 and a toast
        // announces it.
        host.tap("tv_make_xlx").runUntil(3000) { host.toasts().isNotEmpty() }
        assertEquals(BigDecimal("0.20"), AdConfigProvider.getBalance())
        assertTrue(host.toasts().contains("恭喜你已经获得0.20元,点击下一步,继续提现"))

        choose("20")
        assertEquals("申请提现", (host.view("tv_with_draw") as TextView).text.toString())
        // With only 0.20, the 20 option is refused with an encouraging toast instead of paying.
        host.tap("tv_with_draw").run(300)
        assertTrue(host.toasts().contains("别灰心，坚持拆宝箱马上就可以提现20元"))
        // after 4 s the treasure box offers another ad
        host.run(4200)
        assertTrue(host.dialog is PagBoxDialog)
    }

    @Test fun enoughBalanceStillGetsNoCashAndVipExchangeIsRefusedByTheBackend() {
        open("25")
        host.tap("tv_with_draw").run(300)
        // Tapping withdraw before an amount is chosen only asks for one.
        assertTrue(host.toasts().contains("请选择要提现的金额"))

        choose("20")
        host.tap("tv_with_draw").run(1800)
        assertTrue(host.toasts().contains("今日提现通道已经关闭,请明天12点再来提现."))
        // The refused withdrawal leaves the balance at 25.00.
        assertEquals(BigDecimal("25.00"), AdConfigProvider.getBalance())

        choose("VIP永久")
        assertEquals("兑换VIP", (host.view("tv_with_draw") as TextView).text.toString())
        host.tap("tv_with_draw").run(1800)
        assertTrue(host.toasts().contains("恭喜你成功兑换永久VIP"))
        // The VIP exchange deducts 20 from the local balance, so 25.00 becomes 5.00, even though
        // the activation request is then refused.
        assertEquals(BigDecimal("5.00"), AdConfigProvider.getBalance())
        assertTrue(requested("/activation/insert"))
        // the stand-in refused: the device is still not activated
        assertTrue(!AppUtils.isActivated())
    }

    @Test fun taskWallCreditsTheUsersPassedTasksOnceOnReturn() {
        // The view model's coroutine runs synchronously to load the channel's config, and the
        // config is saved before the activity opens, so the task wall entry tv_make_money is
        // shown.
        AppConfigSaver(runBlocking { AppConfigViewModel(host.app).alipayConfigCoroutine("official", host.app.packageName) })
        shadowOf(host.app).grantPermissions(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_PHONE_STATE")
        // The task wall receives the user id from this stored JSON.
        AppUtils.preferences!!.edit().putString("sp_user_key", "{\"userId\":\"demo_user_001\"}").commit()
        open("0")
        assertEquals(View.VISIBLE, host.view("tv_make_money")!!.visibility)

        host.tap("tv_make_money")
        // The options handed to the task wall carry that user id.
        assertEquals("demo_user_001", MokuHelper.getLastOptions().getString("userId"))
        // back from the task wall: only demo_user_001's passed task (0.30) counts
        host.activities.last().pause().resume()
        // Returning to the activity triggers the credit. The extra 200 ms lets the toast and
        // tv_money catch up with the new balance.
        host.runUntil(5000) { AdConfigProvider.getBalance().signum() > 0 }.run(200)
        assertEquals(BigDecimal("0.30"), AdConfigProvider.getBalance())
        assertTrue(host.toasts().contains("恭喜你已经获得0.30元,点击下一步,继续提现"))
        assertEquals("0.30", balanceShown())
        // back again: the API hands each passed task once, so nothing more is credited
        host.tap("tv_make_money")
        host.activities.last().pause().resume()
        // A second return shows the toast again, but the balance stays 0.30.
        host.runUntil(5000) { host.toasts().count { it == "恭喜你已经获得0.30元,点击下一步,继续提现" } == 2 }
        assertEquals(2, host.toasts().count { it == "恭喜你已经获得0.30元,点击下一步,继续提现" })
        assertEquals(BigDecimal("0.30"), AdConfigProvider.getBalance())
    }

    @Test fun taskWallAsksForItsPermissionsFirstAndARefusalOnlyToasts() {
        // Unlike the previous test, no storage or phone permissions are granted here, so tapping
        // the entry first explains and requests them.
        AppConfigSaver(runBlocking { AppConfigViewModel(host.app).alipayConfigCoroutine("official", host.app.packageName) })
        AppUtils.preferences!!.edit().putString("sp_user_key", "{\"userId\":\"demo_user_002\"}").commit()
        open("0").tap("tv_make_money").run(100)
        assertTrue(host.screen(), host.screen().contains("欢迎使用我们的产品，为了更好的服务以及赚取佣金,请授权以下权限"))
        (host.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A denial only toasts. The task wall is not opened, so the last options, which may be
        // null, do not carry this user id.
        host.answerPermissions(grant = false)
        assertTrue(host.toasts().contains("请跳转设置手动开启"))
        assertNotEquals("demo_user_002", MokuHelper.getLastOptions()?.getString("userId"))

        host.tap("tv_make_money").run(100)
        (host.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A grant on the retry opens the task wall with the stored user id.
        host.answerPermissions(grant = true)
        assertEquals("demo_user_002", MokuHelper.getLastOptions()?.getString("userId"))
    }
}
