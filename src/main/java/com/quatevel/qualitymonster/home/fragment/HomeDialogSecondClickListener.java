/*
 * Passes a dialog button press to one of two HomeFragment permission handlers, chosen by the
 * constructor index, together with the dialog and the pressed button.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.content.DialogInterface;

public final class HomeDialogSecondClickListener implements android.content.DialogInterface.OnClickListener {
    public final int index;
    public final HomeFragment mFragment;

    public HomeDialogSecondClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInstance, int i) {
        final HomeFragment fragment = this.mFragment;
        switch (this.index) {
            // Only 0 picks the UHD handler. Any other index, not only 1, runs the super sound one.
            case 0:
                HomeFragment.onUhdRequestPermission(fragment, dialogInstance, i);
                break;
            default:
                HomeFragment.onSuperSoundRequestPermission(fragment, dialogInstance, i);
                break;
        }
    }
}
