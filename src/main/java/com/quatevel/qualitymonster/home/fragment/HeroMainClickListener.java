/*
 * Forwards a click on a HeroMainFragment view to one of two of its handlers, chosen by the
 * constructor index.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class HeroMainClickListener implements View.OnClickListener {
    public final int index;
    public final HeroMainFragment mFragment;

    public HeroMainClickListener(HeroMainFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final HeroMainFragment fragment = this.mFragment;
        // Index 0 forwards to the red pack handler. Any other value forwards to random shuffle, so
        // an unexpected index still does something.
        switch (this.index) {
            case 0:
                HeroMainFragment.forwardRedPackClick(fragment, view);
                break;
            default:
                HeroMainFragment.forwardRandomShuffleClick(fragment, view);
                break;
        }
    }
}
