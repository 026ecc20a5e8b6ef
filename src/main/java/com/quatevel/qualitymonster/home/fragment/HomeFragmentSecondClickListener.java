/*
 * Routes a click to one of three HomeFragment handlers, chosen by the constructor index, as a
 * second group beside HomeFragmentClickListener.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class HomeFragmentSecondClickListener implements View.OnClickListener {
    public final int index;
    public final HomeFragment mFragment;

    public HomeFragmentSecondClickListener(HomeFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final HomeFragment fragment = this.mFragment;
        switch (this.index) {
            // 0 runs the mainboard handler and 1 the UHD one. Any other index falls through to the
            // anti-120 FPS handler.
            case 0:
                HomeFragment.onMainBoardClick(fragment, view);
                break;
            case 1:
                HomeFragment.onUhdClick(fragment, view);
                break;
            default:
                HomeFragment.onAnti120FPSClick(fragment, view);
                break;
        }
    }
}
