/*
 * Sends a click on the sight bead settings screen to a green-setting handler, passing along the
 * activity captured at construction and the clicked view. caseId 0 goes to GreenCenterClickHandler
 * and any other value goes to GreenAssistClickHandler.
 */
package com.quatevel.qualitymonster.home.activity;

import android.view.View;

public final class SightBeadSettingAltClickListener implements View.OnClickListener {
    /**
     * This is set once, and every value other than 0 behaves the same way.
     */
    public final int caseId;
    public final SightBeadSettingActivity activity;

    public SightBeadSettingAltClickListener(SightBeadSettingActivity sightBeadSettingActivity, int caseId) {
        this.caseId = caseId;
        this.activity = sightBeadSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SightBeadSettingActivity sightBeadSettingActivity = this.activity;
        switch (this.caseId) {
            case 0:
                GreenCenterClickHandler.onGreenCenterClick(sightBeadSettingActivity, view);
                break;
            default:
                GreenAssistClickHandler.onGreenAssistClick(sightBeadSettingActivity, view);
                break;
        }
    }
}
