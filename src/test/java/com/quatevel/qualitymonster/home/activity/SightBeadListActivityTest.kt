/*
 * Opens SightBeadListActivity in real mode against the BackendStandIn server and follows one bead
 * from the list to its setting page. For a user without activation, tapping the row raises an
 * AlertDialog offering 免费试用. Its positive button plays the reward ad, which toasts the 0.20 credit
 * and opens SightBeadSettingActivity carrying the chosen SightBeadInfo.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.belnevio.module_func_sightbead.sightbead.activity.SightBeadSettingActivity
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.realMode
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.mvvm.response.SightBeadInfo
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** "怪物准星" (from tab 1): a bead is set up only when activated, or as a free trial after an ad. */
@RunWith(RobolectricTestRunner::class)
class SightBeadListActivityTest {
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

    @Test fun aNotActivatedBeadIsAFreeTrialAfterARewardAd() {
        host.start(Intent(host.app, SightBeadListActivity::class.java))
        host.run(300)
        assertTrue(host.screen(), host.screen().contains("怪物准星, 相思"))
        // The dialog is polled for instead of expected at once, because it comes up after
        // asynchronous work.
        host.tapShown("cl_root").runUntil(2000) { host.dialog is AlertDialog }
        assertTrue(host.screen().contains("免费试用"))
        (host.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.runUntil(3000) { host.current is SightBeadSettingActivity }.run(100) // the app posts its toasts from a coroutine
        assertTrue(host.toasts().contains("恭喜你已经获得0.20元,点击下一步,继续提现"))
        // The bead travels as a Serializable extra under bundle_key_slight_bead, and its name must
        // match the tapped row.
        val bead = host.current!!.intent.getSerializableExtra("bundle_key_slight_bead") as SightBeadInfo
        assertEquals("相思", bead.name)
    }
}
