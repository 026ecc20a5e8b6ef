// Stand-in for the Pangle/CSJ ad SDK's TTAdConstant: only the show scenes the app passes.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {
    }

    /** Scene names passed when showing a full-screen or reward video; ignored by the stand-in. */
    public enum RitScenes {
        CUSTOMIZE_SCENES,
        GAME_GIFT_BONUS
    }
}
