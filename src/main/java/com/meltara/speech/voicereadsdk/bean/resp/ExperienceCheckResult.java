package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * Answer of the experience-task check: done, or the seconds still needed.
 */
public class ExperienceCheckResult {

    private boolean result;
    private int needSecond;
    private int tipsSecond;

    public boolean isResult() {
        return result;
    }

    public int getNeedSecond() {
        return needSecond;
    }

    public int getTipsSecond() {
        return tipsSecond;
    }
}
