/*
 * Installs an APK file through the system installer, and answers whether another package has a
 * launcher entry and whether it is enabled. buildInstallIntent builds the view intent. installApk
 * checks the file first, then starts the intent and swallows any failure to start it.
 */
package com.meltara.speech.voicereadsdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;

public class PackageUtils {

    /**
     * Does nothing if the file is missing. An exception while building or starting the intent,
     * such as no activity to handle it, is only printed.
     */
    public static void installApk(Context context, String filePath) {
        if (!FileHelper.isFileExists(filePath)) {
            return;
        }
        try {
            context.startActivity(buildInstallIntent(context, filePath));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the package is installed and exposes a launch intent; null gives false.
     */
    public static boolean hasLaunchIntent(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * False for an empty name, a package that is not installed (the lookup throws) or a disabled
     * app.
     */
    public static boolean isAppEnabled(Context context, String pkgName) {
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(pkgName, 0);
            return info.enabled;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Throws a RuntimeException wrapping FileNotFoundException when the file is absent.
     * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the intent.
     */
    public static Intent buildInstallIntent(Context context, String filePath) {
        File apkFile = new File(filePath);

        if (!apkFile.exists()) {
            throw new RuntimeException(new FileNotFoundException(filePath));
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);

        Uri apkUri;

        // 此处兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 如果SDK版本>=24，即：Build.VERSION.SDK_INT >= 24，使用FileProvider兼容安装apk
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a FileProvider declared under the package name plus
            // ".SpeechFileProvider", or getUriForFile throws.
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".SpeechFileProvider", apkFile);
        } else {
            apkUri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        return intent;
    }
}
