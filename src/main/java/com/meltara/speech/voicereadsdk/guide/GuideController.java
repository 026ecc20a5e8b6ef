/*
 * Holds the activity, audio strategy, overlay and quit-dialog config shared by the guide step
 * listeners, each of which reads them when its clip ends; release takes the guide down.
 */
package com.meltara.speech.voicereadsdk.guide;

import android.app.Activity;

import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.GlobalQuitDialogConfig;
import com.meltara.speech.voicereadsdk.component.media.audio.IAudioStrategy;
import com.meltara.speech.voicereadsdk.livevideo.GuideOverlay;

public class GuideController {

    public final Activity activity;
    public final IAudioStrategy audioStrategy;
    public final GuideOverlay guideLayer;
    public final GlobalQuitDialogConfig quitDialogConfig;

    public AdvertDistributeDetails details;

    public void release() {
        // A null parent is taken as the guide not being shown, and then nothing is done; otherwise
        // the overlay is dismissed, the step listener detached and audio stopped.
        boolean isAdded = guideLayer.getParent() != null;

        if (isAdded) {
            guideLayer.dismiss(activity);
            audioStrategy.setMediaListener(null);
            audioStrategy.stop();
        }
    }

    public GuideController(Activity activity, IAudioStrategy audioStrategy, AdvertDistributeDetails details) {
        this.activity = activity;
        this.audioStrategy = audioStrategy;
        this.details = details;
        this.quitDialogConfig = details.getReadPackageConfig().getQuitDialogConfig();

        GuideOverlay.GuideQuitDialog dialog = new GuideOverlay.GuideQuitDialog(activity);
        guideLayer = dialog.build();
    }
}
