/*
 * Maps toast positions to android.view.Gravity flags; LEFT and RIGHT use START and END, so they
 * follow layout direction and swap sides in right-to-left layouts.
 */
package com.quatevel.qualitymonster.base.toast;

import android.view.Gravity;

public enum ToastGravity {

    CENTER(Gravity.CENTER),
    BOTTOM(Gravity.BOTTOM),
    TOP(Gravity.TOP),
    LEFT(Gravity.START),
    RIGHT(Gravity.END),
    ;

    private int value;

    ToastGravity(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
