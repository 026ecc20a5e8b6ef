// Stand-in for the Pangle/CSJ ad SDK's TTAdManager: creates the stand-in TTAdNative loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    /** The ad views of every ad this loader returns are built from {@code context}. */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
