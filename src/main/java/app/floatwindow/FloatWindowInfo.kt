package app.floatwindow

import android.view.View
import android.view.WindowManager

/**
 * One floating window: the view shown over other apps under its tag, the window manager holding
 * it, and its state.
 */
class FloatWindowInfo(val tag: String, val view: View, val windowManager: WindowManager, val config: Config) {

    /** isShow is true while the view is attached to the window manager. */
    class Config(var isShow: Boolean)
}
