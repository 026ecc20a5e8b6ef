/*
 * Lists three kinds of IKun content, each carrying a lower-case string that getValue returns, such
 * as "gif" for GIF.
 */
package com.quatevel.qualitymonster.ikun.mvvm.response;

import androidx.annotation.Keep;

@Keep
public enum IKunType {
    WALLPAPER("wallpaper"),
    PORTRAIT("portrait"),
    GIF("gif");
    
    private final String value;

    IKunType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
