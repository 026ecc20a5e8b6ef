/*
 * Carries one live-room poll result: the message list, the audience counter and the delay before
 * the next poll, all exposed only through getters.
 */
package com.meltara.speech.voicereadsdk.bean.resp;

import java.util.List;

/**
 * One poll of a live room: new messages (newest first), the audience and the next poll delay.
 */
public class LiveVideoDataInfo {

    private List<ImListDTO> imList;
    private NumMap numMap;
    /**
     * Primitive, so when the answer omits it the value is 0 rather than null, and a caller
     * scheduling the next poll gets a zero delay.
     */
    private int imPollMilliseconds;

    public List<ImListDTO> getImList() {
        return imList;
    }

    public NumMap getNumMap() {
        return numMap;
    }

    public int getImPollMilliseconds() {
        return imPollMilliseconds;
    }

    public static class ImListDTO {
        private String msgId;
        private String nickname;
        private String content;

        public String getMsgId() {
            return msgId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }

    public static class NumMap {
        private int userNum;

        public int getUserNum() {
            return userNum;
        }
    }
}
