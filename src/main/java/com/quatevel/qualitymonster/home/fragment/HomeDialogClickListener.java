/*
 * Answers a dialog button by running one of three HomeFragment permission handlers, chosen by the
 * index fixed at construction.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.content.DialogInterface;

public final class HomeDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int index;
    public final HomeFragment mFragment;

    public HomeDialogClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInstance, int i) {
        final HomeFragment fragment = this.mFragment;
        switch (this.index) {
            // 0 is config reset and 1 is all unlock. Every other index goes to the anti-120 FPS
            // handler.
            case 0:
                HomeFragment.onConfigResetRequestPermission(fragment, dialogInstance, i);
                break;
            case 1:
                HomeFragment.onAllUnlockRequestPermission(fragment, dialogInstance, i);
                break;
            default:
                HomeFragment.onAnti120FPSRequestPermission(fragment, dialogInstance, i);
                break;
        }
    }
}
