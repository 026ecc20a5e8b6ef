/*
 * Sends a click on a ProfileFragment view to one of four of its handlers, chosen by the index
 * fixed at construction.
 */
package com.quatevel.qualitymonster.home.fragment;

import android.view.View;

public final class ProfileFragmentFirstClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileFragment mFragment;

    public ProfileFragmentFirstClickListener(ProfileFragment fragment, int index) {
        this.index = index;
        this.mFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        final ProfileFragment fragment = this.mFragment;
        // 0 opens the task hall and 2 the withdraw center, while 1 goes to its own open handler.
        // Any other value, including negative ones, opens the about page.
        switch (this.index) {
            case 0:
                ProfileFragment.openTaskHall(fragment, view);
                break;
            case 1:
                ProfileFragment.openDouYin(fragment, view);
                break;
            case 2:
                ProfileFragment.openWithdrawCenter(fragment, view);
                break;
            default:
                ProfileFragment.openAboutPage(fragment, view);
                break;
        }
    }
}
