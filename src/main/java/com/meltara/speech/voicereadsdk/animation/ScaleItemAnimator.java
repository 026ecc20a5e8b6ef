/*
 * Item animator that animates RecyclerView items by scaling them on the Y axis, the X axis or
 * both. The axis choice comes from the ordinal of the ItemAnimatorType passed to the constructor.
 * Adds start at scale 0 on the chosen axes and animate to 1, and scale-out animations go to 0.
 * resetView and resetScale always return both axes to 1. The four animator builders return the
 * same ViewPropertyAnimator with the target scale applied, so callers can keep chaining on it.
 */
package com.meltara.speech.voicereadsdk.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class ScaleItemAnimator extends BaseItemAnimator {

    public ItemAnimatorType scaleType;

    public ScaleItemAnimator(ItemAnimatorType itemAnimatorType) {
        this.scaleType = itemAnimatorType;
    }

    @Override
    public ViewPropertyAnimator scaleInAnimator(ViewPropertyAnimator animator) {
        // Ordinal 0 scales Y only, 1 scales X only, and 2 scales both. Any other ordinal returns
        // the animator untouched, so nothing is scaled.
        switch (scaleType.ordinal()) {
            case 0:
                return animator.scaleY(1);
            case 1:
                return animator.scaleX(1);
            case 2:
                return animator.scaleX(1).scaleY(1);
        }
        return animator;
    }

    @Override
    public ViewPropertyAnimator scaleOutAnimator(ViewPropertyAnimator animator) {
        switch (scaleType.ordinal()) {
            case 0:
                return animator.scaleY(0);
            case 1:
                return animator.scaleX(0);
            case 2:
                return animator.scaleX(0).scaleY(0);
        }
        return animator;
    }

    @Override
    public boolean resetScale(RecyclerView.ViewHolder holder) {
        // Both axes are reset whatever scaleType is, since setting an axis that was never changed
        // back to 1 has no effect.
        holder.itemView.setScaleX(1);
        holder.itemView.setScaleY(1);
        return true;
    }

    @Override
    public ViewPropertyAnimator scaleInChangeAnimator(ViewPropertyAnimator animator) {
        switch (scaleType.ordinal()) {
            case 0:
                return animator.scaleY(1);
            case 1:
                return animator.scaleX(1);
            case 2:
                return animator.scaleX(1).scaleY(1);
        }
        return animator;
    }

    @Override
    public ViewPropertyAnimator scaleOutChangeAnimator(ViewPropertyAnimator animator) {
        switch (scaleType.ordinal()) {
            case 0:
                return animator.scaleY(0);
            case 1:
                return animator.scaleX(0);
            case 2:
                return animator.scaleX(0).scaleY(0);
        }
        return animator;
    }

    @Override
    public void resetView(View view) {
        view.setScaleX(1);
        view.setScaleY(1);
    }

    @Override
    public boolean setupAddState(RecyclerView.ViewHolder holder) {
        // With the pivot at the left edge and at pivotY equal to the height, the item grows from
        // its bottom-left corner. A view 120 px tall, for example, pivots at (0, 120). If the view
        // has not been laid out yet, getHeight is 0 and the pivot falls on the top-left corner.
        holder.itemView.setPivotX(0);
        holder.itemView.setPivotY(holder.itemView.getHeight());
        switch (scaleType.ordinal()) {
            case 0:
                holder.itemView.setScaleY(0);
                break;
            case 1:
                holder.itemView.setScaleX(0);
                break;
            case 2:
                holder.itemView.setScaleX(0);
                holder.itemView.setScaleY(0);
                break;
        }
        return true;
    }

    @Override
    public boolean setupRemoveState(RecyclerView.ViewHolder holder) {
        switch (scaleType.ordinal()) {
            case 0:
                holder.itemView.setScaleY(0);
                break;
            case 1:
                holder.itemView.setScaleX(0);
                break;
            case 2:
                holder.itemView.setScaleX(0);
                holder.itemView.setScaleY(0);
                break;
        }
        return true;
    }
}
