package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.List;

/**
 * The goods of a mall advert: texts and picture of the goods page and where buying leads
 * (buyUrlType 1: a url scheme of the shop app, one of packageNames; else a web page).
 */
public class AdvertGoodsInfo {

    private String buyButton;
    private String buyUrl;
    private int buyUrlType;
    private List<String> packageNames;
    private String unInstallTips;
    private int isAutomatic;
    private String subtitle;
    private String goodsName;
    private String goodsIntroduction;
    private String goodPic;
    private String pageButton;
    private int buyBtnAnimatorType;

    public String getBuyButton() {
        return buyButton;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public int getBuyUrlType() {
        return buyUrlType;
    }

    public List<String> getPackageNames() {
        return packageNames;
    }

    public String getUnInstallTips() {
        return unInstallTips;
    }

    public int getIsAutomatic() {
        return isAutomatic;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsIntroduction() {
        return goodsIntroduction;
    }

    public String getGoodPic() {
        return goodPic;
    }

    public String getPageButton() {
        return pageButton;
    }

    public int getBuyBtnAnimatorType() {
        return buyBtnAnimatorType;
    }
}
