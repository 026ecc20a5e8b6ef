/*
 * Routes a ProfileFragment view click to one of two of its handlers, chosen by the index given
 * when the listener is created.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class ProfileFragmentThirdClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileFragment mFragment;

    public ProfileFragmentThirdClickListener(ProfileFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final ProfileFragment fragment = this.mFragment;
        // Only 0 runs the first handler. Every other index, including 1, runs the account copy
        // handler.
        switch (this.index) {
            case 0:
                ProfileFragment.openKuaiShou(fragment, view);
                break;
            default:
                ProfileFragment.copyWechatAccount(fragment, view);
                break;
        }
    }
}
