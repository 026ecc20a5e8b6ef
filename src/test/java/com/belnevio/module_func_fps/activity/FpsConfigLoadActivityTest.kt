/*
 * Robolectric tests that drive FpsConfigLoadActivity through AppHost. Storage access is faked by
 * setting the app-op mode on the shadow AppOpsManager, and an installed game is faked by
 * registering a launcher activity with the shadow package manager. Each test opens the page by its
 * route and follows the intents it sends out of the app through host.external.
 */
package com.belnevio.module_func_fps.activity

import android.app.Activity
import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.Settings
import com.bribelia.module_business_base.bean.FpsConfigInfo
import com.bribelia.module_business_base.dialog.PromptDialog
import com.therouter.TheRouter
import game.GameType
import host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment

/** The config-load page: route with its config, storage access, then the game. */
@RunWith(RobolectricTestRunner::class)
class FpsConfigLoadActivityTest {
    private val host = AppHost()
    /**
     * The package the page launches, and the one installGame registers.
     */
    private val game = GameType.GAME_FOR_PEACE.packageName

    @Before fun setUp() {
        ShadowEnvironment.addExternalDir("sdcard")
        // Each test starts with access refused, so the page shows its permission prompt first.
        setStorageAccess(false)
    }

    /** All-files access as the settings page leaves it (AppOpsManager.OP_MANAGE_EXTERNAL_STORAGE). */
    private fun setStorageAccess(allowed: Boolean) {
        // MODE_IGNORED acts as a refusal; the page checks the mode again when it resumes.
        val mode = if (allowed) AppOpsManager.MODE_ALLOWED else AppOpsManager.MODE_IGNORED
        shadowOf(host.app.getSystemService(AppOpsManager::class.java))
            .setMode(92, host.app.applicationInfo.uid, host.app.packageName, mode)
    }

    private fun installGame() {
        val pm = shadowOf(host.app.packageManager)
        val main = ComponentName(game, "$game.MainActivity")
        pm.addActivityIfNotPresent(main)
        // With a MAIN/LAUNCHER filter the package has a launch intent; without one the page
        // reports the game as missing.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /** As the home page opens it for a free config: the route with the config under "fpsConfigInfo". */
    private fun openByRoute(config: FpsConfigInfo?) {
        TheRouter.build("/dragon/func_fps_config_load_page").withObject("fpsConfigInfo", config).navigation()
        host.run(300)
    }

    /**
     * single() throws unless exactly one page record exists, which is why the second test clears
     * host.activities before each opening.
     */
    private val page get() = host.activities.single { it.get() is FpsConfigLoadActivity }

    @Test fun routedConfigAskedStorageAccessThenOpensTheGame() {
        installGame()
        openByRoute(FpsConfigInfo("cfg-1", GameType.GAME_FOR_PEACE))
        assertEquals(FpsConfigInfo("cfg-1", GameType.GAME_FOR_PEACE), (page.get() as FpsConfigLoadActivity).fpsConfigInfo)
        // The message argument prints the dialog's texts if the assertion fails.
        assertTrue(host.dialog?.let { host.texts(it.window!!.decorView) }.toString(), host.screen().contains("请求相册媒体权限"))

        host.tap("tv_ok").run(100)
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, host.external.last().action)
        setStorageAccess(true)
        // Pausing and resuming stands for the return from the settings page; with access now
        // allowed, the page launches the game.
        page.pause().resume()
        host.run(100)
        val launch = host.external.last()
        assertEquals(game, launch.component?.packageName)

        // Handing back the launch intent's result makes the page finish.
        shadowOf(page.get()).receiveResult(launch, Activity.RESULT_OK, null)
        assertTrue(page.get().isFinishing)
    }

    @Test fun eachFailureClosesThePageWithItsMessage() {
        // A null config closes the page at once with the config-lost toast.
        openByRoute(null)
        assertTrue(page.get().isFinishing)
        assertEquals("配置文件丢失", host.run(100).toasts().last())

        host.activities.clear()
        openByRoute(FpsConfigInfo("cfg-1"))
        // Cancelling the prompt counts as a refusal.
        host.tap("tv_cancel").run(100)
        assertTrue(page.get().isFinishing)
        assertEquals("权限被拒绝", host.toasts().last())

        host.activities.clear()
        openByRoute(FpsConfigInfo("cfg-1"))
        host.tap("tv_ok").run(100)
        // Returning from settings with access still ignored also counts as a refusal.
        page.pause().resume()
        host.run(100)
        assertTrue(page.get().isFinishing)
        assertEquals("权限被拒绝", host.toasts().last())

        host.activities.clear()
        // Access is granted but the game is not installed, so the page closes with the download
        // message and no tap is needed.
        setStorageAccess(true)
        openByRoute(FpsConfigInfo("cfg-1"))
        assertTrue(page.get().isFinishing)
        assertEquals("请先下载和平精英", host.toasts().last())
    }
}
