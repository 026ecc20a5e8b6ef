/*
 * Exercises the task-code box on the home screen. The enter helper types a code into
 * et_input_name, taps tv_un_lock and lets the host settle, and the test then inspects the
 * TaskDetailActivity that opened and the extras it was given. setUp starts the server and sets
 * real mode before startHome. tearDown closes screens first and then stops the server.
 */
package com.quatevel.qualitymonster.home.fragment

import android.widget.EditText
import com.google.gson.JsonParser
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.realMode
import com.quatevel.qualitymonster.home.shown
import com.quatevel.qualitymonster.home.startHome
import com.quatevel.qualitymonster.home.tapShown
import com.quatevel.qualitymonster.task.activity.TaskDetailActivity
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** Tab 2 "任务": a task code (口令) opens its tasks. */
@RunWith(RobolectricTestRunner::class)
class TaskFragmentTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        realMode(server)
        // closing the box lands on this tab
        host.startHome()
    }

    @After fun tearDown() {
        host.closeAll()
        server.shutdown()
    }

    private fun enter(code: String): AppHost {
        (host.shown("et_input_name") as EditText).setText(code)
        // enter returns the AppHost so a caller can chain a further wait, as the fallback test
        // does with runUntil.
        return host.tapShown("tv_un_lock").run(400)
    }

    @Test fun aTaskCodeOpensItsTasksInTheTaskDetail() {
        enter("official_task")
        val detail = host.current as TaskDetailActivity
        // When the server accepts the code, taskKey carries the typed code unchanged.
        assertEquals("official_task", detail.intent.getStringExtra("taskKey"))
        // the not-activated device gets every kind of task; the stack has the first saved on top
        val stack = JsonParser.parseString(detail.intent.getStringExtra("currentTask")).asJsonArray
        assertEquals(listOf("浏览", "关注", "安装", "阅读"), stack.map { it.asJsonObject["answer"].asString })
        assertTrue(host.screen().contains("搜索口令 READ-2024"))
        detail.finish()
        host.run(100)
        // Coming back from the detail screen leaves the input empty again.
        assertEquals("", (host.shown("et_input_name") as EditText).text.toString())
    }

    @Test fun unknownOrEmptyCodeOpensTheOfficialTasks() {
        // the server refuses the code (ec 404): the app asks for its official key instead
        for (code in listOf("nothing", "")) {
            // A non-matching code and an empty string both go through enter, and runUntil allows
            // for the second request for the official key.
            enter(code).runUntil(3000) { host.current is TaskDetailActivity }
            val detail = host.current as TaskDetailActivity
            // taskKey is now the app's official key rather than what was typed, so both inputs
            // must end on the same screen.
            assertEquals("画质怪物", detail.intent.getStringExtra("taskKey"))
            assertTrue(host.screen().contains("每日签到 SIGN-2024"))
            detail.finish()
            // Each pass finishes the detail screen and settles, so the next enter finds the home
            // input again.
            host.run(100)
        }
    }
}
