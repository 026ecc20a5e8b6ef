/*
 * Shows a reward popup with a slowly spinning success image and an optional auto-close count-down.
 * The caller sets showType and tipsSecond before show(); show then starts the count-down, whose
 * finish dismisses the dialog and then tells listener. dismiss stops both the timer and the spin,
 * and onCreate starts the spin when the dialog is created.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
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

    /** Told when the count-down has closed the dialog. */
    public interface OnCountDownListener {
        void onCountDownFinish();
    }

    public OnCountDownListener listener;
    public TextView countDownText;
    /**
     * Non-null only while a count-down runs; show checks it so showing again doesn't restart a
     * running timer.
     */
    public CountDownTimer countDownTimer;
    public int showType;
    public int tipsSecond;

    public RewardDialog(Context context) {
        super(context, R.style.xlx_voice_dialog);

        setCancelable(false);
        setContentView(R.layout.xlx_voice_dialog_voice_reward);

        rewardIcon = findViewById(R.id.xlx_voice_iv_reward_icon);
        successAnim = findViewById(R.id.xlx_voice_iv_success_anim);
        rewardNameText = findViewById(R.id.xlx_voice_tv_reward_name);
        titleImage = findViewById(R.id.xlx_voice_iv_title);
        countDownText = findViewById(R.id.xlx_voice_tv_count_down);

        // Scales the window in and out and darkens what is behind it by 80%.
        Window window = getWindow();
        window.setWindowAnimations(R.style.xlx_voice_scale_animation);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = .8f;
        window.setAttributes(params);
    }

    /** Type 3 has no count-down: a touch outside closes it. */
    public void setShowType(int showType) {
        this.showType = showType;
        // Only type 3 lets an outside touch cancel; back presses stay blocked by
        // setCancelable(false) in every type.
        setCanceledOnTouchOutside(showType == 3);
    }

    /** Seconds the dialog counts down from once shown; 0 or less: no count-down. */
    public void setTipsSecond(int tipsSecond) {
        this.tipsSecond = tipsSecond;
    }

    @Override
    public void show() {
        super.show();
        if (tipsSecond > 0 && countDownTimer == null) {
            startCountDown(tipsSecond);
        }
    }

    /** Shows the seconds left; at 0 the dialog closes and the listener is told. */
    public void startCountDown(int seconds) {
        // Cancelling an older timer keeps two timers from both writing the text and dismissing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownText.setText(seconds + "秒后自动关闭");
        // The product is computed in long, so large second counts don't overflow int.
        countDownTimer = new CountDownTimer(seconds * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 2,400 ms left shows 3, and 1 ms left shows 1.
                countDownText.setText(((millisUntilFinished + 999) / 1000) + "秒后自动关闭");
            }

            @Override
            public void onFinish() {
                // Cleared before dismiss so dismiss does not cancel the timer that is finishing.
                countDownTimer = null;
                dismiss();
                onCountDownFinished();
            }
        };
        countDownTimer.start();
    }

    public void onCountDownFinished() {
        if (listener != null) {
            listener.onCountDownFinish();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        // Nulled after cancelling so a second dismiss finds nothing to cancel.
        Animator animator = rotateAnimator;
        if (animator != null) {
            animator.cancel();
            rotateAnimator = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // One full turn every 5 seconds at constant speed, repeating until cancelled.
        rotateAnimator = ObjectAnimator.ofFloat(successAnim, "rotation", 0, 360);
        rotateAnimator.setDuration(5000);
        rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.start();
    }
}
