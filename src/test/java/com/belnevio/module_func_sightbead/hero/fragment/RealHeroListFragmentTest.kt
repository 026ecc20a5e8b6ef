/*
 * Runs the hero list page against BackendStandIn. The kept "hero_key" list is cleared first, so
 * the page starts from the built-in table. It then loads the server's list into the fragment's
 * adapter and keeps it for localList to return. A row's confirm button opens HeroDetailActivity
 * with that hero.
 */
package com.belnevio.module_func_sightbead.hero.fragment

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.belnevio.module_func_sightbead.hero.mvvm.HonorOfKingViewModel
import com.quatevel.qualitymonster.base.AppGlobals
import deviceinfo.AppUtils
import com.quatevel.qualitymonster.home.activity.HeroDetailActivity
import com.quatevel.qualitymonster.home.activity.HeroListActivity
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
import stubs.server.BackendStandIn

/** The hero list page: the hero API's list (kept for the next start), each row opening its hero. */
@RunWith(RobolectricTestRunner::class)
class RealHeroListFragmentTest {
    private val server = BackendStandIn()
    private val host = AppHost()

    /**
     * The server starts before the activity opens, so the first fetch reaches it.
     */
    @Before fun setUp() {
        server.start()
        AppGlobals.config = AppConfigInfo("NO")
        AppUtils.preferences?.edit()?.remove("hero_key")?.commit() // kept across tests in one JVM
        // Marks the agreement dialog as already shown.
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    @Test fun showsTheHeroApiListAndKeepsItForNextTime() {
        // nothing kept yet: the built-in table
        assertFalse(HonorOfKingViewModel.localList().first().iconUrl!!.contains("/files/img/hero/"))
        host.start(Intent(host.app, HeroListActivity::class.java))
        host.run(1000)
        val list = (host.current as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<RealHeroListFragment>().single()
        val heroes = list.adapter.heros
        assertEquals(123, heroes.size)
        assertEquals("http://127.0.0.1:${server.port()}/files/img/hero/105.png", heroes.first().iconUrl)
        assertTrue(host.screen().contains("正义爆轰, 廉颇, 获取战力"))
        // After the load, localList returns the fetched list, as kept under hero_key.
        assertTrue(HonorOfKingViewModel.localList() == heroes)

        // 获取战力 opens the hero's detail page
        val rows = list.binding.recyclerView
        // tv_confirm is the 获取战力 button of the first row.
        rows.getChildAt(0).findViewById<android.view.View>(com.quatevel.qualitymonster.R.id.tv_confirm).performClick()
        host.run(300)
        val detail = host.current as HeroDetailActivity
        // The detail page receives the hero as a Serializable extra under "bundle_key_for_hero".
        assertEquals(heroes.first(), detail.intent.getSerializableExtra("bundle_key_for_hero"))
    }
}
