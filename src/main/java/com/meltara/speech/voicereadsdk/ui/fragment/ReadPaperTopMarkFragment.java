/*
 * Provides the top bar for the read-paper flow. It switches its left tip to the read-plan text
 * when the first read plan is already complete, and its result intent reports whether the user
 * started the reading. findOrAddFragment reuses the fragment already in the container, or adds one
 * synchronously with the landing page details as its only argument.
 */
package com.meltara.speech.voicereadsdk.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadPlanData;
import com.meltara.speech.voicereadsdk.util.StringUtils;

public class ReadPaperTopMarkFragment extends TopMarkFragment {

    public static ReadPaperTopMarkFragment findOrAddFragment(FragmentManager fm, int id, LandingPageDetails landingPageDetails) {
        Fragment fragment = fm.findFragmentById(id);

        ReadPaperTopMarkFragment actualFragment;
        if (fragment instanceof ReadPaperTopMarkFragment) {
            actualFragment = (ReadPaperTopMarkFragment) fragment;
        } else {
            actualFragment = new ReadPaperTopMarkFragment();

            Bundle bundle = new Bundle();
            bundle.putParcelable("extra_landing_page_details", landingPageDetails);
            actualFragment.setArguments(bundle);

            androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(id, actualFragment);
            // 提交事务
            transaction.commitNowAllowingStateLoss();
        }

        return actualFragment;
    }

    public void changeLeftReadPlanText() {
        // initView calls this when the first plan is complete; it is public so other code can
        // switch the text too.
        setLeftTextViewText(landingPageDetails.getRewardTipsConfig().getTaskTipsForReadPlan());
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ReadPlanData readPlanData = landingPageDetails.getAdvertTypeConfig().getReadPlanData();
        if (readPlanData != null) {
            // Only the first plan is checked; missing read plan data or an empty plan list leaves
            // the base class's tip in place.
            if (!StringUtils.isEmpty(readPlanData.getReadPlan()) && readPlanData.getReadPlan().get(0).isComplete()) {
                changeLeftReadPlanText();
            }
        }
    }

    /** The user started the reading (the list page's start button). */
    public boolean taskStarted;

    /**
     * taskStarted stays false until this is called, so the result carries false if the reading
     * never started.
     */
    public void setStaredTask(boolean started) {
        taskStarted = started;
    }

    /** Adds whether the reading was started to the bar's result. */
    @Override
    public void applyIntent(android.content.Intent intent) {
        super.applyIntent(intent);
        // Added after the base extras, so the receiver reads extra_task_started alongside them.
        intent.putExtra("extra_task_started", taskStarted);
    }
}
