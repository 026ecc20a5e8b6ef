/*
 * Drives the review-safe home's tab 2 against the BackendStandIn server's article API. The test
 * keeps scrolling the rv_article list to its last item, each time waiting for more items or the
 * no-more-data toast, and expects 12 items from pages 0, 1 and 2. It then opens rows: the first
 * tap asks through a dialog whose 不再提示 box gets ticked, and after that a row opens WebViewActivity
 * directly with the article URL.
 */
package com.quatevel.qualitymonster.home.fragment

import android.content.Context
import android.content.Intent
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.quatevel.qualitymonster.base.AppGlobals
import com.quatevel.qualitymonster.home.activity.HomeActivity
import com.quatevel.qualitymonster.home.activity.WebViewActivity
import com.quatevel.qualitymonster.home.closeAll
import com.quatevel.qualitymonster.home.shown
import com.quatevel.qualitymonster.home.tab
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
import stubs.server.BackendStandIn
import java.util.concurrent.TimeUnit

/** 课堂 (review-safe tab 2): the article API's pages, one more each time the list hits its end, then "no more data". */
@RunWith(RobolectricTestRunner::class)
class MonsterClassroomFragmentTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    @Before fun setUp() {
        server.start()
        AppGlobals.config = AppConfigInfo("NO")
        // The data preferences are cleared and only agreement_dialog_show is set, so no answers
        // stored by an earlier run carry over.
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().clear().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() {
        host.closeAll()
        server.shutdown()
    }

    @Test fun articlesArePagedOnScrollUntilNoMoreDataAndOpenInTheBrowserPage() {
        host.start(Intent(host.app, HomeActivity::class.java))
        host.run(200).tab(2)
        val list = host.shown("rv_article") as RecyclerView
        host.runUntil(3000) { (list.adapter?.itemCount ?: 0) > 0 }
        assertTrue(host.screen(), host.screen().contains("RecyclerView 分页加载的三种写法, 小林 - 控件"))
        // The loop stops at 12 items, on the no-more-data toast, or when a scroll adds nothing, so
        // a stalled load cannot spin forever.
        while ((list.adapter?.itemCount ?: 0) < 12 && !host.toasts().contains("没有更多数据了...")) {
            val before = list.adapter!!.itemCount
            // Scrolling to the last loaded item is what makes the list ask for the next page.
            list.smoothScrollToPosition(before - 1)
            host.runUntil(2000) { list.adapter!!.itemCount > before || host.toasts().contains("没有更多数据了...") }
            // If nothing was added within the wait, the loop ends, and the item count assertion
            // then reports the shortfall.
            if (list.adapter!!.itemCount == before) break
        }
        assertEquals(12, list.adapter!!.itemCount)
        host.runUntil(1000) { host.toasts().contains("没有更多数据了...") }
        assertTrue(host.toasts().toString(), host.toasts().contains("没有更多数据了..."))
        // distinct() ignores repeated requests for a page but keeps the order of first requests,
        // which must be 0, 1, 2.
        val pages = generateSequence { server.mockWebServer().takeRequest(0, TimeUnit.MILLISECONDS) }
            .mapNotNull { it.requestUrl?.encodedPath }.filter { it.contains("/article/list/") }.toList()
        assertEquals(pages.toString(), listOf(0, 1, 2).map { "/article-api/article/list/$it/json" }, pages.distinct())

        // a row asks first (here ticking "不再提示"), then its link opens in the in-app browser
        list.scrollToPosition(0)
        host.run(100)
        // Looks up row i's cl_root through its view holder, which exists only while the row is
        // laid out; that is why the list is scrolled back to the top first.
        val row = { i: Int -> list.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<android.view.View>(com.quatevel.qualitymonster.R.id.cl_root) }
        row(0).performClick()
        host.run(100)
        assertTrue(host.screen(), host.screen().contains("即将打开文章页面"))
        // Ticking login_iv_check_box before tv_unlock_now records the choice, so the second row
        // skips the dialog.
        host.tap("login_iv_check_box").tap("tv_unlock_now").run(200)
        val web = host.current as WebViewActivity
        assertEquals(server.url() + "article-api/article/view/1", shadowOf(web.binding.webView as WebView).lastLoadedUrl)
        web.finish()
        // no more asking: the next row opens at once, under its title
        row(1).performClick()
        host.run(200)
        val next = host.current as WebViewActivity
        // next != web confirms that a new WebViewActivity was started instead of the finished one
        // being reused.
        assertTrue(host.screen(), next != web && host.screen().contains("Kotlin 协程取消与超时"))
        assertEquals(server.url() + "article-api/article/view/2", shadowOf(next.binding.webView as WebView).lastLoadedUrl)
    }
}
