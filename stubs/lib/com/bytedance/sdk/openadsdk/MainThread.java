// Stand-in helper for the Pangle/CSJ ad SDK stand-ins (not a class of the real SDK): posts every
// ad callback on the main Looper, so Robolectric runs them when the main looper idles.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

final class MainThread {
    private static Handler handler;

    private MainThread() {
    }

    static synchronized Handler handler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    static void post(Runnable r) {
        handler().post(r);
    }
}
