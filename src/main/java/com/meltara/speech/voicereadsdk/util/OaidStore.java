package com.meltara.speech.voicereadsdk.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The OAIDs this device has had, kept as one comma-joined text in the preferences (local) and in
 * a shared file on external storage.
 */
public class OaidStore {

    public static File externalFile() {
        return new File(Environment.getExternalStorageDirectory(), ".xz_oaid.txt");
    }

    public static String readExternal() {
        return FileHelper.read(externalFile());
    }

    public static String readLocal(Context context) {
        return PreferenceHelper.getPrefs().getString("oaid_list", "");
    }

    /**
     * Saves locally, and on external storage when the app may write there.
     */
    public static void save(Context context, String joined) {
        PreferenceHelper.getPrefs().edit().putString("oaid_list", joined).apply();
        if (PermissionChecker.hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            FileHelper.write(externalFile(), joined, false);
        }
    }

    /**
     * The non-empty ids of a comma-joined text, in order.
     */
    public static List<String> toList(String joined) {
        List<String> ids = new ArrayList<>();
        if (TextUtils.isEmpty(joined)) {
            return ids;
        }
        for (String id : joined.split(",")) {
            if (!TextUtils.isEmpty(id.trim())) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    public static String join(List<String> ids) {
        return TextUtils.join(",", ids);
    }
}
