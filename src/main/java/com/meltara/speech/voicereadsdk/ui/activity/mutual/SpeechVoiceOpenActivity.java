/*
 * Drives one voice-read loop: record, upload, check, then either retry or reward. onViewsBound
 * wires the record button and the close timer, and on the first visit it plays the guide.
 * onRecordClick toggles recording through RecordController, whose Listener callbacks update the
 * button, the slogan's progress and the tip. onRecordFinish locks the button and sets checking,
 * then uploadVoice and checkVoice make two requests in a row. Any error or a failed match ends in
 * onCheckFailed, which unlocks the page, while a match ends in onReadSuccess. The reward dialog is
 * dismissed by the user or after REWARD_DIALOG_MILLIS, and that dismissal opens the task page.
 */
package com.meltara.speech.voicereadsdk.ui.activity.mutual;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.MatchContentResultBean;
import com.meltara.speech.voicereadsdk.bean.resp.UploadVoice;
import com.meltara.speech.voicereadsdk.dialog.GlobalQuitDialog;
import com.meltara.speech.voicereadsdk.dialog.RewardDialog;
import com.meltara.speech.voicereadsdk.guide.BaseVoiceActivity;
import com.meltara.speech.voicereadsdk.guide.FirstStepListener;
import com.meltara.speech.voicereadsdk.guide.GuideController;
import com.meltara.speech.voicereadsdk.guide.QuitDialogOpenListener;
import com.meltara.speech.voicereadsdk.guide.RemoveImageTask;
import com.meltara.speech.voicereadsdk.landing2.LandingRouter;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;
import com.meltara.speech.voicereadsdk.livevideo.GuideOverlay;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.record.RecordController;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.PageTipsHelper;
import com.meltara.speech.voicereadsdk.util.PreferenceHelper;
import com.meltara.speech.voicereadsdk.util.ReloadScope;
import com.meltara.speech.voicereadsdk.util.ToastUtils;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The voice-read page: the user taps the record button, reads the slogan aloud and taps again
 * (or stops at the longest length); the recording is uploaded and checked by the server. A match
 * shows the reward dialog and leads on to the advert's task page, which hands the reward to the
 * host's onRewardVerify (once: the reading itself credits nothing); otherwise the page shows the
 * server's tip and the user may read again. The first visit plays the three-step audio guide.
 */
public class SpeechVoiceOpenActivity extends BaseVoiceActivity implements RecordController.Listener {

    /** Preference set once the first-use guide has been played. */
    public static final String KEY_GUIDE_SHOWN = "voice_read_guide_shown";
    /** How long the reward dialog stays before the page ends. */
    public static final long REWARD_DIALOG_MILLIS = 3000;

    public GuideController guideController;
    /**
     * True from the end of a recording until a check fails, and taps on the record button are
     * ignored while it holds. A success leaves it set, so no new recording can start on the way
     * out.
     */
    public boolean checking;
    /**
     * Main-thread handler for the reward dialog timeout. onDestroy clears it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_activity_speech_voice_open;
    }

    @Override
    public void onViewsBound() {
        // The listener is set before the click handler, so the first recording already reports
        // back here.
        recordController.listener = this;
        closeCountDownTimer.startTimer();
        recordButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onRecordClick();
            }
        });
        // The guide runs only while the preference has never been written.
        if (!PreferenceHelper.getPrefs().getBoolean(KEY_GUIDE_SHOWN, false)) {
            startGuide();
        }
    }

    /**
     * Plays the first-use guide; touching the record button ends it (RemoveImageTask).
     */
    public void startGuide() {
        // The flag is written before the guide plays, so leaving in the middle of the guide still
        // counts as shown.
        PreferenceHelper.getPrefs().edit().putBoolean(KEY_GUIDE_SHOWN, true).apply();
        guideController = new GuideController(this, audioStrategy, advertDetails);
        // Queued on the record button. onRecordClick calls cancelTasks before every new recording.
        recordButton.tasks.add(new RemoveImageTask(guideController, recordButton));
        // The guide is started by calling FirstStepListener.onPlayEnd directly instead of waiting
        // for a playback to end.
        new FirstStepListener(guideController).onPlayEnd(0);
    }

    public void onRecordClick() {
        // Taps while a recording is being uploaded or checked do nothing.
        if (checking) {
            return;
        }
        // A tap during a recording stops it instead of starting a new one.
        if (recordController.isRecording()) {
            recordController.stopRecord();
            return;
        }
        recordButton.cancelTasks();
        EventTracker.trackEvent("red_packet_record_click", advertDetails);
        recordController.startRecord();
    }

    @Override
    public void onRecordStart() {
        recordButton.setRecording(true);
        adContentText.setProgress(0f);
        PageTipsHelper.bind(adTipText, advertDetails.getReadPackageConfig().getPageTipsConfig(), "tip_recording");
    }

    @Override
    public void onRecordProgress(long recordedMillis, int volume) {
        // Progress is the share of the longest allowed recording, so a recording at half the
        // maximum shows 0.5.
        adContentText.setProgress(recordedMillis / (float) RecordController.MAX_RECORD_MILLIS);
    }

