/*
 * Handles each live-data poll response, and both paths end in schedulePoll, so polling continues
 * after errors too. On success it marks retry allowed, stores the server's poll interval and
 * passes the data to the room view. On error it allows retry only when the cause is not an
 * IOException.
 */
package com.meltara.speech.voicereadsdk.livevideo;

import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.meltara.speech.voicereadsdk.net.ApiError;

import java.io.IOException;

public class ImPollCallback extends com.meltara.speech.voicereadsdk.net.HttpCallback {
    public ImPollCallback(LiveRoomView outer) {
        super();

        this.outer = outer;
    }

    @Override
    public void onError(ApiError error) {
        outer.activity.canRetry = !(error.getCause() instanceof IOException);
        outer.schedulePoll();
    }

    public final LiveRoomView outer;

    @Override
    public void onSuccess(Object data) {
        LiveVideoDataInfo info = (LiveVideoDataInfo) data;
        outer.activity.canRetry = true;
        outer.pollIntervalMs = info.getImPollMilliseconds();
        outer.showLiveInfo(info);
        outer.schedulePoll();
    }



}
