package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * Answer of the video play report.
 */
public class BrowseCheckResult {

    private boolean result;

    public boolean isResult() {
        return result;
    }
}
