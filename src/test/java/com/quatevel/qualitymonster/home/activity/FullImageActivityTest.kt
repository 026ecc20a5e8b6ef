/*
 * Opens FullImageActivity through AppHost with a picture URL from the BackendStandIn server in the
 * bundle_key_for_pic_url extra, then polls the host until the image either shows or fails. Setup
 * starts the server before realMode is given it, and teardown closes the host's pages before the
 * server goes down.
 */
package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.realMode
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The wallpaper preview (opened from 广场): the picture full size, or a toast and back when it cannot load. */
@RunWith(RobolectricTestRunner::class)
class FullImageActivityTest {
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

    private fun open(url: String) = host.start(Intent(host.app, FullImageActivity::class.java).putExtra("bundle_key_for_pic_url", url))

    @Test fun showsThePictureAndTheIconCloses() {
        open("${server.filesBaseUrl()}img/wallpaper/001.png")
        val page = host.current as FullImageActivity
        // The image arrives asynchronously, so this polls for up to 3000 until a drawable is set;
        // the next check then expects the served picture's intrinsic width of 16.
        host.runUntil(3000) { page.binding.ivFullImage.drawable != null }
        assertEquals(16, page.binding.ivFullImage.drawable.intrinsicWidth)
        host.run(50)
        assertTrue(host.dialog == null)
        page.binding.icon.performClick()
        assertTrue(page.isFinishing)
    }

    @Test fun aPictureThatFailsToLoadToastsAndCloses() {
        open("${server.filesBaseUrl()}img/wallpaper/missing.bin")
        val page = host.current as FullImageActivity
        // Waits for both the finish and a toast; the assertion message prints every toast if the
        // expected failure text is absent.
        host.runUntil(3000) { page.isFinishing && host.toasts().isNotEmpty() }
        assertTrue(host.toasts().toString(), page.isFinishing && host.toasts().contains("预览失败,请检查网络环境"))
    }
}
