package com.meltara.speech.voicereadsdk.bean.resp.distribute;

import com.meltara.speech.voicereadsdk.bean.resp.landing.GlobalQuitDialogConfig;
import java.util.Map;

/**
 * What the voice page shows: the slogan, the close button, the quit dialog, the tips per state
 * (pageTipsConfig, keyed tip_waiting, tip_recording, tip_checking, tip_fail) and the reward line.
 */
public class ReadPackageConfig {

    private String slogan;
    private int quitDialogIsShow;
    private int guideTipsIsShow;
    private CloseButtonConfig closeButtonConfig;
    private GlobalQuitDialogConfig quitDialogConfig;
    private Map<String, String> pageTipsConfig;
    private RedPackageTipsConfig redPackageTipsConfig;

    public String getSlogan() {
        return slogan;
    }

    public int getQuitDialogIsShow() {
        return quitDialogIsShow;
    }

    public int getGuideTipsIsShow() {
        return guideTipsIsShow;
    }

    public CloseButtonConfig getCloseButtonConfig() {
        return closeButtonConfig;
    }

    public GlobalQuitDialogConfig getQuitDialogConfig() {
        return quitDialogConfig;
    }

    public Map<String, String> getPageTipsConfig() {
        return pageTipsConfig;
    }

    public RedPackageTipsConfig getRedPackageTipsConfig() {
        return redPackageTipsConfig;
    }

    public static class RedPackageTipsConfig {
        /** HTML line shown under the close button before the read. */
        private String start;

        public String getStart() {
            return start;
        }
    }
}
