/*
 * Runnable posted after a delay: when run, it makes the owner's tip view visible, or shows the
 * owner's tip content as a top toast if no tip view is set.
 */
package com.meltara.speech.voicereadsdk.landing;

import android.view.View;

import com.meltara.speech.voicereadsdk.util.ToastUtils;

public class DelayedShowTask implements Runnable {
    public final LandingTipController owner;

    public DelayedShowTask(LandingTipController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.tipView != null) {
            owner.tipView.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.showTopToast(owner.context, owner.tipContent);
        }
    }
}
