package com.meltara.speech.voicereadsdk.ui.activity.landing.mall

import android.content.Context
import android.content.Intent
import com.google.android.exoplayer2.SimpleExoPlayer
import com.meltara.speech.voicereadsdk.VoiceAdPages
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The mall video page (advert type 2): the shop video, the goods page at its end, buy, replay. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceTiktokMallIntroduceActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server.start()
        VoiceAdPages.resetStatics()
        SimpleExoPlayer.defaultDurationMs = 20_000
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() {
        SimpleExoPlayer.defaultDurationMs = 3000
        server.shutdown()
    }

    @Test fun videoRewardsOnceThenGoodsPageBuysAndReplays() {
        pages.open(2).run(300)
        val video = host.current as SpeechVoiceTiktokMallIntroduceActivity
        pages.idle(16)
        // the buy area came in to its last stage, the top bar's play time reached the reward
        assertEquals(3, video.mallVideoView.state)
        assertEquals(listOf(video.distributeDetails.advertTypeData.tamOne), pages.rewards)
        pages.idle(5)
        val goods = host.current as SpeechVoiceMallGoodsActivity
        assertTrue(host.screen(), host.screen().contains("当季鲜橙 5斤装 / 产地直发 坏果包赔"))
        // the goods page takes over the reward the video got: no second count-down
        assertTrue(host.screen(), host.screen().contains("奖励已到账"))
        pages.tap("xlx_voice_tv_go_tiktok").run(200)
        assertEquals(Intent.ACTION_VIEW, host.external.last().action)
        assertEquals("https://example.com/mall/goods/2", host.external.last().dataString)
        pages.tap("xlx_voice_tv_replay").run(200)
        assertTrue(goods.isFinishing)
        assertTrue(host.current === video && !video.goodsShown)
        pages.idle(16)
        assertEquals(1, pages.rewards.size)
    }
}
