package app.floatwindow

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.WindowManager

/**
 * Floating windows over other apps, kept by tag (the crosshair uses "sightBeadFloatTag").
 * Showing needs the overlay permission (Settings.canDrawOverlays).
 */
object FloatManager {

    private val windows = HashMap<String, FloatWindowInfo>()

    /** The window shown under tag, or null when there is none. */
    @JvmStatic
    fun findByTag(tag: String): FloatWindowInfo? = windows[tag]

    /**
     * Shows view centred on the screen, above other apps, under tag. It takes no touches, so the
     * app below stays usable. A window already under the same tag is removed first.
     */
    @JvmStatic
    fun show(context: Context, tag: String, view: View) {
        dismiss(tag, true)
        val windowManager = context.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        @Suppress("DEPRECATION")
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            WindowManager.LayoutParams.TYPE_PHONE
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.CENTER
        windowManager.addView(view, params)
        windows[tag] = FloatWindowInfo(tag, view, windowManager, FloatWindowInfo.Config(true))
    }

    /**
     * Removes the window shown under tag; nothing happens when there is none. force skips an exit
     * animation; these windows have none, so both forms remove at once.
     */
    @JvmStatic
    fun dismiss(tag: String, force: Boolean) {
        val info = windows.remove(tag) ?: return
        info.config.isShow = false
        info.windowManager.removeView(info.view)
    }
}
