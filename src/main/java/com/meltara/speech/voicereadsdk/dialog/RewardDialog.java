package com.meltara.speech.voicereadsdk.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;

/**
 * 奖励弹窗
 */
public class RewardDialog extends com.meltara.speech.voicereadsdk.dialog.BaseDialog {

    public View rewardIcon;
    public View successAnim;
    public TextView rewardNameText;
    public ImageView titleImage;

    public ObjectAnimator rotateAnimator;

    public RewardDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);

        setCancelable(false);
        setContentView(R.layout.xlx_voice_dialog_voice_reward);

        rewardIcon = findViewById(R.id.xlx_voice_iv_reward_icon);
        successAnim = findViewById(R.id.xlx_voice_iv_success_anim);
        rewardNameText = findViewById(R.id.xlx_voice_tv_reward_name);
        titleImage = findViewById(R.id.xlx_voice_iv_title);

        Window window = getWindow();
        window.setWindowAnimations(R.style.xlx_voice_scale_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = .8f;
        window.setAttributes(params);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        Animator animator = rotateAnimator;
        if (animator != null) {
            animator.cancel();
            rotateAnimator = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rotateAnimator = ObjectAnimator.ofFloat(successAnim, "rotation", 0, 360);
        rotateAnimator.setDuration(5000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }
}
