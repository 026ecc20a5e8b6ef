/*
 * When the PAG animation in a BoxDialog reaches its end, stops it and reveals the dialog's content
 * layout in place of its animation layout. Start, repeat and cancel are ignored.
 */
package com.quatevel.qualitymonster.home.dialog;

import android.view.View;

import org.libpag.PAGView;

public final class PagResultEndListener implements PAGView.PAGViewListener {
    public final BoxDialog dialog;

    public PagResultEndListener(BoxDialog boxDialog) {
        this.dialog = boxDialog;
    }

    @Override
    public void onAnimationEnd(PAGView pAGView) {
        // Each step fetches the binding again from the dialog, so the dialog must still hold its
        // binding when the animation ends.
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
