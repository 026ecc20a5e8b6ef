/*
 * Drives a download button built on a vertical text switcher from download step callbacks. A reset
 * clears the drawn progress and resumes text rotation. Each progress step stops rotation, paints
 * the fill and writes the page's downloading label. A pause writes the pause label using the last
 * stored percentage.
 */
package com.meltara.speech.voicereadsdk.landing2;

import android.graphics.Color;
import android.os.Handler;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.anim.AnimationHelper;
import com.meltara.speech.voicereadsdk.bean.resp.landing.PageConfig;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.progress.ProgressButtonHelper;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;

public class DownloadProgressPresenter implements AppInstallTracker.StepListener {

    public final PageConfig pageConfig;

    public XlxVoiceVerticalTextSwitcher switcher;
    /**
     * Last percentage received by onProgress, reused by onPaused so the pause label shows where
     * the download stopped.
     */
    public int progress;
    public int disabledColor = Color.parseColor("#C9C9C9");

    public int startColor;
    public int endColor;

    public DownloadProgressPresenter(XlxVoiceVerticalTextSwitcher switcher, PageConfig pageConfig) {
        this.switcher = switcher;
        this.pageConfig = pageConfig;
    }

    @Override
    public void onReset() {
        ProgressButtonHelper.clearProgress(switcher);
        switcher.startSwitching();
    }

    @Override
    public void onProgress(int progress) {
        switcher.stopSwitching();
        this.progress = progress;
        ProgressButtonHelper.setProgress(switcher, progress, disabledColor, startColor, endColor);
        // The "${progress}" placeholder is replaced literally, so a template "Downloading
        // ${progress}%" at 42 becomes "Downloading 42%".
        switcher.setCurrentText(pageConfig.getDownloadingButton().replace("${progress}", String.valueOf(progress)));
        Handler handler = AnimationHelper.mainHandler;
        // 取消挂在控件上的动画
        Object tag = switcher.getTag(R.id.xlx_voice_tag_animation_disposable);
        // A disposable stored under the animation tag is disposed, so an animation attached to the
        // switcher stops once progress is shown.
        if (tag instanceof AnimationHelper.Disposable) {
            ((AnimationHelper.Disposable) tag).dispose();
        }
    }

    @Override
    public void onComplete(String path) {
    }

    @Override
    public void onPaused() {
        switcher.setText(pageConfig.getPauseButton().replace("${progress}", String.valueOf(progress)));
    }


}
