/*
 * Used as an ErrorDialog button action: asks for the microphone permission with request code 1,
 * whose answer goes to the activity's permission-result callback, then closes the dialog.
 */
package com.meltara.speech.voicereadsdk.dialog;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class RecordPermissionListener implements ErrorDialog.ActionListener {

    public final Activity activity;

    public RecordPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(ErrorDialog dialog) {
        ActivityCompat.requestPermissions(activity, new String[] {Manifest.permission.RECORD_AUDIO}, 1);
        dialog.dismiss();
    }
}
