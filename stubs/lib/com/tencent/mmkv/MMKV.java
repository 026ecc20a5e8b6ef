// Stand-in for Tencent MMKV: no native library. The default store keeps its values in the app's
// SharedPreferences file "mmkv.default" (context from initialize(), else the current Application),
// or in memory when no Context can be had.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static Context appContext;
    private static MMKV defaultInstance;

    private final SharedPreferences prefs;
    private final Map<String, Object> memory = new ConcurrentHashMap<>();

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the folder the real library would use; the stand-in only keeps the Context. */
    public static synchronized String initialize(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return appContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static synchronized MMKV defaultMMKV() {
        if (defaultInstance == null) {
            Context context = appContext != null ? appContext : currentApplication();
            defaultInstance = new MMKV(context == null ? null
                    : context.getSharedPreferences(DEFAULT_ID, Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    public boolean encode(String key, boolean value) {
        if (prefs != null) {
            return prefs.edit().putBoolean(key, value).commit();
        }
        memory.put(key, value);
        return true;
    }

    public boolean getBoolean(String key, boolean defValue) {
        if (prefs != null) {
            return prefs.getBoolean(key, defValue);
        }
        Object v = memory.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
