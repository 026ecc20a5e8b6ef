/*
 * Keeps one device UUID in the shared preferences and in hidden .xz.txt files, so repeated calls
 * return the same value. With write-storage permission it reads three files, at the external
 * storage root and in its Android and DCIM folders. Without that permission it reads only a file
 * in the app's external documents folder. A UUID found in the files wins and is copied into the
 * preferences. Otherwise the preference value is written out to the files, and if neither exists a
 * random UUID is created and stored in both. resolveUuid also makes the files it reads agree with
 * each other.
 */
package com.meltara.speech.voicereadsdk.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Keeps a device UUID in files and in the preferences and keeps the copies in sync.
 */
public class UuidStore {

    public static String getMinorUuid(Context context) {
        List<File> documentFiles = Collections.singletonList(new File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), ".xz.txt"));

        if (PermissionChecker.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            String storage = Environment.getExternalStorageDirectory().getAbsolutePath();
            List<File> externalStorageFiles = Arrays.asList(
                    new File(storage, ".xz.txt"),
                    new File(storage + File.separator + "Android", ".xz.txt"),
                    new File(storage + File.separator + "DCIM", ".xz.txt")
            );
            // Only the three shared-storage files are read here; the documents file is written
            // only when the UUID comes from the preferences or is newly made.
            String fileUuid = resolveUuid(externalStorageFiles);
            String prefUuid = PreferenceHelper.getPrefs().getString("minor_uuid", "");

            if (!TextUtils.isEmpty(fileUuid)) {
                // Files that hold a UUID different from the preference win: it is returned and the
                // preference is updated to match.
                if (!TextUtils.equals(fileUuid, prefUuid)) {
                    SharedPreferences.Editor editor = PreferenceHelper.getPrefs().edit();
                    editor.putString("minor_uuid", fileUuid);
                    editor.apply();
                }
            } else if (!TextUtils.isEmpty(prefUuid)) {
                // No file held a UUID, so the stored preference is copied to every file.
                fileUuid = prefUuid;
                writeUuid(externalStorageFiles, fileUuid);
                writeUuid(documentFiles, fileUuid);
            } else {
                // A fresh random UUID is saved to the preferences first, then to every file.
                fileUuid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = PreferenceHelper.getPrefs().edit();
                editor.putString("minor_uuid", fileUuid);
                editor.apply();
                writeUuid(externalStorageFiles, fileUuid);
                writeUuid(documentFiles, fileUuid);
            }

            return fileUuid;
        } else {
            // Same order of precedence, limited to the documents file.
            String fileUuid = resolveUuid(documentFiles);
            String prefUuid = PreferenceHelper.getPrefs().getString("minor_uuid", "");
            if (!TextUtils.isEmpty(fileUuid)) {
                if (!TextUtils.equals(fileUuid, prefUuid)) {
                    SharedPreferences.Editor editor = PreferenceHelper.getPrefs().edit();
                    editor.putString("minor_uuid", fileUuid);
                    editor.apply();
                }
            } else if (!TextUtils.isEmpty(prefUuid)) {
                fileUuid = prefUuid;
                writeUuid(documentFiles, fileUuid);
            } else {
                fileUuid = UUID.randomUUID().toString();
                SharedPreferences.Editor editor = PreferenceHelper.getPrefs().edit();
                editor.putString("minor_uuid", fileUuid);
                editor.apply();
                writeUuid(documentFiles, fileUuid);
            }
            return fileUuid;
        }
    }

    // Returns the first non-empty UUID found and rewrites it into every file that differs.
    public static String resolveUuid(List<File> files) {
        List<String> uuidList = new ArrayList<>(files.size());
        String result = null;
        for (File file : files) {
            String uuid = FileHelper.read(file);
            uuidList.add(uuid);
            // result takes the first non-empty value in list order: for files A empty, B holding
            // "x" and C holding "y", it is "x".
            if (result == null && !TextUtils.isEmpty(uuid)) {
                result = uuid;
            }
        }

        if (TextUtils.isEmpty(result)) {
            return "";
        }

        // Files are matched to their read values by position. In the example, A and C are
        // overwritten with "x", and B is left alone.
        for (int i=0; i<uuidList.size(); i++) {
            String uuid = uuidList.get(i);
            File file = files.get(i);
            if (!TextUtils.equals(result, uuid)) {
                FileHelper.write(file, result, false);
            }
        }

        return result;
    }

    public static void writeUuid(List<File> files, String uuid) {
        for (int i=0; i<files.size(); i++) {
            // Each file gets the UUID whatever it currently holds.
            FileHelper.write(files.get(i), uuid, false);
        }
    }
}
