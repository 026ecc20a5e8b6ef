package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.meltara.speech.voicereadsdk.util.AppOpenAdLoaderMonitor;

/**
 * Base for two-action dialogs. cancelListener defaults to resetting ExperienceRewardHelper,
 * confirmListener stays null until a caller sets it, and subclasses null-check both before
 * calling.
 */
public class ButtonDialog extends BaseDialog {
    public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            AppOpenAdLoaderMonitor.ReloadHolder.ExperienceRewardHelper.reset();
        }
    };
    public DialogInterface.OnClickListener confirmListener;

    public ButtonDialog(Context context, int i) {
        super(context, i);
    }
}
