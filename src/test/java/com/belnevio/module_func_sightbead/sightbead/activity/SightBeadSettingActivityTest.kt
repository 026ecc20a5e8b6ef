/*
 * Drives the sight-bead setting page under Robolectric through AppHost, with a BackendStandIn
 * started before each test and shut down after. One test enters from the bead list: the backend
 * does not activate the bead, so the path runs through the free-trial dialog to the setting page.
 * The other starts the page directly with a bead in the intent and follows save through the
 * overlay-permission screen to the floating bead and back. setUp writes process-wide globals and
 * prefs before any page starts, since pages read them as they open.
 */
package com.belnevio.module_func_sightbead.sightbead.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.floatwindow.FloatManager
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.activity.SightBeadListActivity
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import stubs.server.BackendStandIn

/** The sight-bead setting page: opened from the bead list with the chosen bead, and its overlay. */
@RunWith(RobolectricTestRunner::class)
class SightBeadSettingActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        // AppGlobals outlives a single test, so config and appRedPackageInfo are set afresh here
        // instead of keeping whatever an earlier test left.
        AppGlobals.config = AppConfigInfo("NO")
        AppGlobals.appRedPackageInfo = null
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    /**
     * Polls against a wall-clock deadline: each round advances the app with host.run(50) and stops
     * once done holds or maxMs has passed. The final assert repeats done and reports host.screen()
     * on failure, e.g. runUntil(5000) fails if no AlertDialog shows within five seconds.
     */
    private fun runUntil(maxMs: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + maxMs
        while (!done() && System.currentTimeMillis() < end) host.run(50)
        assertTrue(host.screen(), done())
    }

    @Test fun freeTrialRewardAdOpensTheSettingWithTheChosenBead() {
        host.start(Intent(host.app, SightBeadListActivity::class.java))
        host.run(300)
        val rows = host.view("rv_beads") as RecyclerView
        // The 300 ms run above lets the RecyclerView lay out its rows; without them getChildAt(0)
        // would be null.
        rows.getChildAt(0).findViewById<android.view.View>(com.quatevel.qualitymonster.R.id.cl_root).performClick()
        // not activated (the backend refuses): the free-trial offer, then the reward ad
        runUntil(5000) { host.dialog is AlertDialog }
        assertTrue(host.screen().contains("免费试用"))
        (host.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        runUntil(3000) { host.current is SightBeadSettingActivity }
        host.run(100) // the app posts its toasts from a coroutine

        assertTrue(host.toasts().contains("恭喜你已经获得0.20元,点击下一步,继续提现"))
        val page = host.current as SightBeadSettingActivity
        assertEquals("相思", page.currentSelectBead?.name)
        assertTrue(host.screen().contains("准星-相思"))
        val bead = host.view("iv_sight_bead") as ImageView
        assertEquals(page.currentSelectBead!!.iconRes, shadowOf(bead.drawable).createdFromResId)
        // 上移 nudges the bead up by 2dp
        host.tap("btn_top").run(50)
        val density = host.app.resources.displayMetrics.density
        // The expected margin uses dp-to-px rounding: at density 1.0, 2 * 1.0 + 0.5 = 2.5 becomes
        // 2 px; at 2.0, 4.5 becomes 4 px.
        assertEquals((2 * density + 0.5f).toInt(), (bead.layoutParams as ConstraintLayout.LayoutParams).bottomMargin)
    }

    @Test fun saveAsksForTheOverlayWhichShowsTheBeadAndCloseRemovesIt() {
        val bead = SightBeadInfo(2131165359, "相思", "", true, true)
        host.start(Intent(host.app, SightBeadSettingActivity::class.java).putExtra("bundle_key_slight_bead", bead))
        val page = host.current as SightBeadSettingActivity
        host.tap("btn_save").run(50)
        // single() also asserts that save started exactly one intent outside the app.
        val ask = host.external.single()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask.action)
        assertEquals("package:" + host.app.packageName, ask.dataString)
        // the user grants it in the system's screen
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(page).receiveResult(ask, Activity.RESULT_OK, null)
        val overlay = FloatManager.findByTag("sightBeadFloatTag")!!.view as ImageView
        assertEquals(bead.iconRes, shadowOf(overlay.drawable).createdFromResId)
        assertEquals("辅助准星已启用，请退出后台，不要杀掉app！", host.run(100).toasts().last())

        host.tap("btn_close")
        assertNull(FloatManager.findByTag("sightBeadFloatTag"))

        // the system's overlay screen answers RESULT_CANCELED, granted or not
        host.tap("btn_save").run(50)
        // canDrawOverlays is still true from above, so the overlay appears on RESULT_CANCELED too;
        // last() picks the intent of this second save.
        shadowOf(page).receiveResult(host.external.last(), Activity.RESULT_CANCELED, null)
        assertEquals(bead.iconRes, shadowOf((FloatManager.findByTag("sightBeadFloatTag")!!.view as ImageView).drawable).createdFromResId)
    }
}
