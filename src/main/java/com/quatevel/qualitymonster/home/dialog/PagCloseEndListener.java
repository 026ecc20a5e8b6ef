/*
 * Reacts when the PAG animation in an AccountRewardDialog reaches its end: it stops the animation
 * and switches the dialog from its animation layout to its content layout. Start, repeat and
 * cancel do nothing, so a cancelled animation leaves the animation layout visible.
 */
package com.quatevel.qualitymonster.home.dialog;

import android.view.View;

import org.libpag.PAGView;

public final class PagCloseEndListener implements PAGView.PAGViewListener {
    public final AccountRewardDialog dialog;

    public PagCloseEndListener(AccountRewardDialog accountRewardDialog) {
        this.dialog = accountRewardDialog;
    }

    @Override
    public void onAnimationEnd(PAGView pAGView) {
        // The animation is stopped before its layout is hidden, and the content is shown only
        // after that, so only one of the two layouts is visible at a time.
        this.dialog.getBinding().pagView.clearAnimation();
        this.dialog.getBinding().pagView.stop();
        this.dialog.getBinding().animationLayout.setVisibility(View.GONE);
        this.dialog.getBinding().contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationCancel(PAGView pAGView) {
    }

    @Override
    public void onAnimationRepeat(PAGView pAGView) {
    }

    @Override
    public void onAnimationStart(PAGView pAGView) {
    }
}
