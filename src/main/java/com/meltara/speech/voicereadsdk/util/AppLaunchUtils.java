package com.meltara.speech.voicereadsdk.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.request.EventReporter;

import java.util.List;

/**
 * Opening other apps: an app by package, the app store page as a fallback, and the buy target of
 * a mall advert.
 */
public class AppLaunchUtils {

    /** Starts the app's launcher activity; false when it has none or cannot be started. */
    public static boolean launchApp(Context context, String packageName) {
        Intent intent = TextUtils.isEmpty(packageName) ? null
                : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** When the app cannot be opened: its app store page, else a toast. */
    public static void launchAppFallback(Activity activity, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("打开失败，请先安装应用", false);
        }
    }

    /**
     * Opens a mall advert's buy target. Type 1 is a url scheme of the shop app: it needs one of
     * packageNames installed (else unInstallTips is shown). Any other type is a web page, opened in
     * the browser. The opening is reported.
     */
    public static void launchBuy(Activity activity, String logId, int buyUrlType, String buyUrl,
                                 List<String> packageNames, String unInstallTips) {
        String installed = null;
        if (buyUrlType == 1 && packageNames != null) {
            for (String packageName : packageNames) {
                if (PackageUtils.hasLaunchIntent(activity, packageName)) {
                    installed = packageName;
                    break;
                }
            }
        }
        if (buyUrlType == 1 && packageNames != null && !packageNames.isEmpty() && installed == null) {
            ToastUtils.showToast(unInstallTips, false);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(buyUrl));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
            EventReporter.reportAppOpen(PreferenceHelper.getToken(), logId, "", installed == null ? "" : installed);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(TextUtils.isEmpty(unInstallTips) ? "打开失败" : unInstallTips, false);
        }
    }

    public static void openBuyUrl(Activity activity, String logId, int buyUrlType, String buyUrl,
                                  List<String> packageNames, String unInstallTips) {
        launchBuy(activity, logId, buyUrlType, buyUrl, packageNames, unInstallTips);
    }
}
