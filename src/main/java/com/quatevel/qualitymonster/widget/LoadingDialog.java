/*
 * Modal loading dialog with a spinning image and an optional tip line. The constructor blocks
 * cancelling by back key or outside touch, then inflates the layout. show starts an endless
 * one-second rotation and replaces any earlier animator, and onStop cancels it. dismiss goes ahead
 * only while the window's decor view still has a parent, so dismissing a dialog that is not
 * attached returns quietly.
 */
package com.quatevel.qualitymonster.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.quatevel.qualitymonster.R;

public final class LoadingDialog extends Dialog {

    public final LoadingImageView loadingImage;
    public final TextView tipText;
    private ObjectAnimator rotationAnimator;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.xlx_voice_widget_dialog_loading);
        loadingImage = findViewById(R.id.xlx_voice_loading_image);
        tipText = findViewById(R.id.xlx_voice_tv_tip);
    }

    public void showTip(@ColorInt int color, String text){
        // A null or empty text makes the tip INVISIBLE rather than GONE, so its space stays
        // reserved. The colour is applied only when text is shown.
        if (TextUtils.isEmpty(text)) {
            tipText.setVisibility(View.INVISIBLE);
        } else {
            tipText.setVisibility(View.VISIBLE);
            tipText.setText(text);
            tipText.setTextColor(color);
        }
    }

    @Override
    public void dismiss() {
        Window window = getWindow();
        // A missing window, a missing decor view or a detached decor view each skip super.dismiss.
        if (window == null) {
            return;
        }
        View decorView = window.getDecorView();
        if (decorView == null) {
            return;
        }
        if (decorView.getParent() == null) {
            return;
        }
        super.dismiss();
    }

    @Override
    protected void onStop() {
        // Dismissing from any thread stops the dialog on its own looper, where the animator can
        // be cancelled.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }
    }

    @Override
    public void show() {
        super.show();
        // findViewById returns null when the layout lacks the id, and in that case no rotation
        // starts.
        if (loadingImage != null) {
            // 加载图标无限匀速旋转
            ObjectAnimator animator = ObjectAnimator.ofFloat(loadingImage, "rotation", 0f, 360f)
                    .setDuration(1000);
            // Linear timing keeps the 0 to 360 turn at constant speed, so the repeats join without
            // a pause. Each call to show cancels any previous animator, then creates and starts a new one.
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            if (rotationAnimator != null) {
                rotationAnimator.cancel();
            }
            rotationAnimator = animator;
            animator.start();
        }
    }
}
