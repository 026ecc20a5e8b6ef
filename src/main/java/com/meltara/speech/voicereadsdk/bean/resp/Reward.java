package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * One reward: its number, as text, and its unit.
 */
public class Reward {

    private String rewardNum;
    private String rewardUnit;

    public Reward(String rewardNum, String rewardUnit) {
        this.rewardNum = rewardNum;
        this.rewardUnit = rewardUnit;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }
}
