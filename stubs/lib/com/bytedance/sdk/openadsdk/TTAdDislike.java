// Stand-in for the Pangle/CSJ ad SDK's TTAdDislike: only its callback interface, which the app
// implements. The stand-in shows no dislike dialog, so nothing calls it.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
