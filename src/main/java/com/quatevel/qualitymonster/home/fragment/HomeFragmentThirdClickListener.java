/*
 * Forwards a HomeFragment view click to one of three handlers, chosen by the index fixed at
 * construction.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class HomeFragmentThirdClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment mFragment;

    public HomeFragmentThirdClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final HomeFragment fragment = this.mFragment;
        switch (this.index) {
            // 0 is all unlock and 1 super sound. Any other value, for example 2, runs the super
            // gyro handler.
            case 0:
                HomeFragment.onAllUnlockClick(fragment, view);
                break;
            case 1:
                HomeFragment.onSuperSoundClick(fragment, view);
                break;
            default:
                HomeFragment.onSuperGyroClick(fragment, view);
                break;
        }
    }
}
