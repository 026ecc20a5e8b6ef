/*
 * Connects player events on the mall intro page to the activity. It reports the play start and the
 * play end, and passes repeats and normal ends to onPlayFinished. It adds position jumps into
 * positionOffset, which MallProgressUpdater reads. A failed end shows a toast and the close
 * button.
 */
package com.meltara.speech.voicereadsdk.mall;

import com.meltara.speech.voicereadsdk.media.PlayEndListener;
import com.meltara.speech.voicereadsdk.report.AdReporter;
import com.meltara.speech.voicereadsdk.ui.activity.landing.mall.SpeechVoiceTiktokMallIntroduceActivity;
import com.meltara.speech.voicereadsdk.util.ReloadScope;
import com.meltara.speech.voicereadsdk.util.ToastUtils;

public class MallPlayListener extends PlayEndListener {
    public final SpeechVoiceTiktokMallIntroduceActivity activity;

    public MallPlayListener(SpeechVoiceTiktokMallIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayRepeat(int repeatCount) {
        // A repeat counts as a finish only while this activity is on top in ReloadScope.
        if (ReloadScope.ReloadHolder.INSTANCE.isTopActivity(activity)) {
            activity.onPlayFinished();
        }
    }

    @Override
    public void onPositionDiscontinuity(long positionOffset) {
        activity.positionOffset += positionOffset;
    }

    @Override
    public void onPlayReady() {
        // 播放开始上报
        AdReporter.reportPlayEvent(activity.distributeDetails.getLogId(), 0);
    }

    @Override
    public void onPlayEnd(int error) {
        // A nonzero error shows the toast and close button, then returns before any end report or
        // onPlayFinished call.
        if (error != 0) {
            ToastUtils.showToast("视频加载失败", false);
            activity.progressView.showCloseButton();
            return;
        }

        // endReported is shared with MallProgressUpdater, which also sends report 4 near the end,
        // so whichever comes first reports and the other skips.
        if (!activity.endReported) {
            // 播放结束上报
            activity.setEndReached(true);
            AdReporter.reportPlayEvent(activity.distributeDetails.getLogId(), 4);
        }

        activity.onPlayFinished();
    }
}
