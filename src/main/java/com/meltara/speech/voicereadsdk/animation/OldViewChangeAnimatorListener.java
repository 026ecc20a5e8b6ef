/*
 * Listener for the old view's half of a change animation started by
 * BaseItemAnimator.animateChangeImpl. On start it reports the change starting for the old holder.
 * On end it detaches itself, undoes the animated properties, reports the change finished, removes
 * the holder from the owner's pendingChanges and lets the owner signal when all animations are
 * done.
 */
package com.meltara.speech.voicereadsdk.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * End listener for the change animation of changeInfo.holder; the view's alpha, translation and
 * scale are reset.
 */
public class OldViewChangeAnimatorListener extends AnimatorListenerAdapter {
    public final BaseItemAnimator owner;
    public final BaseItemAnimator.ItemViewHolder changeInfo;
    public final ViewPropertyAnimator animator;
    public final View itemView;
    public final RecyclerView.ViewHolder viewHolder;

    public OldViewChangeAnimatorListener(BaseItemAnimator owner, BaseItemAnimator.ItemViewHolder changeInfo, ViewPropertyAnimator animator, View itemView, RecyclerView.ViewHolder viewHolder) {
        this.owner = owner;
        this.changeInfo = changeInfo;
        this.animator = animator;
        this.itemView = itemView;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The view's ViewPropertyAnimator is shared by that view's later animations, so this
        // listener is detached first; otherwise it would fire again for them.
        animator.setListener(null);
        owner.clearAnimatedView(itemView);
        // Reported as the old holder (true), matching the start dispatch.
        owner.dispatchChangeFinished(changeInfo.holder, true);
        // Must come before dispatchFinishedWhenDone, or isRunning would still count this holder.
        owner.pendingChanges.remove(changeInfo.holder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.dispatchChangeStarting(changeInfo.holder, true);
    }
}
