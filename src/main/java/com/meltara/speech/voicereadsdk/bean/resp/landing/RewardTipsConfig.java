package com.meltara.speech.voicereadsdk.bean.resp.landing;

/**
 * Texts of the top bar before and after the reward.
 */
public class RewardTipsConfig {

    private String countdownTips;
    private String countdownSuccessTips;
    private String taskTips;
    private String taskSuccessTips;
    private String taskTipsForReadPlan;
    /** Seconds of browsing before the count-down reward of the top bar. */
    private int countdownSecond;

    public int getCountdownSecond() {
        return countdownSecond;
    }

    public String getCountdownTips() {
        return countdownTips;
    }

    public String getCountdownSuccessTips() {
        return countdownSuccessTips;
    }

    public String getTaskTips() {
        return taskTips;
    }

    public String getTaskSuccessTips() {
        return taskSuccessTips;
    }

    public String getTaskTipsForReadPlan() {
        return taskTipsForReadPlan;
    }

}
