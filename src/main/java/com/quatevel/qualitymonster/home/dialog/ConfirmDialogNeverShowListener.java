/*
 * Saves a checkbox's checked state as the "confirm_dialog_never_show" flag in the "data" shared
 * preferences each time it changes, so the flag always holds the user's latest choice.
 */
package com.quatevel.qualitymonster.home.dialog;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import deviceinfo.AppUtils;

public final class ConfirmDialogNeverShowListener implements CompoundButton.OnCheckedChangeListener {

    public ConfirmDialogNeverShowListener() {
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharedPreferences preferences = AppUtils.getContext().getSharedPreferences("data", 0);
        SharedPreferences.Editor edit = preferences.edit();
        // apply() writes to disk in the background, so the click handler returns at once.
        edit.putBoolean("confirm_dialog_never_show", z).apply();
    }
}
