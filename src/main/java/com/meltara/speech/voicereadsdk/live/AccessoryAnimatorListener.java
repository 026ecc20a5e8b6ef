/*
 * When the animation this listener is attached to starts, it launches a second 500 ms animation,
 * delayed by 150 ms. That animation's 0-to-1 value drives movement along a quadratic curve. The
 * curve's PathMeasure goes to AccessoryPathUpdateListener for the per-frame updates.
 * AccessoryPathAnimatorListener gets the activity and the accessory to handle the path animation's
 * lifecycle.
 */
package com.meltara.speech.voicereadsdk.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoAccessory;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;
import com.meltara.speech.voicereadsdk.util.DensityUtils;

public class AccessoryAnimatorListener extends AnimatorListenerAdapter {

    public final SpeechVoiceLiveVideoH5Activity activity;
    public final LiveVideoAccessory accessory;

    public AccessoryAnimatorListener(SpeechVoiceLiveVideoH5Activity activity, LiveVideoAccessory accessory) {
        this.activity = activity;
        this.accessory = accessory;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // 沿二次贝塞尔曲线移动的动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        Path path = new Path();
        path.moveTo(0f, 0f);
        path.quadTo(DensityUtils.dp2px(20f), DensityUtils.dp2px(30f),
                DensityUtils.dp2px(40f), DensityUtils.dp2px(60f));
        // forceClosed false measures only the open curve from the origin to (40dp, 60dp), with no
        // closing segment back to the start.
        PathMeasure pathMeasure = new PathMeasure(path, false);
        valueAnimator.setStartDelay(150);
        valueAnimator.addUpdateListener(new AccessoryPathUpdateListener(activity, pathMeasure));
        valueAnimator.addListener(new AccessoryPathAnimatorListener(activity, accessory));
        valueAnimator.setDuration(500);
        valueAnimator.start();
    }
}
