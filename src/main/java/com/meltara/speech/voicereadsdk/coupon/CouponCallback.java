/*
 * Ties a coupon introduce activity to an EventHelper as two final fields, which gives an
 * EventListener2 bound to both. The constructor only stores the two references and does no other
 * work.
 */
package com.meltara.speech.voicereadsdk.coupon;

import com.meltara.speech.voicereadsdk.event.EventHelper;
import com.meltara.speech.voicereadsdk.event.listener.EventListener2;
import com.meltara.speech.voicereadsdk.ui.activity.introduce.SpeechVoiceCouponIntroduceActivity;

public class CouponCallback implements EventListener2 {

    public final SpeechVoiceCouponIntroduceActivity activity;
    public final EventHelper helper;

    public CouponCallback(SpeechVoiceCouponIntroduceActivity activity, EventHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }
}
