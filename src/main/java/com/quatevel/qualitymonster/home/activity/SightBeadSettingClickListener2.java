/*
 * Passes a view click, together with the activity given at construction, to a red-setting handler:
 * caseId 0 calls RedAssistClickHandler.onRedAssistClick and every other value calls
 * RedCenterClickHandler.onRedCenterClick.
 */
package com.quatevel.qualitymonster.home.activity;

import android.view.View;

public final class SightBeadSettingClickListener2 implements View.OnClickListener {
    public final int caseId;
    public final SightBeadSettingActivity activity;

    public SightBeadSettingClickListener2(SightBeadSettingActivity sightBeadSettingActivity, int caseId) {
        this.caseId = caseId;
        this.activity = sightBeadSettingActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches give the static handlers this same activity reference.
        SightBeadSettingActivity sightBeadSettingActivity = this.activity;
        switch (this.caseId) {
            case 0:
                RedAssistClickHandler.onRedAssistClick(sightBeadSettingActivity, view);
                break;
            default:
                RedCenterClickHandler.onRedCenterClick(sightBeadSettingActivity, view);
                break;
        }
    }
}
