/*
 * Handles the landing page response for an easy task by first dismissing the host's loading
 * dialog. On success it opens the read-paper list activity with the details; on error it shows the
 * error message as a top toast.
 */
package com.meltara.speech.voicereadsdk.task;

import android.content.Intent;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.easily.performer.EasilyPerformerHost;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperListActivity;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

public class LandingPageCallback extends HttpCallback<LandingPageDetails> {

    public final EasilyPerformerHost performer;

    public LandingPageCallback(EasilyPerformerHost performer) {
        this.performer = performer;
    }

    @Override
    public void onSuccess(LandingPageDetails data) {
        performer.loadingDialog.dismiss();

        // Advert details are rebuilt from the task data and given the track id of the host's
        // distributed advert, so the opened page carries the same track id.
        AdvertDistributeDetails advertDetails = performer.taskData.transformToAdvertDetails();
        data.setAdvertDetails(advertDetails);

        advertDetails.setTrackId(performer.advertDetails.getTrackId());

        // The easy-task config is cleared before the details are put in the intent.
        // extra_from_easily marks the list page as opened from this flow, and its result returns
        // to the host activity under request code 4742.
        data.setEasyTaskConfig(null);


        Intent intent = new Intent(performer.activity, SpeechVoiceReadPaperListActivity.class);
        intent.putExtra("extra_landing_page_details", data);
        intent.putExtra("extra_from_easily", true);
        performer.activity.startActivityForResult(intent, 4742);
    }

    @Override
    public void onError(ApiError error) {
        performer.loadingDialog.dismiss();
        ToastUtils.showTopToast(performer.activity, error.message);
    }
}
