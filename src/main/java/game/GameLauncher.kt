package game

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import deviceinfo.AppUtils

object GameLauncher {

    /**
     * Opens the game through launcher, so the caller gets a result when the user comes back.
     * Callers check first that the game is installed; without a launch intent nothing opens.
     */
    @JvmStatic
    fun launch(gameType: GameType, launcher: ActivityResultLauncher<Intent>) {
        val intent = AppUtils.getContext().packageManager.getLaunchIntentForPackage(gameType.packageName) ?: return
        launcher.launch(intent)
    }
}
