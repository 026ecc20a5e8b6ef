// Stand-in for Umeng's common UMConfigure: accepts the init call and log switch, starts nothing
// and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }
}
