/*
 * Drives the profile tab of the home screen against a BackendStandIn, checking each row by what
 * the AppHost records afterwards: on-screen text, toasts and the intents sent outside the app in
 * host.external. setUp starts the server, puts the app into real mode against it, opens home and
 * selects tab 4. tearDown closes every screen before stopping the server, so no activity from this
 * test is still using the server when it shuts down.
 */
package com.quatevel.qualitymonster.home.fragment

import android.view.View
import com.quatevel.qualitymonster.R
import com.quatevel.qualitymonster.coin_center.activity.WithdrawCenterActivity
import com.quatevel.qualitymonster.home.activity.AboutActivity
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.realMode
import com.quatevel.qualitymonster.home.shown
import com.quatevel.qualitymonster.home.startHome
import com.quatevel.qualitymonster.home.tab
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.home.visibleTabs
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** Tab 4 "我的": the official accounts of api/official/account, About, withdraw and the task hall. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        // realMode is given the started server, so it must run after start() and before startHome
        // sends any request.
        realMode(server)
        host.startHome().tab(4).run(300)
    }

    @After fun tearDown() {
        host.closeAll()
        server.shutdown()
    }

    @Test fun accountRowsJoinTheQqGroupOrSayNotOpenYet() {
        assertTrue(host.screen().contains("任务大厅, 官方抖音, 官方快手, 官方QQ, 加入QQ群, 微信公众号, 关于我们"))
        // the row and its icon both join by the group key
        val group = host.shown("include_profile_qq_group")!!
        // The row and its icon are tapped separately, and each tap sends one external intent,
        // which is why two intents are expected below.
        group.performClick()
        group.findViewById<View>(R.id.iv_icon_item).performClick()
        host.run(100)
        assertEquals(2, host.external.size)
        // The group key sits URL-encoded in the intent data, so the check matches the encoded form
        // k%3D rather than k=.
        assertTrue(host.external.all { it.dataString!!.endsWith("k%3Dsample_qq_group_key") })
        // douyin is "-1" (none), qq and wechat are not sent at all
        for (row in listOf("include_profile_douyin", "include_profile_qq", "include_profile_wechat")) host.tapShown(row).run(100)
        // takeLast(3) pairs one not-open toast with each of the three rows, and the external count
        // still at 2 shows that none of them launched anything.
        assertEquals(List(3) { "暂未开放,敬请期待~" }, host.toasts().takeLast(3))
        assertEquals(2, host.external.size)
    }

    @Test fun aboutWithdrawAndTaskHallRows() {
        host.tapShown("include_profile_about").run(200)
        assertTrue(host.current is AboutActivity)
        host.current!!.finish()
        // run returns the AppHost, so each finish gets a settle step before the next row is
        // tapped.
        host.run(100).tapShown("tv_with_draw").run(200)
        assertTrue(host.current is WithdrawCenterActivity)
        host.current!!.finish()
        host.run(100).tapShown("include_profile_task").run(200)
        // The task hall row switches tabs inside home instead of starting an activity, so exactly
        // one visible tab, TaskFragment, is expected.
        assertEquals(listOf(TaskFragment::class.java), host.visibleTabs().map { it.javaClass })
    }
}
