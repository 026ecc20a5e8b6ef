package com.meltara.speech.voicereadsdk.bean;

/**
 * Answer of the voice check: whether the recording matched the slogan, a 0-100 score and the
 * tip shown when it did not.
 */
public class MatchContentResultBean {

    private boolean result;
    private int score;
    private String tips;

    public boolean isResult() {
        return result;
    }

    public int getScore() {
        return score;
    }

    public String getTips() {
        return tips;
    }
}
