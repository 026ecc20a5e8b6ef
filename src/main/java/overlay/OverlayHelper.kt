package overlay

import android.app.Activity
import android.graphics.PorterDuff
import android.widget.ImageView
import app.floatwindow.FloatManager
import com.quatevel.qualitymonster.base.toast.showCenterToast

/**
 * The floating crosshair: one image over the game, under the tag the app's screens look it up by.
 */
object OverlayHelper {

    private const val FLOAT_TAG = "sightBeadFloatTag"

    /**
     * Shows the crosshair icon tinted with iconColor in the middle of the screen, then runs
     * listener. An icon of -1 (no bead chosen) shows an empty image.
     */
    fun startOverlay(activity: Activity, icon: Int, iconColor: Int, listener: () -> Unit) {
        val view = ImageView(activity.applicationContext)
        if (icon != -1) {
            view.setImageResource(icon)
        }
        view.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        FloatManager.show(activity, FLOAT_TAG, view)
        listener()
    }

    /** Removes the crosshair, if it is showing. */
    fun closeOverlay(activity: Activity) {
        FloatManager.dismiss(FLOAT_TAG, false)
    }

    fun showMessage(message: String) {
        showCenterToast(message)
    }
}
