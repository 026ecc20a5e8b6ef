/*
 * Routes a view click to one of three CoolHomeFragment handlers, chosen by the index given when
 * the listener is created.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class CoolHomeThirdClickListener implements View.OnClickListener {
    public final int index;
    public final CoolHomeFragment mFragment;

    public CoolHomeThirdClickListener(CoolHomeFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final CoolHomeFragment fragment = this.mFragment;
        // 0 is unlock all and 1 is UHD 120. Any other value, for example 2 or 7, runs the fluency
        // 120 handler.
        switch (this.index) {
            case 0:
                CoolHomeFragment.onUnlockAllClick(fragment, view);
                break;
            case 1:
                CoolHomeFragment.onUHD120Click(fragment, view);
                break;
            default:
                CoolHomeFragment.onFluency120Click(fragment, view);
                break;
        }
    }
}
