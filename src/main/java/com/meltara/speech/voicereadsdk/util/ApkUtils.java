package com.meltara.speech.voicereadsdk.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public class ApkUtils {

    /**
     * Whether the host app is a debuggable build.
     */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The package name of the APK file at path, or null when it is no APK.
     */
    public static String getApkPackageName(Context context, String path) {
        android.content.pm.PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? null : info.packageName;
    }
}
