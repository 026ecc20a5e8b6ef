package com.meltara.speech.voicereadsdk.bean.resp;

/**
 * Answer of the read start: how to open the article (openType), its link and the messages left.
 */
public class UploadReadStartResult {

    private int openType;
    private String readUrl;
    private int canSendMsgTimes;

    public int getOpenType() {
        return openType;
    }

    public String getReadUrl() {
        return readUrl;
    }

    public int getCanSendMsgTimes() {
        return canSendMsgTimes;
    }
}
