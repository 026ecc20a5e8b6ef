/*
 * Drives TransferStationActivity through each station type under Robolectric. Every test launches
 * it through station(), which puts the type's integer into the stationTypeValue extra, adds any
 * per-test extras, runs the looper 100 ms and returns the newest activity. BackendStandIn serves
 * the picture that the save case downloads; it is started before each test and shut down after it.
 * Outcomes are read from the host's screen text, toasts and recorded outgoing intents, and from
 * Robolectric shadows such as inserted MediaStore rows and the activity's last permission request.
 */
package com.quatevel.qualitymonster.application.local_intent

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.media.projection.MediaProjectionManager
import android.provider.MediaStore
import com.quatevel.qualitymonster.home.grantStorage
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import station.StationType
import stubs.server.BackendStandIn
import java.io.File

/**
 * The transfer station: started with TheRouter-style extras (stationTypeValue and its parameters), it
 * picks photos, saves a picture to the album or asks for screen capture, then closes.
 */
@RunWith(RobolectricTestRunner::class)
class TransferStationActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() = server.start()

    @After fun tearDown() = server.shutdown()

    private fun station(type: StationType, extras: Intent.() -> Unit = {}): TransferStationActivity {
        host.start(Intent(host.app, TransferStationActivity::class.java)
            .putExtra("stationTypeValue", type.type).apply(extras))
        host.run(100)
        // host.activities.last() is the most recently started controller, so calling station twice
        // in one test yields the second activity while the first stays in the list.
        return host.activities.last().get() as TransferStationActivity
    }

    @Test fun savesThePictureToTheAlbumThenCloses() {
        // without storage: the prompt; cancel closes the station
        val asked = station(StationType.TYPE_FOR_SAVE_PIC_TO_ALBUM)
        // Without storage permission the station shows a permission prompt before anything else.
        // The screen text is the assertion message, so a failure prints what was on screen.
        assertTrue(host.screen(), host.screen().contains("请求相册媒体权限"))
        host.tap("tv_cancel")
        assertTrue(asked.isFinishing)

        host.grantStorage()
        val page = station(StationType.TYPE_FOR_SAVE_PIC_TO_ALBUM) {
            putExtra("targetPicUrl", "${server.filesBaseUrl()}img/wallpaper/001.png")
        }
        // The download and save finish asynchronously, so the looper runs for up to 3000 ms until
        // the first toast appears.
        host.runUntil(3000) { host.toasts().isNotEmpty() }
        assertEquals(listOf("图片已保存到相册"), host.toasts())
        assertTrue(page.isFinishing)
        // Exactly one row must go into external images: single() fails on zero rows or on several.
        val saved = shadowOf(host.app.contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        assertEquals("image/png", saved.single().contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test fun confirmedStorageGrantSavesThePictureThenCloses() {
        val page = station(StationType.TYPE_FOR_SAVE_PIC_TO_ALBUM) {
            putExtra("targetPicUrl", "${server.filesBaseUrl()}img/wallpaper/001.png")
        }
        // tv_ok confirms the prompt, but the permission is only granted afterwards, as if the user
        // answered elsewhere. The pause/resume cycle is what lets the activity check again and go
        // on to save.
        host.tap("tv_ok")
        host.grantStorage()
        host.activities.last().pause().resume()
        host.runUntil(3000) { host.toasts().isNotEmpty() }
        assertEquals(listOf("图片已保存到相册"), host.toasts())
        assertTrue(page.isFinishing)
    }

    @Test fun systemPickerTakesOneOrAtMostAHundredPhotosAndCancelCloses() {
        val one = station(StationType.TYPE_FOR_OPEN_SYSTEM_GALLERY)
        // host.external records intents sent outside the app, and its last entry is the picker
        // request.
        val ask = host.external.last()
        assertEquals(MediaStore.ACTION_PICK_IMAGES, ask.action)
        assertEquals("image/*", ask.type)
        // the picked photo is copied out of the provider into the app's cache
        val picked = Uri.parse("content://media/external/images/media/7")
        // Registering the stream makes the resolver return "photo" for that URI, so the cached
        // copy's text shows that the bytes were copied.
        shadowOf(host.app.contentResolver).registerInputStream(picked, "photo".byteInputStream())
        shadowOf(one).receiveResult(ask, Activity.RESULT_OK, Intent().setData(picked))
        host.run(100)
        val copies = File(host.app.cacheDir, "picked").listFiles()!!
        assertEquals("photo", copies.single().readText())

        // 250 is above the limit, and the request caps EXTRA_PICK_IMAGES_MAX at 100.
        val many = station(StationType.TYPE_FOR_OPEN_SYSTEM_GALLERY) { putExtra("openGalleryCount", 250) }
        val askMany = host.external.last()
        assertEquals(100, askMany.getIntExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, 0))
        // A cancelled pick, with no data, closes the station.
        shadowOf(many).receiveResult(askMany, Activity.RESULT_CANCELED, null)
        assertTrue(many.isFinishing)
    }

    @Test fun aPhotoThatFailsToCompressStillCompletesTheBatch() {
        val page = station(StationType.TYPE_FOR_OPEN_SYSTEM_GALLERY)
        val small = File(host.app.cacheDir, "small.jpg").apply { writeText("photo") }
        // gone.jpg is never written, so compressing it must fail.
        val gone = File(host.app.cacheDir, "gone.jpg")
        var got: List<String>? = null
        // The callback must still fire with both paths. This shows a failing path is handed back
        // as given rather than dropped. Order is not checked, so the result is compared as a set.
        page.compressImages(listOf(small.path, gone.path)) { got = it }
        host.runUntil(3000) { got != null }
        assertEquals(setOf(small.absolutePath, gone.absolutePath), got?.toSet())
    }

    @Test fun screenCaptureAsksForItsPermissionsThenForTheGrantAndCloses() {
        val page = station(StationType.TYPE_FOR_CHECK_CAPTURE_VIDEO_OUTPUT)
        // The capture type first asks for runtime permissions, and these include the
        // media-projection foreground-service one.
        val request = shadowOf(page).lastRequestedPermission
        assertTrue(request.requestedPermissions.contains("android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION"))
        shadowOf(host.app).grantPermissions(*request.requestedPermissions)
        // After the grant, pause and resume make the activity check again and then launch the
        // capture consent intent.
        host.activities.last().pause().resume()
        host.run(100)
        val grant = host.external.last()
        // The launched intent must target the same component as MediaProjectionManager's own
        // capture intent. The recorded intents are the failure message.
        assertEquals(host.external.toString(),
            (page.getSystemService(MediaProjectionManager::class.java)).createScreenCaptureIntent().component,
            grant.component)
        // An OK result closes the station, even with an empty intent.
        shadowOf(page).receiveResult(grant, Activity.RESULT_OK, Intent())
        assertTrue(page.isFinishing)
    }
}
