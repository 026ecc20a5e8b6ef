/*
 * Holds the task side of one distributed advert: tag ids, the text and reward lists for the read
 * step, the task step and the reward already taken, plus int flags for the task type and plan
 * membership.
 */
package com.meltara.speech.voicereadsdk.bean.resp.distribute;

import com.meltara.speech.voicereadsdk.bean.resp.Reward;
import java.util.List;

/**
 * Per-advert task data: tag ids, rewards (one for the read, two for the task) and task flags.
 */
public class AdvertTypeData {

    private String tagId;
    private String openTagId;
    private String tamOne;
    private String tamTwo;
    private String hasGetTam;
    /**
     * Each reward list is null when the answer omits it, and Reward keeps its number as text, so
     * any sum needs parsing first.
     */
    private List<Reward> rewardOne;
    private List<Reward> rewardTwo;
    private List<Reward> rewardHasGet;
    /**
     * Int flags; an absent key reads as 0, which callers cannot tell apart from an explicit 0.
     */
    private int taskType;
    private int isExperience;
    private int readNoReward;
    private int isReadPlan;
    private int isNew;
    /**
     * Null when absent; no empty default list is created here.
     */
    private List<String> sourcePackageNames;
    private String unInstallTips;

    public String getTagId() {
        return tagId;
    }

    public String getOpenTagId() {
        return openTagId;
    }

    public String getTamOne() {
        return tamOne;
    }

    public String getTamTwo() {
        return tamTwo;
    }

    public String getHasGetTam() {
        return hasGetTam;
    }

    public List<Reward> getRewardOne() {
        return rewardOne;
    }

    public List<Reward> getRewardTwo() {
        return rewardTwo;
    }

    public List<Reward> getRewardHasGet() {
        return rewardHasGet;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getIsExperience() {
        return isExperience;
    }

    public int getReadNoReward() {
        return readNoReward;
    }

    public int getIsReadPlan() {
        return isReadPlan;
    }

    public int getIsNew() {
        return isNew;
    }

    public List<String> getSourcePackageNames() {
        return sourcePackageNames;
    }

    public String getUnInstallTips() {
        return unInstallTips;
    }
}
