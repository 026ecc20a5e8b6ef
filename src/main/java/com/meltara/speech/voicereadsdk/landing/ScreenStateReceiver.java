/*
 * Reacts to screen on and off broadcasts, but only after the activity's install tracker has
 * started. Screen on at answer step 2 or higher cancels the tag request and resumes progress.
 * Screen off pauses progress. At step 3 it also cancels the answer request, records the off time,
 * stops the answer timer, reports the screen-off for the tag id and drops back to step 2.
 */
package com.meltara.speech.voicereadsdk.landing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;

import com.quatevel.qualitymonster.coin_center.fragment.PlayerSupport;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.MultipleLandingBaseActivity;

import java.util.HashMap;

public class ScreenStateReceiver extends BroadcastReceiver {

    public final MultipleLandingBaseActivity activity;

    public ScreenStateReceiver(MultipleLandingBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.installTracker.isStarted()) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_ON)
                    && activity.answerStep >= 2) {
                // The tagRequest cancelled here is the screen-off report created in the step-3
                // branch below.
                activity.cancelRequest(activity.tagRequest);
                activity.resumeProgress();
            }

            if (TextUtils.equals(intent.getAction(), Intent.ACTION_SCREEN_OFF)) {
                activity.pauseProgress();
                if (activity.answerStep == 3) {
                    activity.cancelRequest(activity.answerRequest);
                    activity.screenOffTime = SystemClock.elapsedRealtime();
                    activity.answerTimer.stop();

                    SpeechApi api = SpeechApi.Holder.INSTANCE;
                    String tagId = activity.getTagId();
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("tagId", tagId);
                    //回答后请求的接口实例
                    activity.tagRequest = api.service.reportScreenOff(api.buildRequestBody(params));
                    PlayerSupport.addConverter(activity.tagRequest);
                    // Dropping to step 2 lets the next screen-on pass the answerStep >= 2 check.
                    activity.answerStep = 2;
                }
            }
        }
    }
}
