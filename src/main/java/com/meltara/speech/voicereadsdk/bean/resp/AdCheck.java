package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * Answer of the advert check that precedes the reward callback.
 */
public class AdCheck {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