    @Override
    public void onRecordFinish(File wavFile, long recordedMillis) {
        recordButton.setRecording(false);
        // The button stays disabled while the upload and the check run.
        recordButton.setEnabled(false);
        checking = true;
        PageTipsHelper.bind(adTipText, advertDetails.getReadPackageConfig().getPageTipsConfig(), "tip_checking");
        uploadVoice(wavFile, recordedMillis);
    }

    @Override
    public void onRecordError(String message) {
        // Only the button is reset. checking was never set on this path, so the user can tap
        // again.
        recordButton.reset();
        ToastUtils.showToast(message, false);
    }

    /**
     * Uploads the recording (multipart: the common fields, logId, tagId, duration and the file),
     * then has it checked.
     */
    public void uploadVoice(File wavFile, long recordedMillis) {
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        HashMap<String, Object> fields = new HashMap<>();
        fields.put("logId", advertDetails.getLogId());
        fields.put("tagId", advertDetails.getAdvertTypeData().getTagId());
        fields.put("duration", recordedMillis);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The common fields from toRequestBody become text parts, each value turned into a string.
        // The wav file is added last as the "file" part.
        for (Map.Entry<String, Object> entry : api.toRequestBody(fields).entrySet()) {
            body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
        }
        body.addFormDataPart("file", wavFile.getName(), RequestBody.create(wavFile, MediaType.parse("audio/wav")));
        api.service.uploadNew(body.build()).enqueue(new HttpCallback<UploadVoice>() {
            @Override
            public void onSuccess(UploadVoice result) {
                // The check sends the URL and duration returned by the upload, not the local
                // recording.
                checkVoice(result);
            }

            @Override
            public void onError(ApiError error) {
                onCheckFailed(error.message);
            }
        });
    }

    public void checkVoice(UploadVoice upload) {
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        HashMap<String, Object> params = new HashMap<>();
        params.put("logId", advertDetails.getLogId());
        params.put("tagId", advertDetails.getAdvertTypeData().getTagId());
        params.put("voiceUrl", upload.getVoiceUrl());
        params.put("duration", upload.getDuration());
        api.service.voiceCheck(api.toRequestBody(params)).enqueue(new HttpCallback<MatchContentResultBean>() {
            @Override
            public void onSuccess(MatchContentResultBean result) {
                // Only a true result counts. A false one hands the server's tips to onCheckFailed.
                if (result.isResult()) {
                    onReadSuccess();
                } else {
                    onCheckFailed(result.getTips());
                }
            }

            @Override
            public void onError(ApiError error) {
                onCheckFailed(error.message);
            }
        });
    }

    /**
     * The user may read again; the server's tip says why the reading failed.
     */
    public void onCheckFailed(String tips) {
        // Clearing checking lets the next tap record again, and the slogan's progress goes back to
        // 0.
        checking = false;
        recordButton.reset();
        adContentText.setProgress(0f);
        PageTipsHelper.bind(adTipText, advertDetails.getReadPackageConfig().getPageTipsConfig(), "tip_fail");
        // Empty tips show no toast. For example, an error without a message only changes the page
        // tip.
        if (!TextUtils.isEmpty(tips)) {
            ViewUtils.showCustomToast(this, tips);
        }
    }

    public void onReadSuccess() {
        EventTracker.trackEvent("red_packet_read_success", advertDetails);
        // Full progress marks the whole slogan as read.
        adContentText.setProgress(1f);
        RewardDialog dialog = new RewardDialog(this);
        dialog.rewardNameText.setText(RewardUtils.getAdReward(advertDetails).getRewardInfo());
        // Dismissal, by the user or by the timer below, is the only way on to the task page.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                startTaskPage();
            }
        });
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The user may already have dismissed it, so only a dialog still showing is
                // dismissed here.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, REWARD_DIALOG_MILLIS);
    }

    /**
     * After the reading's reward: the advert's task page (LandingRouter picks it by the advert
     * type); this page is done.
     */
    public void startTaskPage() {
        // landingDetails, not advertDetails, is what the route is chosen by and what is passed on.
        Intent intent = new Intent(this, LandingRouter.resolveTypedActivity(landingDetails));
        intent.putExtra("extra_landing_page_details", landingDetails);
        startActivity(intent);
        // Finishing removes this page, so going back from the task page does not return here.
        finish();
    }

    /**
     * The server-configured quit dialog: giving up ends the advert (ButtonDialog's default),
     * going on points the user at the record button.
     */
    @Override
    public void showQuitDialog() {
        GlobalQuitDialog dialog = new GlobalQuitDialog(this);
        dialog.bindConfig(advertDetails.getReadPackageConfig().getQuitDialogConfig(), RewardUtils.getAdReward(advertDetails));
        dialog.confirmListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // Going on builds an overlay that highlights the record button. Its click listener
                // receives the guide as well.
                GuideOverlay.GuideQuitDialog guide = new GuideOverlay.GuideQuitDialog(SpeechVoiceOpenActivity.this);
                GuideOverlay overlay = guide.build();
                overlay.addTarget(recordButton);
                overlay.setOnClickListener(new QuitDialogOpenListener(SpeechVoiceOpenActivity.this, guide));
                overlay.show(SpeechVoiceOpenActivity.this);
            }
        };
        dialog.show();
    }

    @Override
    public void onDestroy() {
        // Pending timeouts are dropped first, so none fires after the page is gone. The audio
        // strategy is released after super.onDestroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
        audioStrategy.release(this);
    }
}
