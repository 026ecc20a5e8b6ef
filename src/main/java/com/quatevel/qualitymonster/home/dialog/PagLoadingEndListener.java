/*
 * When the PAG animation in a PagBoxDialog finishes, stops the view and hides the animation layout
 * in favour of the content layout. The other callbacks are empty, so only a natural end triggers
 * the switch.
 */
package com.quatevel.qualitymonster.home.dialog;

import android.view.View;

import org.libpag.PAGView;

public final class PagLoadingEndListener implements PAGView.PAGViewListener {
    public final PagBoxDialog dialog;

    public PagLoadingEndListener(PagBoxDialog pagBoxDialog) {
        this.dialog = pagBoxDialog;
    }

    @Override
    public void onAnimationEnd(PAGView pAGView) {
        // Hiding animationLayout and showing contentLayout must happen together, or the dialog
        // would show both layouts or neither.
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
