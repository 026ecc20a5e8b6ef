/*
 * Sends a dialog button press to one of two fragment handlers, chosen by the index fixed at
 * construction. Index 0 goes to HomeFragment's fluency permission handler, and any other value
 * goes to FakeProfessionAvatarFragment's button handler. The fragment is cast to match the index,
 * so the two must agree.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.content.DialogInterface;

import com.quatevel.qualitymonster.base.fragment.BaseFragment;
import com.quatevel.qualitymonster.home.fragment.fake.FakeProfessionAvatarFragment;

public final class BaseFragmentDialogClickListener implements android.content.DialogInterface.OnClickListener {
    public final int index;
    public final BaseFragment mFragment;

    public BaseFragmentDialogClickListener(BaseFragment baseFragment, int i) {
        this.index = i;
        this.mFragment = baseFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInstance, int i) {
        final BaseFragment baseFragment = this.mFragment;
        // Example: with a HomeFragment and index 0, onFluencyRequestPermission runs. The same
        // fragment with index 1 fails the cast with a ClassCastException.
        switch (this.index) {
            case 0:
                HomeFragment.onFluencyRequestPermission((HomeFragment) baseFragment, dialogInstance, i);
                break;
            default:
                FakeProfessionAvatarFragment.onDialogButtonClick((FakeProfessionAvatarFragment) baseFragment, dialogInstance, i);
                break;
        }
    }
}
