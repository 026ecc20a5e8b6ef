package com.meltara.speech.voicereadsdk.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Base of the SDK dialogs, built with the given theme (xlx_voice_dialog).
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
