/*
 * Forwards a view click to one of three static handlers on FakeCoolHomeFragment, chosen by the
 * type fixed at construction, with the clicked view passed through to the handler.
 */
package com.quatevel.qualitymonster.home.fragment.fake;

import android.view.View;

public final class FakeCoolHomeViewClickListener implements View.OnClickListener {
    public final FakeCoolHomeFragment fragment;
    // Selects which fragment handler receives the click.
    public final int type;

    public FakeCoolHomeViewClickListener(FakeCoolHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FakeCoolHomeFragment fakeCoolHomeFragment = this.fragment;
        // Type 0 picks onViewClick, type 1 picks onSecondaryViewClick, and any other value, for
        // example 5, picks onTertiaryViewClick.
        switch (i) {
            case 0:
                FakeCoolHomeFragment.onViewClick(fakeCoolHomeFragment, view);
                return;
            case 1:
                FakeCoolHomeFragment.onSecondaryViewClick(fakeCoolHomeFragment, view);
                return;
            default:
                FakeCoolHomeFragment.onTertiaryViewClick(fakeCoolHomeFragment, view);
                return;
        }
    }
}
