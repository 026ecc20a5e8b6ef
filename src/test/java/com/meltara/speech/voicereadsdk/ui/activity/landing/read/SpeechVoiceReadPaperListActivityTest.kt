/*
 * Exercises the read plan page with the shared host in three ways: counted reads, an article that
 * never opens, and the link help. startReading taps through two tip screens to the first article.
 * Each read is then followed by a pause and resume, after which the page shows progress out of 3.
 * The plan pays the string 0.20 once, after the third read.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read

import android.content.ClipboardManager
import android.content.Context
import com.meltara.speech.voicereadsdk.VoiceAdPages
import com.meltara.speech.voicereadsdk.easytask.EasilyTaskSuccessDialog
import host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.BackendStandIn

/** The read plan (advert type 15, isReadPlan 1): the plan's articles, each rewarded after its reads. */
@RunWith(RobolectricTestRunner::class)
class SpeechVoiceReadPaperListActivityTest {
    private val server = BackendStandIn()
    private val host = AppHost()
    private val pages = VoiceAdPages(host)

    @Before fun setUp() {
        server.start()
        VoiceAdPages.resetStatics()
        host.app.getSharedPreferences("data", Context.MODE_PRIVATE).edit().putBoolean("agreement_dialog_show", true).commit()
    }

    @After fun tearDown() = server.shutdown()

    /** Start, past the new-user tips: the first article opens outside the app. */
    private fun startReading() {
        pages.open(15).run(500)
        pages.tap("xlx_voice_tv_confirm").run(500)
        pages.tapText("我知道了，去阅读").run(800)
        // Checked by suffix because the prefix is the BackendStandIn's address.
        assertTrue(host.external.last().dataString!!.endsWith("/files/read/article.html"))
    }

    @Test fun readsOfAPlanAreCountedAndItsRewardGot() {
        startReading()
        host.activities.first().pause().resume()
        host.run(800)
        assertTrue(host.screen(), host.screen().contains("1/3"))
        assertTrue(pages.rewards.isEmpty())
        // Two more reads bring the count from 1/3 to 3/3.
        repeat(2) {
            pages.tapText("去阅读").run(800)
            host.activities.first().pause().resume()
            host.run(800)
        }
        assertEquals(listOf("0.20"), pages.rewards)
        assertTrue(host.dialog is EasilyTaskSuccessDialog)
        assertTrue(host.screen(), host.screen().contains("恭喜获得奖励一"))
    }

    @Test fun articleThatDoesNotOpenLeadsToTheFailureHelp() {
        startReading()
        // No pause and resume here: 9 idle seconds with the page still in front lead to the
        // failure page.
        pages.idle(9)
        val failure = host.current as SpeechVoiceReadPaperOpenFailureActivity
        assertTrue(host.screen(), host.screen().contains("完成阅读即可领取0.2元"))
        // The package is installed first so that the confirm tap below, after copying the share
        // text to the clipboard, has an app to launch.
        pages.install("com.tencent.mm")
        pages.tap("xlx_voice_tv_confirm").run(200)
        val clipboard = host.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("点击阅读：0.2元", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("com.tencent.mm", host.external.last().`package`)
        assertTrue(failure.isFinishing)
    }

    @Test fun cannotReadOpensTheCopyLinkHelp() {
        pages.open(15).run(500)
        pages.tapText("打不开？").run(1500)
        // Reached from the landing itself, before any article is opened.
        assertTrue(host.current is SpeechVoiceReadPaperCopyLinkActivity)
        assertTrue(host.screen(), host.screen().contains("文章打不开？按下面的步骤试试"))
    }
}
