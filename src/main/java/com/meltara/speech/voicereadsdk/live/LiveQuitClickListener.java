/*
 * Handles the quit button on the H5 live page by reporting the click, then either showing a quit
 * dialog or closing through ReloadScope.
 */
package com.meltara.speech.voicereadsdk.live;

import android.view.View;

import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.dialog.GlobalQuitDialog;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;
import com.meltara.speech.voicereadsdk.util.ReloadScope;
import com.meltara.speech.voicereadsdk.util.ClickListener;

public class LiveQuitClickListener extends ClickListener {
    public final SpeechVoiceLiveVideoH5Activity activity;

    public LiveQuitClickListener(SpeechVoiceLiveVideoH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSingleClick(View v) {
        EventReporter.reportEvent("live_quit_click");
        // The dialog appears only while rewardReached is false and the page config's quit-dialog
        // flag is nonzero; a reached reward or a zero flag closes at once.
        if (!activity.rewardReached && activity.landingPageDetails.getPageQuitDialogIsShow() != 0) {
            GlobalQuitDialog dialog = new GlobalQuitDialog(activity);
            // The dialog gets the quit dialog config and the reward computed from advertDetails,
            // so it can show what the user would give up.
            dialog.bindConfig(activity.landingPageDetails.getAdvertTypeConfig().getQuitDialogConfig(), RewardUtils.getAdRewardFromDetails(activity.advertDetails));
            dialog.show();
        } else {
            ReloadScope.ReloadHolder.INSTANCE.close();
        }
    }
}
