/*
 * Routes a dialog button press to one of two static handlers on FakeCoolHomeFragment, chosen by
 * the type set at construction, passing the dialog and the pressed button index along unchanged.
 */
package com.quatevel.qualitymonster.home.fragment.fake;

import android.content.DialogInterface;

public final class FakeCoolHomeDialogClickListener implements DialogInterface.OnClickListener {
    public final FakeCoolHomeFragment fragment;
    // Selects which fragment handler receives the click.
    public final int type;

    public FakeCoolHomeDialogClickListener(FakeCoolHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.type;
        FakeCoolHomeFragment fakeCoolHomeFragment = this.fragment;
        // The switch reads this listener's type, not the button index i; type 0 picks
        // onDialogClick and any other value picks onSecondaryDialogClick.
        switch (i2) {
            case 0:
                FakeCoolHomeFragment.onDialogClick(fakeCoolHomeFragment, dialogInterface, i);
                return;
            default:
                FakeCoolHomeFragment.onSecondaryDialogClick(fakeCoolHomeFragment, dialogInterface, i);
                return;
        }
    }
}
