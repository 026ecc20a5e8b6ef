/*
 * Animates RecyclerView item changes in two phases. The animateX calls only prepare each view and
 * queue the work in the waiting lists. runPendingAnimations then starts removals, moves and
 * changes together, and when any removal ran it posts the additions to start after the remove
 * duration. Each started animation adds its holder to a pending list, and its end listener, which
 * gets this animator, clears that entry (OldViewChangeAnimatorListener does so for the old side of
 * a change), so isRunning stays true while any waiting or pending list is non-empty. endAnimation
 * and endAnimations cut this short.
 */
package com.meltara.speech.voicereadsdk.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView item animator whose add, remove and change animations come from the subclass
 * (scaleIn/OutAnimator, setupAdd/RemoveState, resetView...), built like the library's default
 * animator: the changes are collected, then runPendingAnimations runs removals, moves and changes
 * at once and the additions after the removals. The running ones are kept in pendingAdditions,
 * pendingRemovals (also named mRemoveAnimations), pendingMoves and pendingChanges, which the
 * listeners empty.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    /** A change: holder is the old item, itemView the new one. */
    public static class ItemViewHolder {
        /**
         * endAnimation may set either side to null once that half of the change is finished; the
         * entry is dropped when both are null.
         */
        public RecyclerView.ViewHolder holder;
        public RecyclerView.ViewHolder itemView;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public ItemViewHolder(RecyclerView.ViewHolder holder, RecyclerView.ViewHolder itemView, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.itemView = itemView;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public static class MoveInfo {
        public RecyclerView.ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        public MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * Start delays in ms added to each add or remove animation; both are zero unless set.
     */
    public long addDelay;
    public long removeDelay;

    /**
     * Queued by animateRemove, animateAdd, animateMove and animateChange; emptied by
     * runPendingAnimations or endAnimation.
     */
    public final ArrayList<RecyclerView.ViewHolder> waitingRemovals = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> waitingAdditions = new ArrayList<>();
    public final ArrayList<MoveInfo> waitingMoves = new ArrayList<>();
    public final ArrayList<ItemViewHolder> waitingChanges = new ArrayList<>();

    /**
     * Holders whose animations have started and not yet ended; read by isRunning and
     * endAnimations.
     */
    public final ArrayList<RecyclerView.ViewHolder> pendingAdditions = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    /**
     * The same list object as pendingRemovals, so a change made through either name shows in both.
     */
    public final ArrayList<RecyclerView.ViewHolder> mRemoveAnimations = pendingRemovals;
    public final ArrayList<RecyclerView.ViewHolder> pendingChanges = new ArrayList<>();

    /**
     * Subclass hooks: each receives the view's animate() and returns it with the target properties
     * set. The base class then sets duration, delay and listener.
     */
    public abstract ViewPropertyAnimator scaleInAnimator(ViewPropertyAnimator animator);

    public abstract ViewPropertyAnimator scaleOutAnimator(ViewPropertyAnimator animator);

    /** Puts an item back to its resting scale; true when it did. */
    public abstract boolean resetScale(RecyclerView.ViewHolder holder);

    public abstract ViewPropertyAnimator scaleInChangeAnimator(ViewPropertyAnimator animator);

    public abstract ViewPropertyAnimator scaleOutChangeAnimator(ViewPropertyAnimator animator);

    public abstract void resetView(View view);

    /** The state an added item starts from. */
    public abstract boolean setupAddState(RecyclerView.ViewHolder holder);

    /** The state a removed item ends in. */
    public abstract boolean setupRemoveState(RecyclerView.ViewHolder holder);

    /** Undoes what a change animation did to a view. */
    public void clearAnimatedView(View view) {
        // A change animation may alter alpha and translation, so those go back to rest here;
        // resetView then restores what the subclass changed.
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        resetView(view);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Any animation still on this holder is ended first, so the view starts from a settled
        // state and its finished callback is not lost.
        endAnimation(holder);
        waitingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        // The start state is applied at queue time, so the view already shows the add animation's
        // first frame when it first appears.
        setupAddState(holder);
        waitingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adds the current translation so that a move interrupting another move starts from where
        // the view is drawn. Example: fromY 100 with translationY -20 gives fromY 80.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // Nothing to cover, so the move is reported finished at once. false tells RecyclerView
        // that no runPendingAnimations call is needed for it.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view is shifted back to its old place by translation, and animateMoveImpl animates
        // that translation to 0. Example: fromY 80 and toY 200 give deltaY 120, so translationY
        // starts at -120.
        if (deltaX != 0) {
            view.setTranslationX(-deltaX);
        }
        if (deltaY != 0) {
            view.setTranslationY(-deltaY);
        }
        waitingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        // The same holder on both sides means only the position changed, so it is handled as a
        // move.
        if (oldHolder == newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY);
        }
        endAnimation(oldHolder);
        // newHolder can be null; animateChangeImpl then animates only the old side.
        if (newHolder != null) {
            endAnimation(newHolder);
            resetView(newHolder.itemView);
        }
        waitingChanges.add(new ItemViewHolder(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // Taken before the list is cleared; it decides below whether the additions wait for the
        // removals.
        boolean removals = !waitingRemovals.isEmpty();
        for (RecyclerView.ViewHolder holder : waitingRemovals) {
            animateRemoveImpl(holder);
        }
        waitingRemovals.clear();
        for (MoveInfo move : waitingMoves) {
            animateMoveImpl(move);
        }
        waitingMoves.clear();
        for (ItemViewHolder change : waitingChanges) {
            animateChangeImpl(change);
        }
        waitingChanges.clear();
        if (!waitingAdditions.isEmpty()) {
            // Copied because waitingAdditions is cleared now and can be refilled before the posted
            // runnable runs.
            final List<RecyclerView.ViewHolder> additions = new ArrayList<>(waitingAdditions);
            waitingAdditions.clear();
            Runnable adder = new Runnable() {
                @Override
                public void run() {
                    for (RecyclerView.ViewHolder holder : additions) {
                        animateAddImpl(holder);
                    }
                }
            };
            if (removals) {
                // Posted on the first added view's animation timeline, delayed by the remove
                // duration, so added items appear after removed ones are gone. The delay is
                // getRemoveDuration only; removeDelay is not added to it.
                ViewCompat.postOnAnimationDelayed(additions.get(0).itemView, adder, getRemoveDuration());
            } else {
                adder.run();
            }
        }
    }

    public void animateRemoveImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animator = scaleOutAnimator(view.animate());
        // Registered before start, so isRunning counts this removal until its listener clears it.
        pendingRemovals.add(holder);
        animator.setDuration(getRemoveDuration()).setStartDelay(removeDelay)
                .setListener(new RemoveAnimatorListener2(this, animator, view, holder)).start();
    }

    public void animateAddImpl(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        ViewPropertyAnimator animator = scaleInAnimator(view.animate());
        pendingAdditions.add(holder);
        animator.setDuration(getAddDuration()).setStartDelay(addDelay)
                .setListener(new AddAnimatorResetListener(this, view, animator, holder)).start();
    }

    public void animateMoveImpl(MoveInfo move) {
        View view = move.holder.itemView;
        ViewPropertyAnimator animator = view.animate();
        // Only axes with a non-zero distance got a translation in animateMove, so only those are
        // animated back to 0.
        if (move.toX - move.fromX != 0) {
            animator.translationX(0);
        }
        if (move.toY - move.fromY != 0) {
            animator.translationY(0);
        }
        pendingMoves.add(move.holder);
        animator.setDuration(getMoveDuration())
                .setListener(new MoveAnimatorListener(this, move.holder, move.toX - move.fromX, view, move.toY - move.fromY, animator)).start();
    }

    public void animateChangeImpl(ItemViewHolder change) {
        // Each side of a change runs its own animator with its own pending entry, so one change
        // can put two holders in pendingChanges.
        if (change.holder != null) {
            View oldView = change.holder.itemView;
            // The duration is set before the subclass hook, which may override it.
            ViewPropertyAnimator oldAnimator = scaleOutChangeAnimator(oldView.animate().setDuration(getChangeDuration()));
            pendingChanges.add(change.holder);
            oldAnimator.setListener(new OldViewChangeAnimatorListener(this, change, oldAnimator, oldView, change.holder)).start();
        }
        if (change.itemView != null) {
            View newView = change.itemView.itemView;
            ViewPropertyAnimator newAnimator = scaleInChangeAnimator(newView.animate().setDuration(getChangeDuration()));
            pendingChanges.add(change.itemView);
            newAnimator.setListener(new ChangeAnimatorListener(this, newAnimator, newView, change)).start();
        }
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
        View view = item.itemView;
        view.animate().cancel();
        // Walks backwards so that removing an entry does not skip the next one.
        for (int i = waitingMoves.size() - 1; i >= 0; i--) {
            if (waitingMoves.get(i).holder == item) {
                // A queued move still carries its offset translation; clearing it puts the view
                // straight at its new layout position.
                view.setTranslationX(0);
                view.setTranslationY(0);
                dispatchMoveFinished(item);
                waitingMoves.remove(i);
            }
        }
        for (int i = waitingChanges.size() - 1; i >= 0; i--) {
            ItemViewHolder change = waitingChanges.get(i);
            if (change.holder == item || change.itemView == item) {
                clearAnimatedView(view);
                // The boolean tells RecyclerView whether this holder is the old item (true) or the
                // new one.
                dispatchChangeFinished(item, change.holder == item);
                if (change.holder == item) {
                    change.holder = null;
                } else {
                    change.itemView = null;
                }
                // The entry stays until both of its holders are ended, because the other side may
                // still be queued.
                if (change.holder == null && change.itemView == null) {
                    waitingChanges.remove(i);
                }
            }
        }
        // remove returns true only if the holder was still queued, so each queued removal or
        // addition gets one finished callback here. Animations that had already started are ended
        // by their listeners after the cancel above.
        if (waitingRemovals.remove(item)) {
            setupRemoveState(item);
            resetView(view);
            dispatchRemoveFinished(item);
        }
        if (waitingAdditions.remove(item)) {
            resetScale(item);
            resetView(view);
            dispatchAddFinished(item);
        }
        // Checked after every end, so the finished signal goes out once the last list empties.
        dispatchFinishedWhenDone();
    }

    @Override
    public boolean isRunning() {
        // Waiting lists hold queued work that has not started; pending lists hold started
        // animations that have not ended.
        return !waitingRemovals.isEmpty() || !waitingAdditions.isEmpty() || !waitingMoves.isEmpty()
                || !waitingChanges.isEmpty() || !pendingAdditions.isEmpty() || !pendingRemovals.isEmpty()
                || !pendingMoves.isEmpty() || !pendingChanges.isEmpty();
    }

    /** Tells RecyclerView all animations ended once nothing runs any more. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    @Override
    public void endAnimations() {
        // Each loop walks a copy, because endAnimation removes entries from the list being walked.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(waitingRemovals)) {
            endAnimation(holder);
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(waitingAdditions)) {
            endAnimation(holder);
        }
        for (MoveInfo move : new ArrayList<>(waitingMoves)) {
            endAnimation(move.holder);
        }
        for (ItemViewHolder change : new ArrayList<>(waitingChanges)) {
            if (change.holder != null) {
                endAnimation(change.holder);
            }
            if (change.itemView != null) {
                endAnimation(change.itemView);
            }
        }
        // Animations that have started are only cancelled here; cancelling runs their end
        // listeners.
        for (List<RecyclerView.ViewHolder> running : new List[]{pendingAdditions, pendingRemovals, pendingMoves, pendingChanges}) {
            for (RecyclerView.ViewHolder holder : new ArrayList<>(running)) {
                holder.itemView.animate().cancel();
            }
        }
        // Sent whether or not anything was still running.
        dispatchAnimationsFinished();
    }
}
