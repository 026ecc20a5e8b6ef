package com.meltara.speech.voicereadsdk.proxy;

import com.meltara.speech.voicereadsdk.bean.VoiceConfig;
import com.meltara.speech.voicereadsdk.core.SdkContext;

/**
 * Decides whether the SDK logs advert callbacks through a proxy listener when the host set none:
 * only in debug mode (VoiceConfig.isDebug).
 */
public class ListenerProxyManager {

    public static class Holder {
        public static final ListenerProxyManager INSTANCE = new ListenerProxyManager();
    }

    public boolean isEnabled() {
        VoiceConfig config = SdkContext.Holder.INSTANCE.voiceConfig;
        return config != null && config.isDebug();
    }
}
