/*
 * Forwards a view click to one of two static handlers on FakeProfessionAvatarFragment, selected by
 * the type given at construction, passing the clicked view through.
 */
package com.quatevel.qualitymonster.home.fragment.fake;

import android.view.View;

public final class FakeProfessionAvatarClickListener implements View.OnClickListener {
    public final FakeProfessionAvatarFragment fragment;
    // Selects which fragment handler receives the click.
    public final int type;

    public FakeProfessionAvatarClickListener(FakeProfessionAvatarFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FakeProfessionAvatarFragment fakeProfessionAvatarFragment = this.fragment;
        // Type 0 goes to onAvatarClick; any other type, such as 1, goes to onSecondaryAvatarClick.
        switch (i) {
            case 0:
                FakeProfessionAvatarFragment.onAvatarClick(fakeProfessionAvatarFragment, view);
                return;
            default:
                FakeProfessionAvatarFragment.onSecondaryAvatarClick(fakeProfessionAvatarFragment, view);
                return;
        }
    }
}
