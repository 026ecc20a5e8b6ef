package com.meltara.speech.voicereadsdk.ui.activity.easily.performer;

import android.app.Activity;

import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskData;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.dialog.LoadingDialog;

/**
 * What runs an easy task: its page, the advert the user came from, the page's loading dialog and
 * the task.
 */
public class EasilyPerformerHost {

    public Activity activity;
    public AdvertDistributeDetails advertDetails;
    public LoadingDialog loadingDialog;
    public EasilyTaskData taskData;
}
