/*
 * Shows a non-cancelable two-choice dialog and forwards the tapped option to choiceListener as
 * index 0 for the first item and 1 for the second, passing the dialog itself so the listener can
 * dismiss it.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.util.ClickListener;

public class AdvertTypeDialog extends Dialog {

    /**
     * Set by the caller; when null, taps are ignored, and since back presses can't cancel the
     * dialog, it stays open.
     */
    public DialogInterface.OnClickListener choiceListener;

    public AdvertTypeDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);

        setContentView(R.layout.xlx_voice_dialog_advert_type_choice);
        setCancelable(false);

        findViewById(R.id.xlx_voice_layout_item1).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (choiceListener != null) {
                    choiceListener.onClick(AdvertTypeDialog.this, 0);
                }
            }
        });
        findViewById(R.id.xlx_voice_layout_item2).setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (choiceListener != null) {
                    choiceListener.onClick(AdvertTypeDialog.this, 1);
                }
            }
        });
    }
}
