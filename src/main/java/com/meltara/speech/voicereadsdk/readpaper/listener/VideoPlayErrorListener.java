/*
 * Closes the failure guide page with a load-failure toast when playback ends with a nonzero watch
 * time. A watch time of zero leaves the page open and shows nothing.
 */
package com.meltara.speech.voicereadsdk.readpaper.listener;

import com.meltara.speech.voicereadsdk.media.PlayEndListener;
import com.meltara.speech.voicereadsdk.ui.activity.landing.read.SpeechVoiceReadPaperGuideFailureActivity;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

public class VideoPlayErrorListener extends PlayEndListener {
    public final SpeechVoiceReadPaperGuideFailureActivity activity;

    public VideoPlayErrorListener(SpeechVoiceReadPaperGuideFailureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayEnd(int watchTime) {
        if (watchTime != 0) {
            ToastUtils.showToast("视频加载失败，请检查网络连接状态", false);
            activity.finish();
        }
    }
}
