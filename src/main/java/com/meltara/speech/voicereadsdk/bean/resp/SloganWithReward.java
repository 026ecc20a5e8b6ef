package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.List;

/**
 * A fixed slogan and the reward for reading it.
 */
public class SloganWithReward {

    private String slogan;
    private List<Reward> reward;

    public String getSlogan() {
        return slogan;
    }

    public List<Reward> getReward() {
        return reward;
    }
}
