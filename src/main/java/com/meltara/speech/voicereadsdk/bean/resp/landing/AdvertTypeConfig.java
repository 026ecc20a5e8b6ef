package com.meltara.speech.voicereadsdk.bean.resp.landing;

import com.meltara.speech.voicereadsdk.bean.DownloadH5Config;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import java.util.List;

/**
 * Per advert type settings of the task page: its texts, the dialogs it may show and the read plan.
 */
public class AdvertTypeConfig {

    private PageConfig pageConfig;
    private PageContent pageContent;
    private ReadPlanData readPlanData;
    private GlobalQuitDialogConfig quitDialogConfig;
    private TaskDialogConfig taskDialogConfig;
    private StrategyDialogConfig strategyDialogConfig;
    private ReadTipsDialogConfig readTipsDialogConfig;
    private DownloadH5Config downloadH5Config;
    private DuplicatesExcludeQuestion duplicatesExcludeQuestion;
    private SwipeUpGuideConfig swipeUpGuideConfig;
    private String adIntroduce;
    private List<String> autoFinishUrlSchemes;
    private int cantOpenWaitSecond;

    public PageConfig getPageConfig() {
        return pageConfig;
    }

    public PageContent getPageContent() {
        return pageContent;
    }

    public ReadPlanData getReadPlanData() {
        return readPlanData;
    }

    public GlobalQuitDialogConfig getQuitDialogConfig() {
        return quitDialogConfig;
    }

    public TaskDialogConfig getTaskDialogConfig() {
        return taskDialogConfig;
    }

    public StrategyDialogConfig getStrategyDialogConfig() {
        return strategyDialogConfig;
    }

    public ReadTipsDialogConfig getReadTipsDialogConfig() {
        return readTipsDialogConfig;
    }

    public DownloadH5Config getDownloadH5Config() {
        return downloadH5Config;
    }

    public DuplicatesExcludeQuestion getDuplicatesExcludeQuestion() {
        return duplicatesExcludeQuestion;
    }

    public SwipeUpGuideConfig getSwipeUpGuideConfig() {
        return swipeUpGuideConfig;
    }

    public String getAdIntroduce() {
        return adIntroduce;
    }

    public List<String> getAutoFinishUrlSchemes() {
        return autoFinishUrlSchemes;
    }

    public int getCantOpenWaitSecond() {
        return cantOpenWaitSecond;
    }

    // live and mall pages (helper K)
    private AdvertGoodsInfo goodsInfo;
    private String chetTip;
    private String emojiList;
    private int downloadAction;
    private int goodsListShowType;
    private String goodsListUrl;
    private String liveVideoUrl;
    private int rewardDuration;

    public AdvertGoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    /** Hint of the live room's chat input. */
    public String getChetTip() {
        return chetTip;
    }

    /** The live room's emojis, separated by single spaces. */
    public String getEmojiList() {
        return emojiList;
    }

    /** 1: the live room's download button pulses. */
    public int getDownloadAction() {
        return downloadAction;
    }

    /** 2: the goods list is the web page goodsListUrl; else the native list. */
    public int getGoodsListShowType() {
        return goodsListShowType;
    }

    public String getGoodsListUrl() {
        return goodsListUrl;
    }

    /** The stream of the live pages. */
    public String getLiveVideoUrl() {
        return liveVideoUrl;
    }

    /** Seconds of watching the live pages need before the reward check. */
    public int getRewardDuration() {
        return rewardDuration;
    }
}
