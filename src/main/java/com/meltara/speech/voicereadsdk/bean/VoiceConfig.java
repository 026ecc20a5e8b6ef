package com.meltara.speech.voicereadsdk.bean;

/**
 * Settings the host app passes to SpeechVoiceSdk.init: its media id on the ad server, the debug
 * switches sent with every request, and whether SDK toasts show.
 */
public class VoiceConfig {

    private final String appId;
    private final boolean debug;
    private final int debugAdvertType;
    private final boolean showToast;

    public VoiceConfig(String appId, boolean debug, int debugAdvertType, boolean showToast) {
        this.appId = appId;
        this.debug = debug;
        this.debugAdvertType = debugAdvertType;
        this.showToast = showToast;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    public int getDebugAdvertType() {
        return debugAdvertType;
    }

    public boolean isShowToast() {
        return showToast;
    }
}
