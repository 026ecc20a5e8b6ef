package com.meltara.speech.voicereadsdk.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoAccessory;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;

/**
 * The goods icon has landed on the mall entry of the live video page: it is hidden and put back,
 * and the entry now offers this accessory's goods.
 */
public class AccessoryPathAnimatorListener extends AnimatorListenerAdapter {

    public final SpeechVoiceLiveVideoH5Activity activity;
    public final LiveVideoAccessory accessory;

    public AccessoryPathAnimatorListener(SpeechVoiceLiveVideoH5Activity activity, LiveVideoAccessory accessory) {
        this.activity = activity;
        this.accessory = accessory;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.flyView.setVisibility(View.INVISIBLE);
        activity.flyView.setTranslationX(0f);
        activity.flyView.setTranslationY(0f);
        activity.selectedAccessory = accessory;
        activity.mallEntryView.setVisibility(View.VISIBLE);
    }
}
