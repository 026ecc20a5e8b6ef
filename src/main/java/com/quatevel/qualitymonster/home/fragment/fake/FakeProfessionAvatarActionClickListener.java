/*
 * Forwards a view click to one of two static handlers on FakeProfessionAvatarFragment, chosen by
 * the type fixed at construction, with the clicked view passed along.
 */
package com.quatevel.qualitymonster.home.fragment.fake;

import android.view.View;

public final class FakeProfessionAvatarActionClickListener implements View.OnClickListener {
    public final FakeProfessionAvatarFragment fragment;
    // Selects which fragment handler receives the click.
    public final int type;

    public FakeProfessionAvatarActionClickListener(FakeProfessionAvatarFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        FakeProfessionAvatarFragment fakeProfessionAvatarFragment = this.fragment;
        // Only type 0 reaches onActionClick; every other value, negative or large, goes to
        // onSecondaryActionClick, so an unexpected type is never dropped.
        switch (i) {
            case 0:
                FakeProfessionAvatarFragment.onActionClick(fakeProfessionAvatarFragment, view);
                return;
            default:
                FakeProfessionAvatarFragment.onSecondaryActionClick(fakeProfessionAvatarFragment, view);
                return;
        }
    }
}
