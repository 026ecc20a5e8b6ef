/*
 * Gives lazy, shared access to one private preferences file and reads the login token from it. The
 * in-memory token field is preferred whenever it is non-empty. The other getters are aliases for
 * the same file or the same token.
 */
package com.meltara.speech.voicereadsdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.core.SdkContext;

public class PreferenceHelper {

    public static volatile SharedPreferences prefs;

    public static String token;

    public static String tempValue;

    public static SharedPreferences getPrefs() {
        // Double-checked lazy creation: the volatile field lets threads that skip the lock see a
        // fully set reference, and the lock stops two threads from both creating it.
        if (prefs == null) {
            synchronized (SharedPreferences.class) {
                if (prefs == null) {
                    prefs = SdkContext.Holder.INSTANCE.getContext().getSharedPreferences("xzzq_data", Context.MODE_PRIVATE);
                }
            }
        }
        return prefs;
    }
    public static String getToken() {
        if (!TextUtils.isEmpty(token)) {
            return token;
        }
        // Falls back to the stored token, or to an empty string when none was saved; the value
        // read here is not cached in the token field.
        return getPrefs().getString("speech_token", "");
    }

    /** The session of the SDK user: its login token. */
    public static String getSessionId() {
        return getToken();
    }

    /** getPrefs under the names the landing pages use (the same file). */
    public static SharedPreferences getPreferences() {
        return getPrefs();
    }

    public static SharedPreferences getSharedPreferences() {
        return getPrefs();
    }
}
