package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * Answer of the recording upload: where the server keeps it and the length it measured.
 */
public class UploadVoice {

    private String voiceUrl;
    private long duration;

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public long getDuration() {
        return duration;
    }
}
