package com.meltara.speech.voicereadsdk.util;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.meltara.speech.voicereadsdk.core.SdkContext;

public class PermissionChecker {

    /**
     * Whether the app holds the permission, checked on the SDK's application context.
     */
    public static boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(SdkContext.Holder.INSTANCE.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }
}
