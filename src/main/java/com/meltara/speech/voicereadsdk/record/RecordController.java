/*
 * Drives one AudioRecorder for the voice page, created on the first start and reused after that.
 * The caller sets activity and listener, and calls init with the advert before startRecord,
 * because the file name uses its logId. startRecord relays the recorder's progress, finish and
 * error callbacks to the listener, and stopRecord ends a recording early. The listener may be
 * null: every relay checks it at call time, so it can also be swapped or cleared later.
 */
package com.meltara.speech.voicereadsdk.record;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.util.AudioRecorder;
import com.meltara.speech.voicereadsdk.util.PermissionChecker;

import java.io.File;

/**
 * The voice page's recording: asks for the microphone when needed (request code 1, answered in
 * BaseVoiceActivity), records the reading into a WAV file and tells the listener.
 */
public class RecordController {

    /** The longest reading recorded; recording stops by itself there. */
    public static final long MAX_RECORD_MILLIS = 15000;

    /**
     * onRecordStart follows a successful startRecord; the other three are relayed from the
     * recorder's callback.
     */
    public interface Listener {
        void onRecordStart();

        void onRecordProgress(long recordedMillis, int volume);

        void onRecordFinish(File wavFile, long recordedMillis);

        void onRecordError(String message);
    }

    public Activity activity;
    public AudioRecorder recorder;
    public Listener listener;
    public AdvertDistributeDetails advertDetails;

    public void init(AdvertDistributeDetails details) {
        this.advertDetails = details;
    }

    public boolean isRecording() {
        // Recording only while the recorder is in STATUS_START; a null recorder means startRecord
        // has never got this far.
        return recorder != null && recorder.status == AudioRecorder.Status.STATUS_START;
    }

    /**
     * Starts recording; without the microphone permission it asks for it instead and returns
     * false.
     */
    public boolean startRecord() {
        if (!PermissionChecker.hasPermission(Manifest.permission.RECORD_AUDIO)) {
            // Nothing resumes after the grant here: the caller has to call startRecord again once
            // the permission arrives.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
            return false;
        }
        if (recorder == null) {
            recorder = new AudioRecorder();
        }
        File dir = new File(activity.getCacheDir(), "voice");
        // The mkdirs result is ignored, since it is also false when the folder already exists.
        dir.mkdirs();
        // createAudio is skipped only when the recorder is already in STATUS_READY; otherwise the
        // file is record_<logId>.wav in cache/voice, so the same advert gets the same name. If it
        // fails, the listener gets an error and nothing starts.
        if (recorder.status != AudioRecorder.Status.STATUS_READY
                && !recorder.createAudio(new File(dir, "record_" + advertDetails.getLogId() + ".wav"))) {
            if (listener != null) {
                listener.onRecordError("无法打开麦克风");
            }
            return false;
        }
        // Each relay looks up listener when the recorder calls it, not when recording starts.
        recorder.startRecord(MAX_RECORD_MILLIS, new AudioRecorder.Callback() {
            @Override
            public void onProgress(long recordedMillis, int volume) {
                if (listener != null) {
                    listener.onRecordProgress(recordedMillis, volume);
                }
            }

            @Override
            public void onFinish(File wavFile, long recordedMillis) {
                if (listener != null) {
                    listener.onRecordFinish(wavFile, recordedMillis);
                }
            }

            @Override
            public void onError(String message) {
                if (listener != null) {
                    listener.onRecordError(message);
                }
            }
        });
        // onRecordStart is sent once the recorder has been handed its callback.
        if (listener != null) {
            listener.onRecordStart();
        }
        return true;
    }

    public void stopRecord() {
        // Does nothing when recording was never started.
        if (recorder != null) {
            recorder.stopRecord();
        }
    }
}
