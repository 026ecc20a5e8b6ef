/*
 * Starts the read-paper task from the list page by way of a new-user tips dialog. A tap marks the
 * task as started, tracks the landing-page click, shows the dialog with its tips image, and
 * launches the task only once the dialog goes away.
 */
package com.meltara.speech.voicereadsdk.readpaper.listener;

import android.content.DialogInterface;
import android.view.View;

import com.meltara.speech.voicereadsdk.dialog.NewUserTipsDialog;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperListActivity;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;

public class NewUserTipsClickListener extends ClickListener {
    public final SpeechVoiceReadPaperListActivity activity;

    public NewUserTipsClickListener(SpeechVoiceReadPaperListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onViewClick(View v) {
        SpeechVoiceReadPaperListActivity.setTaskStarted(activity, true);
        activity.taskRecorder.setStaredTask(true);

        EventTracker.trackEvent("advert_landing_page_click", activity.advertDetail);
        NewUserTipsDialog tipsDialog = new NewUserTipsDialog(activity);
        String newUserTipsImg = activity.advertDetail.getAdvertTypeConfig().getReadPlanData().getNewUserTipsImg();
        ImageLoader.getInstance().loadImage(
                tipsDialog.getContext(),
                newUserTipsImg,
                tipsDialog.ivTips
        );
        // Any dismissal, by button or by cancel, runs startTask. The listener is attached before
        // show, so no dismissal is missed.
        tipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // 提示关闭后开始任务
                activity.taskLauncher.startTask();
            }
        });
        tipsDialog.show();
    }
}
