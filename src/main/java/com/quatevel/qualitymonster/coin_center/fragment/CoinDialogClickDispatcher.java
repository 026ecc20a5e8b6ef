/*
 * Sends a dialog button click to a handler chosen by a case number that is fixed at construction,
 * so one listener class can serve dialogs in the coin center, home and fake fragments. Case 1
 * closes the dialog itself. Cases 2 to 7 pass the dialog and the pressed button to a static
 * handler, and any other value, including negatives and numbers above 7, goes to
 * FakeProfessionAvatarFragment.
 */
package com.quatevel.qualitymonster.coin_center.fragment;

import android.content.DialogInterface;

import com.quatevel.qualitymonster.home.adapter.SightBeadClickHandler;
import com.quatevel.qualitymonster.home.fragment.MonsterBlogOnlineFragment.BlogInfoDownloadHandler;
import com.quatevel.qualitymonster.home.fragment.HomeFragment;
import com.quatevel.qualitymonster.home.fragment.fake.FakeCoolHomeFragment;
import com.quatevel.qualitymonster.home.fragment.fake.FakeProfessionAvatarFragment;

public final class CoinDialogClickDispatcher implements DialogInterface.OnClickListener {
    /**
     * This is set once, so an instance sends every click it gets to the same branch.
     */
    public final int caseId;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // For example, new CoinDialogClickDispatcher(5) sends each click to
        // HomeFragment.onHintDialogClick, while caseId 9 falls to the default branch.
        switch (this.caseId) {
            case 0:
                // The withdraw center's permission prompt: "取消" does nothing.
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            case 2:
                SightBeadClickHandler.onCancelClick(dialogInterface, which);
                break;
            case 3:
                HomeFragment.onTipsDialogClick(dialogInterface, which);
                break;
            case 4:
                HomeFragment.onNoticeDialogClick(dialogInterface, which);
                break;
            case 5:
                HomeFragment.onHintDialogClick(dialogInterface, which);
                break;
            case 6:
                BlogInfoDownloadHandler.onDialogClick(dialogInterface, which);
                break;
            case 7:
                FakeCoolHomeFragment.onTipsDialogClick(dialogInterface, which);
                break;
            default:
                FakeProfessionAvatarFragment.onDialogClick(dialogInterface, which);
                break;
        }
    }

    public CoinDialogClickDispatcher(int caseId) {
        this.caseId = caseId;
    }
}
