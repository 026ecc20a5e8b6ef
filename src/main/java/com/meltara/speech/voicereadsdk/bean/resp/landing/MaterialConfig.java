/*
 * Describes an advert's material and its intro page: int type and mode switches, texts, a button
 * list with its effect, intro info rows, packet images, and the audio and video links.
 */
package com.meltara.speech.voicereadsdk.bean.resp.landing;

import com.meltara.speech.voicereadsdk.bean.resp.AdAppIntroduceInfoList;
import java.util.List;

/**
 * The advert's material (poster/audio, video, coupon or web page) and how its intro page looks.
 */
public class MaterialConfig {

    /**
     * Every int switch here reads 0 when the answer omits it, so a missing hasMaterial looks the
     * same as an explicit 0.
     */
    private int hasMaterial;
    private int materialType;
    private int pageCardMode;
    private String pageIntroduce;
    private String pageUrl;
    /**
     * Lists and links are null when absent, so readers must check them before iterating or
     * loading.
     */
    private List<String> buttons;
    private int buttonEffects;
    private List<AdAppIntroduceInfoList> infoData;
    private int isShowLadingPage;
    private List<String> packetImgList;
    private String voiceUrl;
    private String videoUrl;

    public int getHasMaterial() {
        return hasMaterial;
    }

    public int getMaterialType() {
        return materialType;
    }

    public int getPageCardMode() {
        return pageCardMode;
    }

    public String getPageIntroduce() {
        return pageIntroduce;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public List<String> getButtons() {
        return buttons;
    }

    public int getButtonEffects() {
        return buttonEffects;
    }

    public List<AdAppIntroduceInfoList> getInfoData() {
        return infoData;
    }

    public int getIsShowLadingPage() {
        return isShowLadingPage;
    }

    public List<String> getPacketImgList() {
        return packetImgList;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

}
