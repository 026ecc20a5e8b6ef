/*
 * ImageView that clears any running animation when it leaves the window, so an animation started
 * on it does not continue after detaching.
 */
package com.quatevel.qualitymonster.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class LoadingImageView extends ImageView {
    public LoadingImageView(Context context) {
        // The constructors chain down to the three-argument one with a null attribute set and
        // default style 0.
        this(context, null);
    }

    public LoadingImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LoadingImageView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
    }
}
