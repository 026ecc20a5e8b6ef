/*
 * Builds the enter and exit ValueAnimators for a floating view from its window layout params,
 * window manager and side pattern.
 */
package app.floating;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

public interface WindowAnimator {

    ValueAnimator createEnterAnimator(
            View floatingView,
            WindowManager.LayoutParams layoutParams,
            WindowManager windowManager,
            app.floatingconfig.SidePattern sidePattern
    );


    /**
     * Exit counterpart of createEnterAnimator, taking the same four inputs.
     */
    ValueAnimator createExitAnimator(
            View floatingView,
            WindowManager.LayoutParams layoutParams,
            WindowManager windowManager,
            app.floatingconfig.SidePattern sidePattern
    );
}
