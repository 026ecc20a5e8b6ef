/*
 * Exercises FakeProfessionAvatarActivity with config NO and no red-package info. A picture is
 * picked through an ACTION_PICK intent whose result the test supplies, and tv_save then writes the
 * framed avatar to the MediaStore. The picked file is a real 8x8 PNG in the cache, because native
 * graphics decode it. By default the save waits behind a reward-ad dialog; with the APP_CHANNEL
 * meta-data changed, it happens with no dialog. tearDown pauses, stops and destroys every started
 * activity, newest first.
 */
package com.quatevel.qualitymonster.home.activity

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import com.quatevel.qualitymonster.base.AppGlobals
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
import org.robolectric.annotation.GraphicsMode
import stubs.server.BackendStandIn

/** The profession avatar (from the review-safe home): pick a picture, then save the framed avatar. */
@RunWith(RobolectricTestRunner::class)
// ImageView.setImageURI decodes the picked picture: the legacy graphics shadows cannot
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FakeProfessionAvatarActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        AppGlobals.config = AppConfigInfo("NO")
        AppGlobals.appRedPackageInfo = null
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() {
        // runCatching lets the remaining activities close even if one throws during its lifecycle
        // steps.
        host.activities.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
    }

    @Test fun pickedPictureIsSavedFramedAfterTheAd() {
        host.start(Intent(host.app, FakeProfessionAvatarActivity::class.java))
        val page = host.run(200).current as FakeProfessionAvatarActivity
        // Saving before any picture is picked only toasts.
        host.tap("tv_save").run(100)
        assertEquals("请先从相册选择一张心仪的头像😊", host.toasts().last())

        host.tap("tv_confirm_custom").run(100)
        val pick = host.external.last()
        assertEquals(Intent.ACTION_PICK, pick.action)
        // the gallery hands back one of its pictures
        val file = java.io.File(host.app.cacheDir, "face.png")
        // An 8x8 ARGB bitmap written as PNG at quality 100 gives a file the native decoder can
        // read.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The result answers the page's own pick request and carries a file URI.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))

        host.tap("tv_save").run(100)
        // With a picture chosen, save now offers the reward-ad dialog.
        assertTrue(host.screen(), host.screen().contains("观看广告，即可解锁职业头像生成器。"))
        (host.dialog as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        host.runUntil(3000) { host.toasts().contains("职业头像已经生成到你的相册，快去更换吧。😊") }
        assertTrue(host.toasts().toString(), host.toasts().contains("职业头像已经生成到你的相册，快去更换吧。😊"))
        // first() needs at least one row in external images, and its MIME type must be PNG.
        val saved = shadowOf(host.app.contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("image/png", saved.first().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test fun onHuaweiThePictureIsSavedWithoutAnAd() {
        // The package meta-data is changed before the activity starts, so the activity reads this
        // channel value.
        shadowOf(host.app.packageManager).getInternalMutablePackageInfo(host.app.packageName)
            .applicationInfo!!.metaData.putString("APP_CHANNEL", "huawei")
        host.start(Intent(host.app, FakeProfessionAvatarActivity::class.java))
        val page = host.run(200).current as FakeProfessionAvatarActivity
        host.tap("tv_confirm_custom").run(100)
        val file = java.io.File(host.app.cacheDir, "face.png")
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This time the pick intent is answered without being checked.
        shadowOf(page).receiveResult(host.external.last(), Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        host.tap("tv_save").runUntil(3000) { host.toasts().contains("职业头像已经生成到你的相册，快去更换吧。😊") }
        // A null dialog shows the save went ahead with no ad prompt.
        assertTrue(host.toasts().toString(), host.dialog == null && host.toasts().contains("职业头像已经生成到你的相册，快去更换吧。😊"))
    }
}
