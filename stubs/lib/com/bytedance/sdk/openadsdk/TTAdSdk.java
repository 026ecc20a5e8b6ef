// Stand-in for the Pangle/CSJ ad SDK's TTAdSdk: no network; init always succeeds and reports
// success on the main Looper; getAdManager() hands out the stand-in TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    /** Callback of {@link #init}. */
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    /** Stores nothing but the config; success() is posted to the main Looper. */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        MainThread.post(() -> {
            if (callback != null) {
                callback.success();
            }
        });
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
