/*
 * Handles clicks on the watch-tutorial entry: it logs a tracking event with the list fragment's
 * landing page details, then opens the guide screen through that fragment.
 */
package com.meltara.speech.voicereadsdk.ui.fragment;

import android.view.View;

import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;

public class WatchTutorialClickListener extends ClickListener {
    public final ReadPaperListFragment.PaperAdapter actions;

    public WatchTutorialClickListener(ReadPaperListFragment.PaperAdapter actions) {
        this.actions = actions;
    }

    @Override
    public void onViewClick(View v) {
        // 埋点
        EventTracker.track("read_plan_watch_tutorial_click", actions.fragment.landingPageDetails);
        // 跳转
        actions.fragment.startGuideActivity();
    }
}
