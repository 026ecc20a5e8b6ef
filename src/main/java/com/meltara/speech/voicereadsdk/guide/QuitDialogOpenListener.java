/*
 * Click handler for the quit dialog's open action: it records the dialog-open event against the
 * activity's ad, dismisses the dialog's overlay and resets the activity's record button.
 */
package com.meltara.speech.voicereadsdk.guide;

import android.view.View;

import com.meltara.speech.voicereadsdk.livevideo.GuideOverlay;
import com.meltara.speech.voicereadsdk.ui.activity.mutual.SpeechVoiceOpenActivity;
import com.meltara.speech.voicereadsdk.util.EventTracker;

public class QuitDialogOpenListener implements View.OnClickListener {

    public final GuideOverlay.GuideQuitDialog quitDialog;
    public final SpeechVoiceOpenActivity activity;

    @Override
    public void onClick(View v) {
        EventTracker.trackEvent("red_packet_quit_dialog_open", activity.advertDetails);

        // Dismisses with the dialog's own activity reference, not the activity field held here.
        quitDialog.overlay.dismiss(quitDialog.activity);

        activity.recordButton.reset();
    }

    public QuitDialogOpenListener(SpeechVoiceOpenActivity activity, GuideOverlay.GuideQuitDialog quitDialog) {
        this.activity = activity;
        this.quitDialog = quitDialog;
    }
}
