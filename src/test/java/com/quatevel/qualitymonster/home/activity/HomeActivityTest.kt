/*
 * Exercises HomeActivity in real mode: which tab fragments exist and show, the back-press exit
 * dialog, the official-account box dialogs, and the EventBus events that switch tabs. Each test
 * starts the BackendStandIn server and realMode before startHome. Teardown closes pages, stops the
 * server and clears the data-directory property that one test sets. tabs() filters the fragment
 * manager down to the app's tab fragments, and visible() narrows that to the ones added and not
 * hidden; every tab assertion reads the screen this way.
 */
package com.quatevel.qualitymonster.home.activity

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.dialog.AccountRewardDialog
import com.quatevel.qualitymonster.home.dialog.BoxDialog
import com.quatevel.qualitymonster.home.dialog.HomeActionDialog
import com.quatevel.qualitymonster.home.dialog.PagBoxDialog
import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment
import com.quatevel.qualitymonster.home.fragment.MonsterBlogOnlineFragment
import com.quatevel.qualitymonster.home.fragment.MonsterExclusiveFragment
import com.quatevel.qualitymonster.home.fragment.TaskFragment
import com.quatevel.qualitymonster.home.realMode
import com.quatevel.qualitymonster.home.shown
import com.quatevel.qualitymonster.home.startHome
import com.quatevel.qualitymonster.home.tab
import event.CloseDialogEvent
import event.CloseEvent
import event.TabSwitchEvent
import event.V2TaskDestroyEvent
import host.AppHost
import java.io.File
import java.nio.file.Files
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendStandIn

