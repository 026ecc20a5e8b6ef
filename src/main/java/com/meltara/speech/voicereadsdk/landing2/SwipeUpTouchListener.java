/*
 * Detects an upward swipe on an activity's content view and, through attach, opens the swipe-up
 * guide page for a landing page. The touch listener tracks the last finger position and fires the
 * callback at most once per gesture. It resets when the finger lifts or the gesture is cancelled.
 */
package com.meltara.speech.voicereadsdk.landing2;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.landing.AdvertTypeConfig;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.ui.activity.landing.multiple.SpeechVoiceMultipleExternalGuideActivity;

public class SwipeUpTouchListener implements View.OnTouchListener {

    /**
     * 上滑响应
     */
    public interface SwipeUpCallback {
        void swipeUp();
    }

    public float lastX;
    public float lastY;
    public ViewConfiguration vc;
    public boolean swiped;
    public SwipeUpCallback callback;


    public interface IntentInterceptor {
        boolean intercept(Intent intent);
    }

    public static void attach(final Activity activity, final LandingPageDetails details, final IntentInterceptor interceptor) {
        SwipeUpCallback callback = new SwipeUpCallback() {
            @Override
            public void swipeUp() {
                AdvertTypeConfig advertTypeConfig = details.getAdvertTypeConfig();
                // 启动上滑引导
                Intent intent = new Intent(activity, SpeechVoiceMultipleExternalGuideActivity.class);
                intent.putExtra("extra_landing_page_details", details);
                intent.putExtra("extra_page_info", advertTypeConfig.getSwipeUpGuideConfig());
                // An interceptor returning true takes over the intent, so the guide is not
                // started, animated or reported. Otherwise the result returns to the activity's
                // onActivityResult with request code 5679.
                if (interceptor == null || !interceptor.intercept(intent)) {
                    activity.startActivityForResult(intent, 5679);
                    activity.overridePendingTransition(R.anim.xlx_voice_in_from_down, R.anim.xlx_voice_out_to_up);
                    EventReporter.reportEvent("landing_swipe_up");
                }
            }
        };
        View view = activity.findViewById(android.R.id.content);
        view.setOnTouchListener(new SwipeUpTouchListener(activity, callback));
    }

    public SwipeUpTouchListener(Activity context, SwipeUpCallback callback) {
        this.callback = callback;
        this.vc = ViewConfiguration.get(context);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // After the callback fires, the rest of the gesture's moves go unhandled until UP
                // or CANCEL clears the flag.
                if (swiped) {
                    return false;
                }
                float dy = Math.abs(lastY - event.getY());
                float dx = Math.abs(lastX - event.getX());
                // The anchor point only moves while each step stays within the touch slop; once a
                // step passes it, later moves are measured from that fixed anchor. With a slop of
                // 8 px and anchor y 500, a move to 490 is consumed without firing. A move to 480
                // (dy 20 > 16, upward, mostly vertical) calls swipeUp.
                if (dy > vc.getScaledTouchSlop() || dx > vc.getScaledTouchSlop()) {
                    if (dy > dx && event.getY() < lastY && dy > vc.getScaledTouchSlop() * 2) {
                        callback.swipeUp();
                        swiped = true;
                    }
                    return true;
                }
                lastX = event.getX();
                lastY = event.getY();
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                swiped = false;
        }
        lastX = event.getX();
        lastY = event.getY();
        // Claiming ACTION_DOWN makes the view receive the following move events. UP and CANCEL
        // also record their position and return false.
        return event.getAction() == MotionEvent.ACTION_DOWN;
    }

}
