/*
 * Forwards a view click to one of two static handlers on FakeCoolHomeFragment, chosen by the int
 * type fixed at construction, so one listener class can serve several buttons.
 */
package com.quatevel.qualitymonster.home.fragment.fake;

import android.view.View;

public final class FakeCoolHomeActionClickListener implements View.OnClickListener {
    public final FakeCoolHomeFragment fragment;
    // Selects which fragment handler receives the click.
    public final int type;

    public FakeCoolHomeActionClickListener(FakeCoolHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FakeCoolHomeFragment fakeCoolHomeFragment = this.fragment;
        // Type 0 goes to onActionClick; any other value, including a negative one, falls through
        // to onSecondaryActionClick.
        switch (i) {
            case 0:
                FakeCoolHomeFragment.onActionClick(fakeCoolHomeFragment, view);
                return;
            default:
                FakeCoolHomeFragment.onSecondaryActionClick(fakeCoolHomeFragment, view);
                return;
        }
    }
}
