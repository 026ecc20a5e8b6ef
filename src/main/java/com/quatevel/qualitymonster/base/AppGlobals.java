/*
 * Process-wide mutable holders for app configuration; only config has a default, so the other info
 * fields stay null until something assigns them.
 */
package com.quatevel.qualitymonster.base;

import com.quatevel.qualitymonster.mvvm.response.AppConfigInfo;
import com.quatevel.qualitymonster.mvvm.response.AppRedPackageInfo;
import com.quatevel.qualitymonster.mvvm.response.AppStoreChannelKey;
import com.quatevel.qualitymonster.mvvm.response.AppVersionControlInfo;

public final class AppGlobals {

    /**
     * Starts from a config built with "NO", so hasRealInStore has a non-null config to read before
     * any other is assigned.
     */
    public static AppConfigInfo config = new AppConfigInfo("NO");

    public static AppVersionControlInfo appVersionControlInfo;

    public static AppRedPackageInfo appRedPackageInfo;

    public static Boolean flag = false;

    public static AppStoreChannelKey appStoreChannelKey;

    /** The store check on the current config (AboutActivity and CardNumPurchaseActivity call it here). */
    public static boolean hasRealInStore() {
        return config.hasRealInStore();
    }
}
