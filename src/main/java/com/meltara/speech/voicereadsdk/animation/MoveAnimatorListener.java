/*
 * Listener for an item's move animation that reports the start and the end of the move to the
 * owning BaseItemAnimator. When the move ends, it removes the holder from pendingMoves before
 * asking the owner to check whether all work has finished.
 */
package com.meltara.speech.voicereadsdk.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class MoveAnimatorListener extends AnimatorListenerAdapter {
    public final BaseItemAnimator owner;
    public final RecyclerView.ViewHolder viewHolder;
    public final int fromX;
    public final View itemView;
    public final int fromY;
    public final ViewPropertyAnimator animator;

    public MoveAnimatorListener(BaseItemAnimator owner, RecyclerView.ViewHolder viewHolder, int fromX, View itemView, int fromY, ViewPropertyAnimator animator) {
        this.owner = owner;
        this.viewHolder = viewHolder;
        this.fromX = fromX;
        this.itemView = itemView;
        this.fromY = fromY;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only axes with a non-zero from value are set back to zero translation. With fromX 0 and
        // fromY -48, for example, only translationY is cleared and translationX is left as it is.
        if (fromX != 0) itemView.setTranslationX(0);
        if (fromY != 0) itemView.setTranslationY(0);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is removed before dispatching so that the view's reused animator does not
        // call back into this holder's bookkeeping later.
        animator.setListener(null);
        owner.dispatchMoveFinished(viewHolder);
        owner.pendingMoves.remove(viewHolder);
        owner.dispatchFinishedWhenDone();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.dispatchMoveStarting(viewHolder);
    }
}
