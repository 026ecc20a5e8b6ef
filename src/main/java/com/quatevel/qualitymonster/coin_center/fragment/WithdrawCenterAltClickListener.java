/*
 * Passes a view click to one of two static callbacks on WithdrawCenterFragment, along with the
 * fragment captured at construction and the clicked view. caseId 0 selects
 * onViewCreated$lambda$2$lambda$1, and every other value selects onViewCreated$lambda$4.
 */
package com.quatevel.qualitymonster.coin_center.fragment;

import android.view.View;

public final class WithdrawCenterAltClickListener implements View.OnClickListener {
    public final int caseId;
    public final WithdrawCenterFragment fragment;

    public WithdrawCenterAltClickListener(WithdrawCenterFragment withdrawCenterFragment, int caseId) {
        this.caseId = caseId;
        this.fragment = withdrawCenterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The targets are static, so the fragment instance has to be passed to them as an explicit
        // first argument.
        WithdrawCenterFragment withdrawCenterFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                WithdrawCenterFragment.onViewCreated$lambda$2$lambda$1(withdrawCenterFragment, view);
                break;
            default:
                WithdrawCenterFragment.onViewCreated$lambda$4(withdrawCenterFragment, view);
                break;
        }
    }
}
