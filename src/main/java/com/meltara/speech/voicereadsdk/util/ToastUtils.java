/*
 * Shows toasts through one shared lastToast, so a new message replaces the one on screen instead
 * of queuing behind it. The one-argument showToast shows only when the SDK's VoiceConfig exists
 * and allows toasts. showTips skips that check, and showTopToast builds its own toast outside this
 * sharing.
 */
package com.meltara.speech.voicereadsdk.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.core.SdkContext;

public class ToastUtils {
    public static Toast lastToast;

    public static void showToast(CharSequence text) {
        Object lock = SdkContext.LOCK;
        VoiceConfig voiceConfig = SdkContext.Holder.INSTANCE.voiceConfig;
        showToast(text, voiceConfig == null || !voiceConfig.isShowToast());
    }

    public static void showTopToast(Context context, String content) {
        Toast makeText = Toast.makeText(context.getApplicationContext(), content, 0);
        makeText.setGravity(49, 0, context.getResources().getDimensionPixelOffset(R.dimen.xlx_voice_dp_20));
        makeText.show();
    }

    /**
     * Nothing is shown when cancelShow is true or text is empty. Below API level 27 the existing
     * toast gets the new text in place; from 27 on it is cancelled and a new one is made.
     * Toast.makeText needs a thread with a Looper, normally the main thread.
     */
    public static void showToast(CharSequence text, boolean cancelShow) {
        if (cancelShow || TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = lastToast;
        if (toast == null) {
            Object lock = SdkContext.LOCK;
            Toast makeText = Toast.makeText(SdkContext.Holder.INSTANCE.getContext(), text, 1);
            lastToast = makeText;
            makeText.setGravity(17, 0, 0);
        } else {
            if (Build.VERSION.SDK_INT < 27) {
                toast.setText(text);
            } else {
                toast.cancel();
                Object lock = SdkContext.LOCK;
                Toast makeText2 = Toast.makeText(SdkContext.Holder.INSTANCE.getContext(), text, 1);
                lastToast = makeText2;
                makeText2.setGravity(17, 0, 0);
            }
        }
        lastToast.show();
    }

    /** A tip to the user (a short toast). */
    public static void showTips(CharSequence text) {
        showToast(text, false);
    }
}
