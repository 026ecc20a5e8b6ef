/*
 * Forwards a view click to one of three static handlers on FakeCoolHomeFragment, picked by the
 * type given at construction, so each button gets its own instance of one class.
 */
package com.quatevel.qualitymonster.home.fragment.fake;

import android.view.View;

public final class FakeCoolHomeClickListener implements View.OnClickListener {
    public final FakeCoolHomeFragment fragment;
    // Selects which fragment handler receives the click.
    public final int type;

    public FakeCoolHomeClickListener(FakeCoolHomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FakeCoolHomeFragment fakeCoolHomeFragment = this.fragment;
        // Types 0 and 1 map to the first two handlers; every other value, such as 2 or -1, reaches
        // onTertiaryHomeClick.
        switch (i) {
            case 0:
                FakeCoolHomeFragment.onHomeClick(fakeCoolHomeFragment, view);
                return;
            case 1:
                FakeCoolHomeFragment.onSecondaryHomeClick(fakeCoolHomeFragment, view);
                return;
            default:
                FakeCoolHomeFragment.onTertiaryHomeClick(fakeCoolHomeFragment, view);
                return;
        }
    }
}