/** The real-mode shell: tab bar, exit dialog, official-account boxes and the tab events. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    /**
     * A var because one test replaces it with a server that reads a modified data directory.
     */
    private var server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        realMode(server)
    }

    @After fun tearDown() {
        host.closeAll()
        server.shutdown()
        System.clearProperty(BackendStandIn.DATA_PROPERTY)
    }

    /** The tab fragments (not Glide's) in the order they were added. */
    private fun tabs(): List<Fragment> =
        (host.current as FragmentActivity).supportFragmentManager.fragments.filter { it.javaClass.name.contains(".home.fragment.") }

    /**
     * The classes of the tabs currently shown; a working tab bar yields exactly one entry.
     */
    private fun visible(): List<Class<out Fragment>> = tabs().filter { it.isAdded && !it.isHidden }.map { it.javaClass }

    @Test fun tabBarAddsEachTabOnceAndShowsOnlyTheTappedOne() {
        host.startHome()
        // closing the master_pro box posts CloseEvent: the task tab
        assertEquals(listOf(CoolHomeFragment::class.java, TaskFragment::class.java), tabs().map { it.javaClass })
        // Only the tabs shown so far exist, home first and then task, and only the task tab is
        // visible.
        assertEquals(listOf(TaskFragment::class.java), visible())
        host.tab(3).run(100)
        assertEquals(listOf(MonsterBlogOnlineFragment::class.java), visible())
        host.tab(0).run(100)
        assertEquals(listOf(CoolHomeFragment::class.java), visible())
        // Three fragments after visiting tab 3 and returning to tab 0, so tab 0 reused its
        // existing fragment instead of adding another.
        assertEquals(3, tabs().size)
        assertTrue(host.screen().contains("首页, 专属, 任务, 广场, 我的"))
    }

    @Test fun masterProAccountShowsTheBoxWhoseTapDownloadsItsApk() {
        host.startHome(closeBox = false)
        assertTrue(host.dialog is BoxDialog)
        // Tapping the box's pag_view dismisses it, toasts the download hint, and fires one
        // external intent for the master_pro APK URL, while the task tab stays shown.
        host.tap("pag_view").run(100)
        assertNull(host.dialog)
        assertTrue(host.toasts().contains("下载画质大师有机会领取宝箱奖励(*￣︶￣)"))
        assertEquals("${server.filesBaseUrl()}apk/master_official.apk", host.external.single().dataString)
        assertEquals(listOf(TaskFragment::class.java), visible())
    }

    @Test fun withoutAMasterProAccountTheQqGroupBoxJoinsTheGroup() {
        // the backend sends master_pro as "-1" (no account): the qq_group account is asked for
        val data = Files.createTempDirectory("data").toFile()
        File("stubs/server/data").listFiles()!!.forEach { it.copyTo(File(data, it.name)) }
        File(data, "app.json").apply { writeText(readText().replace("\"/files/apk/master_official.apk\"", "\"-1\"")) }
        server.shutdown()
        // The property is set before the replacement server starts, so that server reads the
        // copied data; teardown clears the property again.
        System.setProperty(BackendStandIn.DATA_PROPERTY, data.path)
        server = BackendStandIn().apply { start() }
        host.startHome(closeBox = false)
        assertTrue(host.dialog is AccountRewardDialog)
        // the box opens (its animation ends), then the claim button joins the group
        host.tap("pag_view").runUntil(3000) { host.view("iv_open_box")?.isShown == true }
        host.tap("tv_join_qq_gorup").run(100)
        assertNull(host.dialog)
        // The single external intent is the group-join link, whose encoded data ends with the key
        // parameter from the data file.
        assertTrue(host.external.single().dataString!!.endsWith("k%3Dsample_qq_group_key"))
    }

    @Test fun backAsksFirstCancelStaysExitMovesTheTaskBack() {
        host.startHome()
        val home = host.current!!
        home.onBackPressed()
        // Back does not leave at once: it opens HomeActionDialog, where tv_unlock_now dismisses
        // without moving the task, and tv_exit moves the task to the back without finishing the
        // activity.
        assertTrue(host.runUntil(1000) { host.dialog is HomeActionDialog }.dialog is HomeActionDialog)
        host.tap("tv_unlock_now").run(50)
        assertNull(host.dialog)
        assertFalse(shadowOf(home).isTaskMovedToBack)
        home.onBackPressed()
        host.run(50).tap("tv_exit").run(50)
        assertTrue(shadowOf(home).isTaskMovedToBack)
        assertFalse(home.isFinishing)
    }

    @Test fun finishedTaskBoxPlaysARewardAdAndCreditsTheRewardOnEveryTab() {
        // Leaving tab 0 in front lets the test check that the reward shown in tv_money also
        // reaches tab 2, not only the visible tab.
        host.startHome().tab(0) // the task tab stays behind
        // Posting V2TaskDestroyEvent opens the PagBoxDialog; opening its box and tapping the claim
        // plays the reward ad, which credits 0.20.
        EventBus.getDefault().post(V2TaskDestroyEvent())
        assertTrue(host.run(50).dialog is PagBoxDialog)
        host.tap("pag_view").runUntil(3000) { host.view("iv_open_box")?.isShown == true }
        host.tap("tv_join_qq_gorup").runUntil(2000) { host.toasts().isNotEmpty() }
        assertNull(host.dialog)
        assertEquals("恭喜你已经获得0.20元,点击下一步,继续提现", host.toasts().last())
        assertEquals("已赚:0.20元", (host.shown("tv_money") as TextView).text.toString())
        assertEquals("已赚:0.20元", (host.tab(2).shown("tv_money") as TextView).text.toString())
    }

    @Test fun closeTabSwitchAndCloseDialogEventsSwitchTabs() {
        host.startHome()
        // Each event selects a fixed tab: TabSwitchEvent and CloseDialogEvent the exclusive tab,
        // CloseEvent the task tab.
        EventBus.getDefault().post(TabSwitchEvent())
        assertEquals(listOf(MonsterExclusiveFragment::class.java), host.run(100).let { visible() })
        EventBus.getDefault().post(CloseEvent())
        assertEquals(listOf(TaskFragment::class.java), host.run(100).let { visible() })
        EventBus.getDefault().post(CloseDialogEvent())
        assertEquals(listOf(MonsterExclusiveFragment::class.java), host.run(100).let { visible() })
    }
}
