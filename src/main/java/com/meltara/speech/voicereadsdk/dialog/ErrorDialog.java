/*
 * Provides an alert dialog with a title, message, confirm button and underlined cancel button,
 * plus a factory preset for a failed live-room load. The layout is inflated in the constructor so
 * callers can set texts and listeners before showing, and it becomes the content view only in
 * onCreate. Each button calls its ActionListener when one is set and otherwise just dismisses.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.util.ReloadScope;

public class ErrorDialog extends BaseDialog {

    public static final int defaultDialogCode = 0;

    public ViewGroup contentView;

    public TextView titleText;
    public TextView contentText;
    public TextView confirmButton;
    public TextView cancelButton;

    public ActionListener confirmListener;
    public ActionListener cancelListener;

    public ErrorDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);

        // Neither back presses nor outside touches close it; only the buttons or listener code do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        contentView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.xlx_voice_dialog_alert, null);

        titleText = contentView.findViewById(R.id.xlx_voice_tv_title);
        contentText = contentView.findViewById(R.id.xlx_voice_tv_content);
        confirmButton = contentView.findViewById(R.id.xlx_voice_tv_confirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    // When a listener is set, dismissing is its job; the dialog is not closed
                    // here.
                    confirmListener.onAction(ErrorDialog.this);
                } else {
                    dismiss();
                }
            }
        });

        cancelButton = contentView.findViewById(R.id.xlx_voice_tv_cancel);
        cancelButton.getPaint().setAntiAlias(true);//抗锯齿
        cancelButton.getPaint().setFlags(cancelButton.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG); //下划线
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener != null) {
                    cancelListener.onAction(ErrorDialog.this);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * Sets the load-failure texts, makes cancel dismiss and then close the holder in ReloadScope,
     * and leaves confirmListener null so confirm only dismisses unless the caller assigns a reload
     * action.
     */
    public static ErrorDialog createLoadErrorDialog(Context context) {
        ErrorDialog alertDialog = new ErrorDialog(context);

        // Each view is null-checked because findViewById returns null if the layout lacks that id.
        if (alertDialog.titleText != null) {
            alertDialog.titleText.setText("加载失败");
        }

        if (alertDialog.contentText != null) {
            alertDialog.contentText.setText("直播间数据加载失败，请检查网络连接状态");
        }

        if (alertDialog.cancelButton != null) {
            alertDialog.cancelButton.setText("退出");
        }
        alertDialog.cancelListener = new ActionListener() {
            @Override
            public void onAction(ErrorDialog dialog) {
                alertDialog.dismiss();
                ReloadScope.ReloadHolder.INSTANCE.close();
            }
        };

        if (alertDialog.confirmButton != null) {
            alertDialog.confirmButton.setText("重新加载");
        }

        return alertDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Done here rather than in the constructor, after the factory or caller has filled the
        // views.
        setContentView(contentView);
    }

    public interface ActionListener {
        void onAction(ErrorDialog dialog);
    }
}
