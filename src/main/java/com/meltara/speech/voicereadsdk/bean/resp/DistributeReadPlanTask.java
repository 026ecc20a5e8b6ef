package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * A read-plan task handed out by the server: its own log ids.
 */
public class DistributeReadPlanTask {

    private String logId;
    private String openLogId;

    public String getLogId() {
        return logId;
    }

    public String getOpenLogId() {
        return openLogId;
    }
}
