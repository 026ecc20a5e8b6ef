package com.quatevel.qualitymonster.splash

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of activity_splash: container is fl_splash_container, spinImage iv_light, logoImage
 * iv_spalsh_logo. The ad callbacks call the one ad container by three names.
 */
class ActivitySplashBinding(
    val root: ConstraintLayout,
    val container: LinearLayout,
    val spinImage: AppCompatImageView,
    val logoImage: AppCompatImageView
) {

    val adContainer: LinearLayout get() = container
    val bannerContainer: LinearLayout get() = container
    val splashContainer: LinearLayout get() = container
}
