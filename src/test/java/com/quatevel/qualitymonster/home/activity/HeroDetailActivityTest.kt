package com.quatevel.qualitymonster.home.activity

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.belnevio.module_func_sightbead.hero.fragment.RealHeroListFragment
import com.quatevel.qualitymonster.R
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
import java.util.concurrent.TimeUnit

/** 获取战力 in real mode: not activated, the reward ad first; then the four zones' combat power, one after another. */
@RunWith(RobolectricTestRunner::class)
class HeroDetailActivityTest {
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

    @Test fun notActivatedGetsTheHeroAfterAnAdAndItsFourZonesLoadInTurn() {
        host.start(Intent(host.app, HeroListActivity::class.java))
        host.run(500)
        val list = (host.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RealHeroListFragment>().single()
        list.binding.recyclerView.getChildAt(0).findViewById<View>(R.id.tv_confirm).performClick()
        host.runUntil(4000) { host.current is HeroDetailActivity && host.screen().contains("鼓楼区") }.run(100) // the app posts its toasts from a coroutine
        assertTrue(host.toasts().toString(), host.toasts().containsAll(listOf("点击广告即可查看。", "恭喜你已经获得0.20元,点击下一步,继续提现")))
        val screen = host.screen()
        assertTrue(screen, screen.contains("廉颇 - 正义爆轰"))
        for (zone in listOf("安卓-QQ区", "城关区, 2045", "安卓-微信区", "天河区, 2215", "苹果-QQ区", "武侯区, 2819", "苹果-微信区", "鼓楼区, 2720"))
            assertTrue("$zone\n$screen", screen.contains(zone))

        val asked = generateSequence { server.mockWebServer().takeRequest(0, TimeUnit.MILLISECONDS) }
            .mapNotNull { it.requestUrl }.filter { it.encodedPath.endsWith("api_select.php") }.map { it.queryParameter("type") }.toList()
        assertEquals(listOf("qq", "wx", "ios_qq", "ios_wx"), asked)
    }
}
