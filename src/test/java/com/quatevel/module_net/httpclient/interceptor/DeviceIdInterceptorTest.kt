/*
 * Tests the device-id interceptor with a real OkHttpClient against a MockWebServer, with
 * READ_PHONE_STATE granted and an IMEI set on the shadow TelephonyManager. send() queues one empty
 * JSON answer, runs the request, and returns what the server received, so each test reads the body
 * as the interceptor left it. Form posts gain deviceId as their first field, and the id is stored
 * in the monster_pro preferences, where later forms take it from. JSON and bodiless requests pass
 * unchanged and store nothing.
 */
package com.quatevel.module_net.httpclient.interceptor

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app backend's client adds the device id to every form it posts. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdInterceptorTest {
    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private val client = OkHttpClient.Builder().addInterceptor(DeviceIdInterceptor(app)).build()
    /**
     * The preferences the interceptor is expected to keep the id in, under key_for_device_id.
     */
    private val prefs = app.getSharedPreferences("monster_pro", Context.MODE_PRIVATE)

    @Before fun setUp() {
        server.start()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("860000000000001")
    }

    @After fun tearDown() = server.shutdown()

    private fun send(request: Request): RecordedRequest {
        server.enqueue(MockResponse().setBody("{}"))
        // Closing the response releases its connection before the next call.
        client.newCall(request).execute().close()
        return server.takeRequest()
    }

    private fun postForm(path: String) = send(Request.Builder().url(server.url(path))
        .post(FormBody.Builder().add("channel", "official").add("note", "a b&c").build()).build())

    @Test fun formsGetTheDeviceIdFirstAndItIsKept() {
        val first = postForm("/app/config")
        assertEquals("deviceId=860000000000001&channel=official&note=a%20b%26c", first.body.readUtf8())
        assertEquals("860000000000001", prefs.getString("key_for_device_id", null))

        // the kept id is sent, the phone is not asked again
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("860000000000002")
        // The second IMEI is ignored because the stored id is used.
        assertEquals("deviceId=860000000000001&channel=official&note=a%20b%26c", postForm("/app/config").body.readUtf8())
    }

    @Test fun otherBodiesGoAsTheInterceptorWritesThem() {
        val json = "{\"a\":1}".toRequestBody("application/json".toMediaType())
        val passed = send(Request.Builder().url(server.url("/sapi/v1/x")).post(json).build())
        assertEquals("{\"a\":1}", passed.body.readUtf8())
        // A non-form request does not store an id either.
        assertEquals(null, prefs.getString("key_for_device_id", null))

        // any other non-form request keeps its method and body
        val plain = send(Request.Builder().url(server.url("/hero/api_herolist.php")).build())
        assertEquals("GET", plain.method)
        assertEquals("", plain.body.readUtf8())
    }
}
