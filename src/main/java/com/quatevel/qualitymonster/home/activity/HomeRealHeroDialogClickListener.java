/*
 * Handles a dialog button click according to a case number given at construction: case 1 goes to
 * HomeFragment.onCloseDialogClick, case 2 to FreeTrialClickHandler.onDialogClick and case 3 to
 * FakeCoolHomeFragment.onNoticeDialogClick.
 */
package com.quatevel.qualitymonster.home.activity;

import android.content.DialogInterface;

import com.quatevel.qualitymonster.home.fragment.FreeTrialClickHandler;
import com.quatevel.qualitymonster.home.fragment.HomeFragment;
import com.quatevel.qualitymonster.home.fragment.fake.FakeCoolHomeFragment;

public final class HomeRealHeroDialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;

    public HomeRealHeroDialogClickListener(int caseId) {
        this.caseId = caseId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Case 0 only reads a constant, and values outside 0 to 3 fall into the empty default, so
        // for those values this listener neither forwards the click nor closes the dialog.
        switch (this.caseId) {
            case 0: {
                int mode = DeviceRatioChangeActivity.DEFAULT_VALUE;
                break;
            }
            case 1:
                HomeFragment.onCloseDialogClick(dialogInterface, which);
                break;
            case 2:
                FreeTrialClickHandler.onDialogClick(dialogInterface, which);
                break;
            case 3:
                FakeCoolHomeFragment.onNoticeDialogClick(dialogInterface, which);
                break;
            default:
                break;
        }
    }
}
