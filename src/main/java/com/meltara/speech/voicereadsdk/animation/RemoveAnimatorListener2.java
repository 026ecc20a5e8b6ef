/*
 * Listener for an item's remove animation that reports the start and the end of the removal to the
 * owning BaseItemAnimator. Its cancel handler adds nothing. The view is restored through resetView
 * only in onAnimationEnd, which per the Animator contract also runs after a cancel. The pause,
 * repeat and resume overrides only forward to the adapter defaults.
 */
package com.meltara.speech.voicereadsdk.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class RemoveAnimatorListener2 extends AnimatorListenerAdapter {
    public final BaseItemAnimator owner;
    public final ViewPropertyAnimator animator;
    public final View itemView;
    public final RecyclerView.ViewHolder viewHolder;

    public RemoveAnimatorListener2(BaseItemAnimator owner, ViewPropertyAnimator animator, View itemView, RecyclerView.ViewHolder viewHolder) {
        this.owner = owner;
        this.animator = animator;
        this.itemView = itemView;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animator.setListener(null);
        // resetView runs before the removal is reported as finished, so by that point the view's
        // properties are back to normal. For ScaleItemAnimator that means scale 1 on both axes.
        owner.resetView(itemView);
        owner.dispatchRemoveFinished(viewHolder);
        owner.mRemoveAnimations.remove(viewHolder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationPause(Animator animation) {
        super.onAnimationPause(animation);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
    }

    @Override
    public void onAnimationResume(Animator animation) {
        super.onAnimationResume(animation);
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.dispatchRemoveStarting(viewHolder);
    }
}
