// Stand-in for hjq XXPermissions: checks through Context.checkSelfPermission and requests through
// Activity.requestPermissions (MANAGE_EXTERNAL_STORAGE through the system's all-files-access
// page). The result is read when the requesting Activity resumes after a pause (the system dialog or
// page pauses it), then onGranted / onDenied are called. In Robolectric: grant with
// ShadowApplication.grantPermissions, then pause and resume the activity.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks through Activity.requestPermissions and, for all-files access, the system settings page. It
 * then finds the result by checking each permission again on the Activity's first resume after a
 * pause, whereas XXPermissions takes the answer from the permission-result callback. Any pause
 * followed by a resume of that Activity delivers the result, whatever caused the pause.
 */
public final class XXPermissions {
    private static final int REQUEST_CODE = 0x5850;

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String permission) {
        if (permission != null && !permissions.contains(permission)) {
            permissions.add(permission);
        }
        return this;
    }

    public XXPermissions permission(String[] permissions) {
        if (permissions != null) {
            for (String p : permissions) {
                permission(p);
            }
        }
        return this;
    }

    public static boolean isGranted(Context context, String permission) {
        if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.R || Environment.isExternalStorageManager();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGranted(Context context, String[] permissions) {
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls back at once when everything is granted or the context is no Activity; otherwise asks
     * and calls back on the Activity's next resume.
     */
    public void request(OnPermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) {
                missing.add(p);
            }
        }
        if (missing.isEmpty() || !(context instanceof Activity)) {
            deliver(callback);
            return;
        }
        Activity activity = (Activity) context;
        watchNextResume(activity, callback);
        List<String> runtime = new ArrayList<>(missing);
        // The settings page and the runtime dialog are both started in the same call, not one
        // after the other.
        if (runtime.remove(Permission.MANAGE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + activity.getPackageName()));
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION));
            }
        }
        if (!runtime.isEmpty()) {
            activity.requestPermissions(runtime.toArray(new String[0]), REQUEST_CODE);
        }
    }

    private void watchNextResume(Activity activity, OnPermissionCallback callback) {
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // a request made in onCreate sees the first resume before the system dialog pauses it
            private boolean paused;

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity && paused) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    deliver(callback);
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) {
                    app.unregisterActivityLifecycleCallbacks(this);
                }
            }

            @Override
            public void onActivityCreated(Activity a, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
                paused |= a == activity;
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle outState) {
            }
        });
    }

    /** onGranted for the granted part (if any), then onDenied for the rest (if any). */
    private void deliver(OnPermissionCallback callback) {
        if (callback == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            (isGranted(context, p) ? granted : denied).add(p);
        }
        if (!granted.isEmpty()) {
            callback.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            callback.onDenied(denied, isNeverAskAgain(denied));
        }
    }

    private boolean isNeverAskAgain(List<String> denied) {
        if (!(context instanceof Activity) || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        Activity activity = (Activity) context;
        for (String p : denied) {
            if (!Permission.MANAGE_EXTERNAL_STORAGE.equals(p)
                    && !activity.shouldShowRequestPermissionRationale(p)) {
                return true;
            }
        }
        return false;
    }
}
