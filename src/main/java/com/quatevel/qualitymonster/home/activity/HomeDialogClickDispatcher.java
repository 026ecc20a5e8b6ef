package com.quatevel.qualitymonster.home.activity;

import android.content.DialogInterface;

import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment;
import com.quatevel.qualitymonster.home.fragment.HomeFragment;
import com.quatevel.qualitymonster.ikun.activity.IKunClubActivity;

public final class HomeDialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int caseId;

    public HomeDialogClickDispatcher(int caseId) {
        this.caseId = caseId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.caseId) {
            case 0: {
                int mode = DeviceRatioChangeActivity.DEFAULT_MODE;
                break;
            }
            case 1:
                SightBeadListDialogClickHandler.onDialogClick(dialogInterface, which);
                break;
            case 2:
                CoolHomeFragment.onDialogClick(dialogInterface, which);
                break;
            case 3:
                HomeFragment.onConfirmDialogClick(dialogInterface, which);
                break;
            case 4:
                HomeFragment.onCancelDialogClick(dialogInterface, which);
                break;
            default: {
                int mode = IKunClubActivity.DEFAULT_MODE;
                break;
            }
        }
    }
}
