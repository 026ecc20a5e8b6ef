/*
 * Tests the quiz screen. setUp starts the server, sets the config to NO, stores consent with
 * lockKey false, starts V2TaskActivity and waits until tv_index shows text. answer types into
 * et_input_answer, taps submit and waits for the toast count to grow, so each call returns once
 * the app has responded. requested drains the requests recorded by the MockWebServer into paths
 * and checks for one path. The tests cover answering in order, empty and wrong answers, and the
 * links and picture of the current task.
 */
package com.quatevel.qualitymonster.v2_task.activity

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn
import java.util.concurrent.TimeUnit

/** The quiz: answer each task of task/v2/query to unlock everything. */
@RunWith(RobolectricTestRunner::class)
class V2TaskActivityTest {
    private val server = BackendStandIn()
    private lateinit var host: AppHost

    @Before fun setUp() {
        server.start()
        AppGlobals.config = AppConfigInfo("NO")
        host = AppHost()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit()
            .putBoolean("agreement_dialog_show", true).putBoolean("lockKey", false).commit()
        host.start(Intent(host.app, V2TaskActivity::class.java))
        // The nullable cast lets the wait keep polling while the view does not exist yet.
        host.runUntil(6000) { (host.view("tv_index") as TextView?)?.text?.isNotEmpty() == true }
    }

    @After fun tearDown() = server.shutdown()

    private fun answer(text: String): AppHost {
        (host.view("et_input_answer") as EditText).setText(text)
        // Counting before the tap makes the wait end on the first new toast, even when its text
        // repeats an earlier one.
        val shown = host.toasts().size
        return host.tap("tv_submit_answer").runUntil(3000) { host.toasts().size > shown }
    }

    private fun text(id: String) = (host.view(id) as TextView).text.toString()

    /**
     * paths keeps requests across calls because takeRequest removes each request from the server's
     * queue once it has been read.
     */
    private val paths = mutableListOf<String>()

    /** Whether the app has sent a request for [path] within [maxMillis]. */
    private fun requested(path: String, maxMillis: Long = 3000): Boolean {
        host.runUntil(maxMillis) {
            // takeRequest with a zero timeout returns null at once when the queue is empty, and
            // that null ends generateSequence.
            generateSequence { server.mockWebServer().takeRequest(0, TimeUnit.SECONDS) }.forEach { paths += it.path!! }
            path in paths
        }
        // The check repeats after the wait, so false means the path did not arrive within
        // maxMillis.
        return path in paths
    }

    @Test fun answeringEveryTaskUnlocksAndClosesWithResultOk() {
        // The quiz holds two tasks; answering the first moves the index from 1/2 to 2/2 and clears
        // the input.
        assertEquals("1/2", text("tv_index"))
        answer("阅读")
        assertTrue(host.toasts().contains("回答正确,还有1题,即可全部解锁"))
        assertEquals("2/2", text("tv_index"))
        assertEquals("这是最后一题咯", text("tv_hearten_title"))
        assertEquals("", text("et_input_answer"))

        answer("浏览").runUntil(3000) { host.activities.single().get().isFinishing }.run(100) // the app posts its toasts from a coroutine
        assertTrue(host.toasts().contains("恭喜你已经解锁全部游戏!"))
        // the backend refuses the activation; the quiz still unlocks locally, as written
        assertTrue(requested("/activation/insert"))
        // lockKey goes from the false set in setUp to true even though the activation request was
        // refused.
        assertTrue(host.app.getSharedPreferences("data", Context.MODE_PRIVATE).getBoolean("lockKey", false))
        val screen = host.activities.single().get()
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test fun emptyOrWrongAnswerStaysOnTheTask() {
        // An empty answer gets its own toast, not the wrong-answer one.
        answer("")
        assertTrue(host.toasts().contains("请输入当前任务的答案!!!"))
        answer("不知道")
        // startsWith is used because the wrong-answer toast carries more text after this prefix.
        assertTrue(host.toasts().last().startsWith("答案不对哦~"))
        // Neither answer moves the index on or closes the screen.
        assertEquals("1/2", text("tv_index"))
        assertFalse(host.activities.single().get().isFinishing)
    }

    @Test fun pictureRowOpensAppWebVideoCopiesTheSecretAndShowsTheFullImage() {
        val clip = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        host.tap("tv_click_copy").run(300)
        assertEquals("READ-2024", clip.primaryClip!!.getItemAt(0).text.toString())
        assertTrue(host.toasts().contains("秘钥口令复制成功,快去使用吧~"))

        // Each of these taps sends an external intent, and last() reads the one just sent.
        host.tap("tv_open_app").run(100)
        assertEquals(server.url() + "files/apk/reader.apk", host.external.last().dataString)
        host.tap("tv_open_web").run(100)
        assertEquals(server.url() + "files/help/task_reader.html", host.external.last().dataString)
        host.tap("tv_video_course").run(100)
        assertEquals(server.url() + "files/video/course_reader.mp4", host.external.last().dataString)

        // The longer run gives the full-image activity time to start.
        host.tap("iv_task_pic").run(1500)
        val full = host.current
        assertTrue(full is FullImageVActivity)
        assertEquals(server.url() + "files/img/v2/reader_1.png", (full as FullImageVActivity).imageUrl)
    }
}
