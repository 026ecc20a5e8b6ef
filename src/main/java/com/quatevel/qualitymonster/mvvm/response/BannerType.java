/*
 * Enumerates the actions a banner can trigger, each paired with a string code from getValue, for
 * example GOTO_APP_INSTALL with "app_download_and_install"; names and codes differ, so match codes
 * through getValue, not name().
 */
package com.quatevel.qualitymonster.mvvm.response;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public enum BannerType implements Serializable {
    NO_GOTO_CLICK("no_goto_click"),
    GOTO_INNER_WEB("inner_web"),
    GOTO_OUTER_WEB("outer_web"),
    GOTO_APP_STORE("app_store"),
    GOTO_APP_INSTALL("app_download_and_install"),
    GOTO_INNER_APP_PAGE("inner_app_page"),
    GOTO_WX_MINI_PROGRAM("wx_mini_program"),
    GOTO_QQ_GROUP("join_qq_group"),
    GOTO_TOAST("goto_toast");
    
    private final String value;

    BannerType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
