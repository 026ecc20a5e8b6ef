/*
 * Reaches InstructionsActivity from the review-safe HomeActivity by tapping view_2, then checks
 * its two exits: tv_app_name_back opens StoreActivity, and once that page is finished, iv_about
 * finishes the instructions page and returns home. Setup selects the review-safe config and clears
 * the data preferences except for the agreement flag; no server is started here.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Context
import android.content.Intent
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import host.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** 使用教程 (review-safe home): its text goes to the store page, its images close it. */
@RunWith(RobolectricTestRunner::class)
class InstructionsActivityTest {
    private val host = AppHost()

    @Before fun setUp() {
        AppGlobals.config = AppConfigInfo("NO")
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = host.closeAll()

    @Test fun opensFromHomeTextGoesToTheStorePageAndAnImageCloses() {
        host.start(Intent(host.app, HomeActivity::class.java))
        host.run(200).tapShown("view_2").run(200)
        val page = host.current as InstructionsActivity
        host.tap("tv_app_name_back").run(200)
        assertTrue(host.current is StoreActivity)
        // The store page is finished by hand so that the instructions page is in front again for
        // the image tap.
        host.current!!.finish()
        host.run(50)
        host.tap("iv_about").run(50)
        assertTrue(page.isFinishing && host.current is HomeActivity)
    }
}
