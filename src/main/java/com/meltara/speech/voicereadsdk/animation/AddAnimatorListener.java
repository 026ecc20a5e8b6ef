/*
 * Listener for an item's add animation that reports the start and the end of the add to the owning
 * BaseItemAnimator. On cancel it only restores full opacity, so a cancelled add never leaves the
 * item partly faded.
 */
package com.meltara.speech.voicereadsdk.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class AddAnimatorListener extends AnimatorListenerAdapter {
    public final BaseItemAnimator owner;
    public final RecyclerView.ViewHolder viewHolder;
    public final View itemView;
    public final ViewPropertyAnimator animator;

    public AddAnimatorListener(BaseItemAnimator owner, RecyclerView.ViewHolder viewHolder, View itemView, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.itemView = itemView;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        itemView.setAlpha(1);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clearing the listener first keeps the view's reused ViewPropertyAnimator from calling
        // this object again on a later animation. The holder then leaves pendingAdditions before
        // dispatchFinishedWhenDone runs, so it no longer counts as pending.
        animator.setListener(null);
        owner.dispatchAddFinished(viewHolder);
        owner.pendingAdditions.remove(viewHolder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.dispatchAddStarting(viewHolder);
    }
}
