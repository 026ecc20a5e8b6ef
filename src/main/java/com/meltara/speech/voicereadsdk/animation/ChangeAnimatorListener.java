/*
 * Reacts to one item change animation run through a ViewPropertyAnimator and reports its start and
 * end back to the owning BaseItemAnimator. When the animation ends, the listener detaches itself
 * and resets the animated view. It then reports completion, drops the item from the owner's
 * pending changes and lets the owner check whether all its animations have finished.
 */
package com.meltara.speech.voicereadsdk.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ChangeAnimatorListener extends AnimatorListenerAdapter {
    public final BaseItemAnimator.ItemViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animator;
    public final BaseItemAnimator owner;

    public ChangeAnimatorListener(BaseItemAnimator owner, ViewPropertyAnimator animator, View view, BaseItemAnimator.ItemViewHolder holder) {
        this.owner = owner;
        this.animator = animator;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.dispatchChangeStarting(holder.itemView,false);
        owner.getClass();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        owner.getClass();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Cleared first because a view keeps one ViewPropertyAnimator whose listener persists, so
        // a later animation on the same view would otherwise call this listener again.
        animator.setListener(null);
        owner.clearAnimatedView(view);
        owner.dispatchChangeFinished(holder.itemView,false);
        // Must come before dispatchFinishedWhenDone, so that check no longer counts this item as
        // pending.
        owner.pendingChanges.remove(holder.itemView);
        owner.dispatchFinishedWhenDone();
        owner.getClass();
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        owner.getClass();
    }


    @Override
    public void onAnimationPause(Animator animation) {
        super.onAnimationPause(animation);
        owner.getClass();
    }

    @Override
    public void onAnimationResume(Animator animation) {
        super.onAnimationResume(animation);
        owner.getClass();
    }

}
