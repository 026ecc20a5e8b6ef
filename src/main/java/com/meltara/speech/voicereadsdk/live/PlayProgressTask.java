/*
 * Each run does two jobs for the live video page. First, it moves at most one queued chat message
 * into the comment list. Second, it checks the video position against the reward point. Once the
 * position passes rewardTimeMillis, it sends one liveSuccessCheck request, sets rewardReached so
 * later runs skip the check, and shows the success tips. Until then it refreshes the countdown
 * text.
 */
package com.meltara.speech.voicereadsdk.live;

import android.os.SystemClock;
import android.view.View;

import com.meltara.speech.voicereadsdk.adapter.CommentAdapter;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoH5Activity;
import com.meltara.speech.voicereadsdk.util.StringUtils;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.Collections;

public class PlayProgressTask implements Runnable {

    public final SpeechVoiceLiveVideoH5Activity activity;

    public PlayProgressTask(SpeechVoiceLiveVideoH5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A message is taken when more than 3 are waiting or more than 700 ms have passed since
        // the last take. With 2 queued and 400 ms elapsed, for example, nothing happens.
        // lastPollTime is refreshed even when the queue turned out to be empty.
        if (activity.messageQueue.size() > 3 ||
                SystemClock.elapsedRealtime() - activity.lastPollTime > 700) {

            LiveVideoDataInfo.ImListDTO dto = activity.messageQueue.poll();
            if (dto != null) {
                CommentAdapter messageAdapter = activity.messageAdapter;
                // The insert is announced as an item insert when fewer than 3 remain after the poll;
                // with a larger backlog the adapter is told that its data set changed.
                boolean notifyInserted = activity.messageQueue.size() < 3;
                messageAdapter.items.add(dto);
                if (notifyInserted) {
                    messageAdapter.notifyItemInserted(messageAdapter.items.size() - 1);
                } else {
                    messageAdapter.notifyDataSetChanged();
                }
                activity.recyclerView.scrollToPosition(activity.messageAdapter.items.size() - 1);
            }
            activity.lastPollTime = SystemClock.elapsedRealtime();
        }

        // 还未到达奖励触发点，然后checkpoint
        if (!activity.rewardReached) {
            long currentPosition = activity.videoPlayer.getCurrentPosition();

            // 已经播放到达了奖励节点，立即调用方法获奖
            if (currentPosition > activity.rewardTimeMillis) {
                LiveCheckCallback httpCallback = new LiveCheckCallback(activity);
                SpeechApi speechApi = SpeechApi.ApiHolder.INSTANCE;
                String logId = activity.advertDetails.getLogId();
                // The request is enqueued asynchronously, and rewardReached is set right after,
                // not in the callback. Later runs therefore never send it again, whatever the
                // response.
                speechApi.service.liveSuccessCheck(
                        speechApi.buildRequestBody(Collections.singletonMap("logId", logId))).enqueue(httpCallback);

                // 到达获奖点
                activity.rewardReached = true;

                // 设置奖励文案提示
                activity.rewardView.setVisibility(View.VISIBLE);
                activity.countdownText.setText(ViewUtils.buildRewardText(activity,
                        activity.landingPageDetails.getRewardTipsConfig().getCountdownSuccessTips()));
            } else {
                // 还未达到奖励触发节点，设置获奖文案提示
                String countdownText = StringUtils.millisToSecondsCeil(activity.rewardTimeMillis - currentPosition);
                String rewardText = activity.landingPageDetails.getRewardTipsConfig().getCountdownTips()
                        .replace("${duration}", countdownText);
                activity.countdownText.setText(ViewUtils.buildRewardText(activity, rewardText));
            }
        }
    }
}
