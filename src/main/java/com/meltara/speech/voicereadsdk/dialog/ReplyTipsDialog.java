/*
 * Builds the whole dialog in its constructor from an optional ReadTipsDialogConfig; with a null
 * config the layout's own texts and picture stay as they are. onConfirmListener is read only when
 * the button is tapped, so it may be set after construction.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.landing.ReadTipsDialogConfig;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.util.ClickListener;

/**
 * "Reply first" tips of the read plan, shown when no message can be sent any more: the server's
 * title, text and picture; the button runs onConfirmListener, the close button only closes.
 */
public class ReplyTipsDialog extends BaseDialog {

    public DialogInterface.OnClickListener onConfirmListener;

    public ReplyTipsDialog(Context context, ReadTipsDialogConfig config) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_reply_tips);
        TextView titleView = findViewById(R.id.xlx_voice_tv_title);
        TextView contentView = findViewById(R.id.xlx_voice_tv_content);
        ImageView imageView = findViewById(R.id.xlx_voice_iv_tips);
        TextView confirmView = findViewById(R.id.xlx_voice_tv_confirm);
        if (config != null) {
            // A null title or content becomes "", so Html.fromHtml never gets null, and server
            // texts may carry HTML markup.
            titleView.setText(Html.fromHtml(config.getTitle() == null ? "" : config.getTitle()));
            contentView.setText(Html.fromHtml(config.getContent() == null ? "" : config.getContent()));
            // A null or empty button text keeps the layout's default label.
            if (!TextUtils.isEmpty(config.getButton())) {
                confirmView.setText(config.getButton());
            }
            // With no image address the picture view is removed from the layout instead of staying
            // as an empty area.
            if (TextUtils.isEmpty(config.getImage())) {
                imageView.setVisibility(View.GONE);
            } else {
                ImageLoader.getInstance().loadImage(context, config.getImage(), imageView);
            }
        }
        confirmView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // The listener runs after the dialog has closed and gets this dialog and
                // BUTTON_POSITIVE as its arguments.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onClick(ReplyTipsDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Closing this way does not run onConfirmListener.
                dismiss();
            }
        });
    }
}
