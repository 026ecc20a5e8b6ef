/*
 * Quit-confirmation dialog with a rotating confirm button and an underlined give-up link, built on
 * ButtonDialog's two listeners. Each click handler first dismisses the dialog. It then passes the
 * dialog and the clicked view's id to confirmListener or cancelListener, if that listener is not
 * null, so the callback always runs with the dialog already closed.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceVerticalTextSwitcher;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

public class AwardedQuitDialog extends ButtonDialog {

    public TextView titleText;

    public TextView contentText;

    public XlxVoiceVerticalTextSwitcher confirmSwitcher;

    public TextView giveUpText;

    public class ConfirmClickListener extends ClickListener {
        public ConfirmClickListener() {
        }

        @Override
        public void onViewClick(View view) {
            AwardedQuitDialog.this.dismiss();
            // confirmListener has no default, so unless a caller sets one this button only closes
            // the dialog.
            DialogInterface.OnClickListener onClickListener = ((ButtonDialog) AwardedQuitDialog.this).confirmListener;
            if (onClickListener != null) {
                onClickListener.onClick(AwardedQuitDialog.this, view.getId());
            }
        }
    }

    public class GiveUpClickListener extends ClickListener {
        public GiveUpClickListener() {
        }

        @Override
        public void onViewClick(View view) {
            // Give-up goes to cancelListener. Unless a caller replaces it, that listener is the
            // ButtonDialog default, which ends the advert.
            AwardedQuitDialog.this.dismiss();
            DialogInterface.OnClickListener onClickListener = ((ButtonDialog) AwardedQuitDialog.this).cancelListener;
            if (onClickListener != null) {
                onClickListener.onClick(AwardedQuitDialog.this, view.getId());
            }
        }
    }

    public AwardedQuitDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_quite_awarded);
        this.titleText = (TextView) findViewById(R.id.xlx_voice_tv_title);
        this.contentText = (TextView) findViewById(R.id.xlx_voice_tv_content);
        this.confirmSwitcher = (XlxVoiceVerticalTextSwitcher) findViewById(R.id.xlx_voice_tv_confirm);
        this.confirmSwitcher.setOnClickListener(new ConfirmClickListener());
        TextView textView = (TextView) findViewById(R.id.xlx_voice_tv_give_up);
        this.giveUpText = textView;
        // The give-up text is underlined before its click handler is attached; both it and the
        // confirm switcher come from the layout set just above.
        ViewUtils.setUnderline(textView);
        this.giveUpText.setOnClickListener(new GiveUpClickListener());
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The dim amount runs from 0 (no dimming) to 1 (fully dark), so 0.8 darkens the screen
        // behind the dialog heavily.
        getWindow().setDimAmount(0.8f);
    }
}
