package com.meltara.speech.voicereadsdk.cardmode;

/**
 * The page card mode of a material config, a set of flags: 1 card (full-screen poster cards),
 * 2 clock (count-down clock on the download page), 4 web view (the material page in a web
 * view). A mode may carry several flags.
 */
public class CardModeHelper {

    public static final int MODE_CARD = 1;
    public static final int MODE_CLOCK = 2;
    public static final int MODE_WEBVIEW = 4;

    public static boolean isCardMode(int pageCardMode) {
        return (pageCardMode & MODE_CARD) != 0;
    }

    public static boolean isClockMode(int pageCardMode) {
        return (pageCardMode & MODE_CLOCK) != 0;
    }

    public static boolean isWebviewMode(int pageCardMode) {
        return (pageCardMode & MODE_WEBVIEW) != 0;
    }
}
