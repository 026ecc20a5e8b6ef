/*
 * Forwards a ProfileFragment view click to one of three of its handlers, chosen by the constructor
 * index.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class ProfileFragmentSecondClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileFragment mFragment;

    public ProfileFragmentSecondClickListener(ProfileFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final ProfileFragment fragment = this.mFragment;
        // 0 and 1 run two separate group handlers, one that opens the group and one that joins its
        // chat. Any other index falls through to the third handler.
        switch (this.index) {
            case 0:
                ProfileFragment.openQqGroup(fragment, view);
                break;
            case 1:
                ProfileFragment.joinQqGroupChat(fragment, view);
                break;
            default:
                ProfileFragment.openOfficialQq(fragment, view);
                break;
        }
    }
}
