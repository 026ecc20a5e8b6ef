/*
 * Handles clicks on the coupon introduce page. Each click records a material_page_click event with
 * the activity's landing page details, then runs the activity's confirm handler.
 */
package com.meltara.speech.voicereadsdk.coupon;

import android.view.View;

import com.meltara.speech.voicereadsdk.ui.activity.introduce.SpeechVoiceCouponIntroduceActivity;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;

public class CouponClickListener extends ClickListener {

    public final SpeechVoiceCouponIntroduceActivity activity;

    public CouponClickListener(SpeechVoiceCouponIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClicked(View view) {
        EventTracker.trackEvent("material_page_click", activity.landingPageDetails);

        // Tracking comes first, so the event is logged before the confirm handler runs. The
        // activity is passed in because handleConfirmClick is static, and 0 is the second
        // argument.
        SpeechVoiceCouponIntroduceActivity.handleConfirmClick(activity, 0);
    }
}
