package com.meltara.speech.voicereadsdk.easytask;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.EasilyTaskData;
import com.meltara.speech.voicereadsdk.landing2.RewardUtils;

/**
 * The reward of an easy task: its first reward list.
 */
public class TaskRewardUtils {

    public static AdReward getReward(EasilyTaskData taskData) {
        return RewardUtils.toAdReward(taskData.getAdvertTypeData().getRewardOne());
    }
}
