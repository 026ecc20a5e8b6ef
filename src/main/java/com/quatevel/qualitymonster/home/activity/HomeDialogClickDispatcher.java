/*
 * Chooses how a home-screen dialog button click is handled from a case number fixed at
 * construction. Cases 2 to 4 pass the dialog and the pressed button to static handlers in
 * CoolHomeFragment and HomeFragment, and case 1 closes the dialog directly.
 */
package com.quatevel.qualitymonster.home.activity;

import android.content.DialogInterface;

import com.quatevel.qualitymonster.home.fragment.CoolHomeFragment;
import com.quatevel.qualitymonster.home.fragment.HomeFragment;

public final class HomeDialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int caseId;

    public HomeDialogClickDispatcher(int caseId) {
        this.caseId = caseId;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Case 0 only reads DeviceRatioChangeActivity.DEFAULT_VALUE, and values outside 0 to 4
        // reach the empty default, so in both cases this listener takes no action on the click.
        switch (this.caseId) {
            case 0: {
                int mode = DeviceRatioChangeActivity.DEFAULT_VALUE;
                break;
            }
            case 1:
                // The crosshair list dialog's cancel button only closes it.
                dialogInterface.dismiss();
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
            default:
                break;
        }
    }
}
