/*
 * Listener for an item's add animation that, on cancel, hands the view to the owner's resetView
 * instead of only restoring alpha. That way a subclass such as ScaleItemAnimator puts its own
 * properties, like scale, back to normal. Start and end are reported to the owner in the same way
 * as in the plain add listener. The pause, repeat and resume overrides only call the adapter's
 * empty defaults.
 */
package com.meltara.speech.voicereadsdk.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class AddAnimatorResetListener extends AnimatorListenerAdapter {
    public final BaseItemAnimator owner;
    public final View itemView;
    public final ViewPropertyAnimator animator;
    public final RecyclerView.ViewHolder viewHolder;

    public AddAnimatorResetListener(BaseItemAnimator owner, View itemView, ViewPropertyAnimator animator, RecyclerView.ViewHolder viewHolder) {
        this.owner = owner;
        this.itemView = itemView;
        this.animator = animator;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Per the Animator contract, a cancel is followed by onAnimationEnd, so the
        // pending-addition bookkeeping below still runs after a cancel.
        owner.resetView(itemView);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Detaching from the shared per-view animator before dispatching stops this listener from
        // firing for the next animation on the same view.
        animator.setListener(null);
        owner.dispatchAddFinished(viewHolder);
        owner.pendingAdditions.remove(viewHolder);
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
        owner.dispatchAddStarting(viewHolder);
    }
}
