package assist

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

/**
 * The assist crosshair floats over the game, so it needs the draw-over-other-apps permission:
 * "enabled" means that permission is granted, and enabling opens its system page.
 */
class AssistInstaller {

    fun isEnabled(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    fun enable(context: Context) {
        try {
            val intent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /** Created on first use by the callers (double-checked under the class lock). */
        @JvmStatic
        var instance: AssistInstaller? = null
    }
}
