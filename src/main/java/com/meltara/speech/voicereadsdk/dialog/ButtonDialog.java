package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.meltara.speech.voicereadsdk.util.ReloadScope;

/**
 * Base for two-action dialogs. cancelListener defaults to ending the advert (ReloadScope.close),
 * confirmListener stays null until a caller sets it, and subclasses null-check both before
 * calling.
 */
public class ButtonDialog extends BaseDialog {
    public DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            ReloadScope.ReloadHolder.INSTANCE.close();
        }
    };
    public DialogInterface.OnClickListener confirmListener;

    public ButtonDialog(Context context, int i) {
        super(context, i);
    }
}
