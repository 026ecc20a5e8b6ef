/*
 * Tests the task detail screen, started with taskKey, currentTask or both as extras. setUp starts
 * the server, evicts pooled connections from HttpDownloader's shared client, creates the AppHost
 * and stores consent with lockKey false. open builds the intent from string pairs and waits until
 * the screen either finishes or shows its progress text. serverTasks fetches the task list
 * straight from the server over HTTP, so a test can pick one task, change it and pass it as a
 * one-element currentTask array. rows and clipboard read back what the screen lists and what it
 * copied.
 */
package com.quatevel.qualitymonster.task.activity

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.download.ApkInstallHelper
import app.download.HttpDownloader
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.quatevel.qualitymonster.mvvm.response.PicUploadData
import com.quatevel.qualitymonster.task.activity.adapter.TaskDetailAdapter
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn
import util.ViewUtils
import java.net.HttpURLConnection
import java.net.URL

/** The task detail screen TaskFragment opens with the extras taskKey / currentTask. */
@RunWith(RobolectricTestRunner::class)
class TaskDetailActivityTest {
    /**
     * The MIME type used to recognise installer intents in host.external.
     */
    private val APK = "application/vnd.android.package-archive"
    private val server = BackendStandIn()
    private lateinit var host: AppHost

    @Before fun setUp() {
        server.start()
        // HttpDownloader's one client (static, no retry) may still pool a connection to the stand-in
        // an earlier test in this JVM stopped
        val client = HttpDownloader::class.java.getDeclaredField("client\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (client.isInitialized()) (client.value as okhttp3.OkHttpClient).connectionPool.evictAll()
        host = AppHost()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putBoolean("agreement_dialog_show", true).putBoolean("lockKey", false).commit()
    }

    @After fun tearDown() = server.shutdown()

    private fun open(vararg extras: Pair<String, String>): AppHost {
        val intent = Intent(host.app, TaskDetailActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        host.start(intent)
        // single() assumes this is the only activity on this host, and it is fetched before the
        // wait so the condition can check it.
        val screen = host.activities.single().get() as TaskDetailActivity
        // Either outcome ends the wait: a finishing screen covers the failure path and non-empty
        // tvProgress covers the loaded one; the extra run lets the list fill in.
        return host.runUntil(6000) { screen.isFinishing || screen.binding.tvProgress.text.isNotEmpty() }.run(300)
    }

    private fun rows() = (host.view("rlv_question_pics") as RecyclerView).adapter as TaskDetailAdapter

    /**
     * The result is null when nothing has been copied, so a comparison fails cleanly instead of
     * throwing.
     */
    private fun clipboard() = (host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        .primaryClip?.getItemAt(0)?.text?.toString()

    /** The owner's tasks as the backend sends them to a device that is not activated. */
    private fun serverTasks(owner: String): List<JsonObject> {
        val conn = URL(server.url() + "task/query").openConnection() as HttpURLConnection
        // doOutput has to be set before the output stream is opened, and use closes the stream
        // once the form body is written.
        conn.doOutput = true
        conn.outputStream.use { it.write("taskOwner=$owner&needAppInstallTask=true&needSystemTask=true".toByteArray()) }
        val json = conn.inputStream.bufferedReader().readText()
        // The data array is returned as JsonObjects that tests can change with add and
        // addProperty.
        return JsonParser.parseString(json).asJsonObject["data"].asJsonArray.map { it.asJsonObject }
    }

    @Test fun loadsTheTasksOfTheKeyAndRunsTheFirstTasksRowActions() {
        open("taskKey" to "official_task")
        // 1/4 is the position out of the number of tasks loaded for official_task, and the
        // pictures shown are those of the first task.
        assertEquals("1/4", (host.view("tv_progress_num") as TextView).text.toString())
        // substringAfterLast('/') compares file names only, so the check does not depend on the
        // server URL.
        assertEquals(listOf("reader_1.png", "reader_2.png"), rows().picList.value.map { it.picUrl!!.substringAfterLast('/') })

        host.tap("tv_click_copy").run(300)
        assertEquals("搜索口令 READ-2024", clipboard())
        assertTrue(host.toasts().contains("口令已复制"))

        host.tap("tv_down_url_open").run(100)
        assertEquals(server.url() + "files/help/task_reader.html", host.external.last().dataString)

        // com.example.reader is not installed: its download page opens instead
        host.tap("tv_down_app").run(100)
        assertEquals(Intent.ACTION_VIEW, host.external.last().action)
        assertEquals(server.url() + "files/apk/reader.apk", host.external.last().dataString)
    }

    @Test fun picturesOfAPassedStackAreShownInSaveTimeOrder() {
        // Reverses the picture list of the first task with a non-empty taskAppCommand, so the
        // screen is handed the pictures out of order.
        val task = serverTasks("official_task").first { it["taskAppCommand"].asString.isNotEmpty() }
        val pics = task["questionListMapping"].asJsonArray
        val reversed = com.google.gson.JsonArray().apply { pics.reversed().forEach { add(it) } }
        task.add("questionListMapping", reversed)
        // The brackets make currentTask a one-element array, which is why the progress reads 1/1.
        open("taskKey" to "official_task", "currentTask" to "[$task]")
        assertEquals("1/1", (host.view("tv_progress_num") as TextView).text.toString())
        val times = rows().picList.value.map(PicUploadData::saveTime)
        // Equality with the sorted copy holds only if saveTime never decreases along the list.
        assertEquals(times.sortedBy { it }, times)
    }

    @Test fun installTaskDownloadsTheApkWithProgressThenInstallsIt() {
        val task = serverTasks("official_task").first { it["apkInstallUrl"].asString.endsWith(".apk") }
        val url = task["apkInstallUrl"].asString
        // No taskKey is passed, so currentTask alone drives the screen.
        open("currentTask" to "[$task]")
        assertEquals("(直通车安装,解锁)", (host.view("tv_click_copy") as TextView).text.toString())

        host.tap("tv_down_app")
        // LoadingDialog is already up at tap time, before any run, while the download itself
        // finishes later.
        assertTrue(host.dialog is com.quatevel.qualitymonster.widget.LoadingDialog)
        host.runUntil(10000) { host.external.any { it.type == APK } }
        // toApkFile maps the encoded URL to its local file, so a non-empty file proves the
        // download was stored where the install step looks for it.
        assertTrue(ApkInstallHelper.toApkFile(ViewUtils.encodeUrl(url)).length() > 0)
        assertEquals(APK, host.external.last().type)
        assertTrue(host.dialog == null)

        // Downloaded already: the installer opens at once
        host.external.clear()
        host.tap("tv_down_app").run(300)
        assertTrue(host.toasts().contains("即将免费解锁全部功能"))
        assertEquals(APK, host.external.single().type)
    }

    @Test fun aWebOnlyTaskShowsTheDownloadTip() {
        // An empty taskAppPackageName picks out the task that has only a web page.
        val task = serverTasks("official_task").first { it["taskAppPackageName"].asString.isEmpty() }
        open("currentTask" to "[$task]")
        assertTrue(host.view("tv_down_app_tip")!!.isShown)
    }

    @Test fun anApkTheServerDoesNotHaveIsNotInstalled() {
        val task = serverTasks("official_task").first { it["apkInstallUrl"].asString.endsWith(".apk") }
        // Points the download at a path the server does not serve, so the download must fail.
        task.addProperty("apkInstallUrl", server.url() + "gone/helper.apk")
        open("currentTask" to "[$task]")
        host.tap("tv_down_app")
        host.runUntil(10000) { host.toasts().contains("下载失败,请稍后重试") }
        assertTrue(host.toasts().contains("下载失败,请稍后重试"))
        // No installer intent is sent after the failed download.
        assertTrue(host.external.none { it.type == APK })
    }

    @Test fun unreachableBackendToastsAndCloses() {
        // With the server stopped before open, the load fails and open's wait ends on isFinishing.
        server.shutdown()
        open("taskKey" to "official_task")
        // Only that some toast appeared is checked, not its text.
        assertTrue(host.toasts().toString(), host.toasts().isNotEmpty())
        assertTrue(host.activities.single().get().isFinishing)
    }
}
