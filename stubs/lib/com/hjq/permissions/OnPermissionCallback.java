// Stand-in for hjq XXPermissions' OnPermissionCallback: the result of a request. onGranted is the
// only abstract method, so Kotlin callers may pass a lambda.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** {@code all} is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** {@code never} is true when a denied permission can no longer be asked for. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
