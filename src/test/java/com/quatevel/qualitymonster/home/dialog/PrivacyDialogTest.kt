/*
 * Launches the app twice through fresh AppHost instances and reads the agreement_dialog_show flag
 * through DataStoreUtils. Tapping text_left leaves the flag false, so the second launch shows
 * PrivacyDialog again, and tapping text_right there sets it.
 */
package com.quatevel.qualitymonster.home.dialog

import com.bribelia.module_base.datastore.DataStoreUtils
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import host.AppHost
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The consent flag: the privacy dialog's answer is the one value the application reads at start. */
@RunWith(RobolectricTestRunner::class)
class PrivacyDialogTest {
    private val server = BackendStandIn()

    @Before fun setUp() {
        server.start()
        AppGlobals.config = AppConfigInfo("NO")
    }

    @After fun tearDown() = server.shutdown()

    /** What GossipApplication.onCreate reads to start the guarded SDKs. */
    private val consent get() = DataStoreUtils.getData(false, "agreement_dialog_show")

    @Test fun onlyAgreeStoresTheConsentTheApplicationReads() {
        AppHost().launch().run(1000).tap("text_left").run(200)
        assertFalse(consent)

        // The dialog appears again because the earlier refusal left the flag false.
        val again = AppHost().launch().run(1000)
        assertTrue(again.dialog is PrivacyDialog)
        again.tap("text_right").run(200)
        assertTrue(consent)
    }
}
