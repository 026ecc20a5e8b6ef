/*
 * Click handler whose behaviour is fixed by the integer given at construction: 0 does nothing, 1
 * shows a long snackbar anchored on the clicked view, and any other value dismisses the float
 * window tagged "sightBeadFloatTag" without passing true to dismiss.
 */
package com.quatevel.module_mushroom_star.activity;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import app.floatwindow.FloatManager;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;

    public void onClick(View it) {
        switch (action) {
            case 0:
                // 无操作
                return;
            case 1:
                Snackbar.make(it, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", (View.OnClickListener) null).show();
                break;
            default:
                // Turns the floating crosshair off.
                FloatManager.dismiss("sightBeadFloatTag", false);
                break;
        }
    }

    public ActionClickListener(int action) {
        this.action = action;
    }
}
