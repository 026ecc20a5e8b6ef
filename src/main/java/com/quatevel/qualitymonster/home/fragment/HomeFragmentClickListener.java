/*
 * Sends a click on a HomeFragment view to one of five handlers, picked by the index fixed when the
 * listener is built, so every button shares this class.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment mFragment;

    public HomeFragmentClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final HomeFragment fragment = this.mFragment;
        switch (this.index) {
            // 0 is fluency, 1 CPU info, 2 quick enter and 3 config reset. Any other value,
            // including negative numbers, runs the device model handler.
            case 0:
                HomeFragment.onFluencyClick(fragment, view);
                break;
            case 1:
                HomeFragment.onCpuInfoClick(fragment, view);
                break;
            case 2:
                HomeFragment.onQuickEnterPubgClick(fragment, view);
                break;
            case 3:
                HomeFragment.onConfigResetClick(fragment, view);
                break;
            default:
                HomeFragment.onDeviceModelClick(fragment, view);
                break;
        }
    }
}
