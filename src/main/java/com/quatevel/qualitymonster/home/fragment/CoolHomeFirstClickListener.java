/*
 * Sends a view click to one of four CoolHomeFragment handlers, chosen by the index fixed at
 * construction, so each button gets its own instance of this one class.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class CoolHomeFirstClickListener implements View.OnClickListener {
    public final int index;
    public final CoolHomeFragment mFragment;

    public CoolHomeFirstClickListener(CoolHomeFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final CoolHomeFragment fragment = this.mFragment;
        // 0 is free card, 1 red pack and 2 anti-120. Any other value, including a negative one,
        // falls through to quick enter.
        switch (this.index) {
            case 0:
                CoolHomeFragment.onFreeCardClick(fragment, view);
                break;
            case 1:
                CoolHomeFragment.onRedPackClick(fragment, view);
                break;
            case 2:
                CoolHomeFragment.onAnti120Click(fragment, view);
                break;
            default:
                CoolHomeFragment.onQuickEnterClick(fragment, view);
                break;
        }
    }
}
