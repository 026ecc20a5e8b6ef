/*
 * Handles clicks on a read plan's cannot-read entry. It logs a tracking event with the owning
 * fragment's landing page details, then asks that fragment to show the cannot-read dialog for this
 * plan once it is ready.
 */
package com.meltara.speech.voicereadsdk.ui.fragment;

import android.view.View;

import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;

public class CannotReadClickListener extends ClickListener {
    public final ReadPaperListFragment.PaperAdapter actions;
    public final ReadPlanData.ReadPlan readPlan;

    public CannotReadClickListener(ReadPaperListFragment.PaperAdapter actions, ReadPlanData.ReadPlan readPlan) {
        this.actions = actions;
        this.readPlan = readPlan;
    }

    @Override
    public void onViewClick(View v) {
        // 埋点
        EventTracker.track("read_plan_cannot_read_click", actions.fragment.landingPageDetails);
        // 弹窗提示
        actions.fragment.showCanNotReadDialogWhenReady(actions.fragment.getContext(), readPlan);
    }
}
