package com.meltara.speech.voicereadsdk.util;

import android.content.Context;

/**
 * The id this SDK knows the device by: the UUID kept by UuidStore.
 */
public class DeviceIdHelper {

    public static String getId(Context context) {
        return UuidStore.getMinorUuid(context);
    }
}
