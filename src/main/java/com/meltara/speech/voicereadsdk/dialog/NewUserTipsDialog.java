package com.meltara.speech.voicereadsdk.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.util.ClickListener;

/**
 * The new-user tips of the read plan: a picture (ivTips, filled by the caller) saying how to
 * read; the button closes it.
 */
public class NewUserTipsDialog extends BaseDialog {

    public final ImageView ivTips;

    public NewUserTipsDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_new_user_tips);
        ivTips = findViewById(R.id.xlx_voice_iv_tips);
        findViewById(R.id.xlx_voice_tv_confirm).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
    }
}
