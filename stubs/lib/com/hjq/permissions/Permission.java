// Stand-in for hjq XXPermissions' Permission: the permission names the app asks for.
package com.hjq.permissions;

public final class Permission {
    private Permission() {
    }

    /** Special permission (Android 11+): granted on the system's all-files-access page. */
    public static final String MANAGE_EXTERNAL_STORAGE = "android.permission.MANAGE_EXTERNAL_STORAGE";
    public static final String READ_EXTERNAL_STORAGE = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    public static final class Group {
        private Group() {
        }

        public static final String[] STORAGE = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    }
}
