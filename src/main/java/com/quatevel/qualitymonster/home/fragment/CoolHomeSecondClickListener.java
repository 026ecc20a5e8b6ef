/*
 * Forwards a click to one of two CoolHomeFragment handlers, chosen by the constructor index, so
 * one class serves two buttons.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class CoolHomeSecondClickListener implements View.OnClickListener {
    public final int index;
    public final CoolHomeFragment mFragment;

    public CoolHomeSecondClickListener(CoolHomeFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final CoolHomeFragment fragment = this.mFragment;
        // Only 0 selects the all-unlocking handler. Every other index, not just 1, reaches the
        // super sound handler.
        switch (this.index) {
            case 0:
                CoolHomeFragment.onAllUnLockingClick(fragment, view);
                break;
            default:
                CoolHomeFragment.onSuperSoundClick(fragment, view);
                break;
        }
    }
}
