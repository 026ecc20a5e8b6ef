/*
 * Reloads through ReloadHolder's helper whenever the dialog it is attached to is dismissed,
 * whatever caused the dismissal.
 */
package com.meltara.speech.voicereadsdk.easytask;

import android.content.DialogInterface;

import com.meltara.speech.voicereadsdk.util.ReloadHolder;

public class ExitOnDismissListener implements DialogInterface.OnDismissListener {

    public ExitOnDismissListener(EasilyTaskBaseActivity activity) {
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ReloadHolder.InstanceHolder.helper.reloadExperience();
    }

}
