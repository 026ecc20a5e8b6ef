/*
 * Reports the start and end of one item removal animation to the owning BaseItemAnimator. When the
 * animation ends, it clears itself from the animator and restores the view. It then removes the
 * holder from the owner's pending removals before asking the owner to finish if nothing is left.
 */
package com.meltara.speech.voicereadsdk.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class RemoveAnimatorListener extends AnimatorListenerAdapter {
    public final ViewPropertyAnimator animator;
    public final View view;
    public final BaseItemAnimator owner;
    public final RecyclerView.ViewHolder holder;

    public RemoveAnimatorListener(BaseItemAnimator owner, RecyclerView.ViewHolder holder, ViewPropertyAnimator animator, View view) {
        this.owner = owner;
        this.holder = holder;
        this.animator = animator;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.dispatchRemoveStarting(holder);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        animator.setListener(null);
        // Restores full opacity, so the view does not keep the alpha that the animation left on it
        // once it is reused.
        view.setAlpha(1.0F);
        owner.dispatchRemoveFinished(holder);
        owner.pendingRemovals.remove(holder);
        owner.dispatchFinishedWhenDone();
    }
}
