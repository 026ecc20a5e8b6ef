package sight

import android.app.Activity
import android.widget.ImageView
import app.floatwindow.FloatManager

/**
 * The assist crosshair: a small image floating over the game under the same tag the crosshair
 * list screens use.
 */
object SightUtils {

    private const val FLOAT_TAG = "sightBeadFloatTag"

    /** True while the crosshair float is on screen. */
    @JvmStatic
    fun isSightEffective(): Boolean = FloatManager.findByTag(FLOAT_TAG)?.config?.isShow == true

    /**
     * Shows [iconRes] as the floating crosshair (FloatManager replaces one already shown), then runs
     * [onShown]. [beadIndex] is the chosen bead of the list screens; -1 means none.
     */
    @JvmStatic
    fun showSightBeadFloat(activity: Activity, beadIndex: Int, iconRes: Int, onShown: () -> Unit) {
        val view = ImageView(activity.applicationContext)
        view.setImageResource(iconRes)
        FloatManager.show(activity, FLOAT_TAG, view)
        onShown()
    }
}
