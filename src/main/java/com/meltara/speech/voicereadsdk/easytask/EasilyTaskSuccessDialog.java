/*
 * Dialog showing the reward as "+" plus the formatted count, followed by the reward name.
 * showAutoDismiss shows it and then dismisses it 3000 ms later through the main handler, which
 * also fires any dismiss listener that has been set.
 */
package com.meltara.speech.voicereadsdk.easytask;

import android.content.Context;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.landing2.MainHandler;
import com.meltara.speech.voicereadsdk.dialog.BaseDialog;

public class EasilyTaskSuccessDialog extends BaseDialog {

    public TextView titleView;

    public EasilyTaskSuccessDialog(Context context, AdReward reward) {
        super(context, R.style.xlx_voice_dialog);
        setContentView(R.layout.xlx_voice_dialog_easily_task_success);
        // Back presses and outside touches cannot close the dialog, so the timed dismiss in
        // showAutoDismiss is what ends it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        titleView = findViewById(R.id.xlx_voice_tv_title);

        TextView tvRewardCount = findViewById(R.id.xlx_voice_tv_reward_count);
        tvRewardCount.setText("+" + reward.getFormatRewardCount());
        TextView tvRewardName = findViewById(R.id.xlx_voice_tv_reward_name);
        tvRewardName.setText(reward.getRewardName());
    }

    public void showAutoDismiss() {
        show();
        MainHandler.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 3000);
    }
}
