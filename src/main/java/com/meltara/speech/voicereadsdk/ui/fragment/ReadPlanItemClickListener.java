/*
 * Handles clicks on a read plan entry. It logs a landing page click with the plan's order, cancels
 * any countdown still running on the plan's button and then opens the plan through the adapter.
 */
package com.meltara.speech.voicereadsdk.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.component.LifecycleCountDownTimer;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;

import java.util.Collections;

public class ReadPlanItemClickListener extends ClickListener {
    public final ReadPaperListFragment.PaperAdapter actions;
    public final ReadPlanData.ReadPlan readPlan;
    public final TextView textView;

    public ReadPlanItemClickListener(ReadPaperListFragment.PaperAdapter actions, ReadPlanData.ReadPlan readPlan, TextView textView) {
        this.actions = actions;
        this.readPlan = readPlan;
        this.textView = textView;
    }

    @Override
    public void onViewClick(View v) {
        // 埋点
        LandingPageDetails landingPageDetails = actions.fragment.landingPageDetails;
        EventTracker.track("advert_landing_page_click", landingPageDetails.getAdvertDetails(), Collections.singletonMap("order", readPlan.getOrder()));
        // 取消倒计时
        Object tag = textView.getTag();
        // The button's tag holds its running countdown, if any. Cancelling it and clearing the tag
        // before opening stops that countdown's onFinish from opening the plan a second time.
        if (tag instanceof LifecycleCountDownTimer) {
            ((LifecycleCountDownTimer) tag).cancel();
            textView.setTag(null);
        }

        // 打开
        actions.performRead(readPlan);
    }
}
