/*
 * Helpers that turn server reward lists into the SDK's reward objects. toAdReward folds a list
 * into one AdReward, mergeRewards sums amounts per unit across several lists, and isValidTask
 * decides which task rules apply from the advert type data. The remaining methods are thin
 * wrappers that read the first reward list from advert details.
 */
package com.meltara.speech.voicereadsdk.landing2;

import android.text.TextUtils;

import com.meltara.speech.voicereadsdk.bean.AdReward;
import com.meltara.speech.voicereadsdk.bean.resp.Reward;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertTypeData;
import com.meltara.speech.voicereadsdk.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RewardUtils {

    /**
     * A null or empty list yields an empty AdReward. Otherwise the first reward supplies the
     * amount and unit. Its amount is parsed with BigDecimal, so an empty string counts as 0 and a
     * non-numeric string throws NumberFormatException.
     */
    public static AdReward toAdReward(List<Reward> rewards) {
        if (StringUtils.isEmpty(rewards))
            return new AdReward();

        Reward reward1 = rewards.get(0);
        AdReward adReward = new AdReward(
                TextUtils.isEmpty(reward1.getRewardNum()) ? 0f : new BigDecimal(reward1.getRewardNum()).floatValue(),
                reward1.getRewardUnit());

        // Each later reward whose amount passes isPositiveNumber is appended to the name as "+",
        // its amount and its unit; a later ("10", "金币") adds "+10金币". Its amount is not added to
        // the first reward's value.
        for (int i = 1; i < rewards.size(); i++) {
            Reward item = rewards.get(i);
            if (StringUtils.isPositiveNumber(item.getRewardNum())) {
                adReward.setRewardName(
                        new StringBuilder().append(adReward.getRewardName()).append("+")
                                .append(item.getRewardNum())
                                .append(item.getRewardUnit())
                                .toString());
            }
        }
        return adReward;
    }

    public static AdReward getAdReward(AdvertDistributeDetails distributeDetails) {
        return toAdReward(distributeDetails.getAdvertTypeData().getRewardOne());
    }

    public static ArrayList<Reward> mergeRewards(List<List<Reward>> rewardsList) {
        if (StringUtils.isEmpty(rewardsList))
            return new ArrayList<>();

        // Keeps units in first-seen order, so [[("1","元"),("5","金币")],[("2","元")]] merges to
        // ("3","元") then ("5","金币"). Empty inner lists are skipped, and an empty amount adds zero.
        LinkedHashMap<String, BigDecimal> unitMap = new LinkedHashMap<>();
        for (List<Reward> rewards : rewardsList) {
            if (StringUtils.isEmpty(rewards))
                continue;
            for (int i = 0; i < rewards.size(); i++) {
                Reward reward = rewards.get(i);
                BigDecimal initialValue = unitMap.get(reward.getRewardUnit());
                BigDecimal num = TextUtils.isEmpty(reward.getRewardNum()) ? BigDecimal.ZERO : new BigDecimal(reward.getRewardNum());
                BigDecimal bigDecimal = initialValue == null ? num : initialValue.add(num);
                unitMap.put(reward.getRewardUnit(), bigDecimal);
            }
        }
        ArrayList<Reward> rewards = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> entry : unitMap.entrySet()) {
            rewards.add(new Reward(entry.getValue().toString(), entry.getKey()));
        }
        return rewards;
    }

    /**
     * True only for taskType 1 when neither readNoReward nor isExperience is 1.
     */
    public static boolean isValidTask(AdvertTypeData advertTypeData) {
        return advertTypeData.getTaskType() == 1
                && advertTypeData.getReadNoReward() != 1
                && advertTypeData.getIsExperience() != 1;
    }

    public static AdReward getAdRewardFromDetails(AdvertDistributeDetails distributeDetails) {
        List<Reward> rewards = distributeDetails.getAdvertTypeData().getRewardOne();
        return toAdReward(rewards);
    }


    /** The reward a task page hands to the easy tasks: the advert's first reward. */
    public static AdReward getReward(AdvertDistributeDetails distributeDetails) {
        return getAdReward(distributeDetails);
    }

    /** Whether the second reward (tamTwo, rewardTwo) is the one a task page gives: valid tasks. */
    public static boolean useTamTwo(AdvertTypeData advertTypeData) {
        return isValidTask(advertTypeData);
    }
}
