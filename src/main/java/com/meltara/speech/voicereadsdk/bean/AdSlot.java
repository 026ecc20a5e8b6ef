package com.meltara.speech.voicereadsdk.bean;

/**
 * What the host app asks an advert for: its ad slot (resourceId) and the user it is for.
 */
public class AdSlot {

    private final String resourceId;
    private final String userId;
    private final String extra;
    private final String nickname;

    public AdSlot(String resourceId, String userId, String extra, String nickname) {
        this.resourceId = resourceId;
        this.userId = userId;
        this.extra = extra;
        this.nickname = nickname;
    }

    public String getResourceId() {
        return resourceId;
    }

    public String getUserId() {
        return userId;
    }

    public String getExtra() {
        return extra;
    }

    public String getNickname() {
        return nickname;
    }
}
