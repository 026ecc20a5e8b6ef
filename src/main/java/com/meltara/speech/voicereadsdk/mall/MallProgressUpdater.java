/*
 * Runs one tick of the mall intro video's progress handling, reading the player through the
 * activity. It gives the progress view the position plus positionOffset and steps the
 * MallVideoView overlay through states 1 to 3 by elapsed seconds. It sends quarter, half,
 * three-quarter and end play reports, each guarded by the activity's reported flags. state only
 * grows here, since each stage is entered only while state is below it, so a later tick does not
 * replay an earlier stage.
 */
package com.meltara.speech.voicereadsdk.mall;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.livevideo.BuyAnimatorListener;
import com.meltara.speech.voicereadsdk.livevideo.BuyFadeUpdater;
import com.meltara.speech.voicereadsdk.livevideo.BuySlideUpdater;
import com.meltara.speech.voicereadsdk.livevideo.MallVideoView;
import com.meltara.speech.voicereadsdk.livevideo.PromotionSlideUpdater;
import com.meltara.speech.voicereadsdk.report.AdReporter;
import com.meltara.speech.voicereadsdk.ui.activity.landing.mall.SpeechVoiceTiktokMallIntroduceActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MallProgressUpdater implements Runnable {
    public final SpeechVoiceTiktokMallIntroduceActivity activity;

    public MallProgressUpdater(SpeechVoiceTiktokMallIntroduceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no known duration, neither the progress view nor the overlay changes on this tick.
        if (activity.player.getDuration() > 0) {
            final long position = activity.player.getCurrentPosition();
            // positionOffset is added so the progress view counts time across position jumps, not
            // just the current position.
            activity.progressView.setMediaPlayPassMillis(activity.positionOffset + position);

            // The overlay steps run only when the activity has a MallVideoView.
            MallVideoView liveVideoView = activity.getMallVideoView();
            if (liveVideoView != null) {
                // 秒数
                BigDecimal leftSeconds = BigDecimal.valueOf(position)
                        .divide(BigDecimal.valueOf(1000), 3, RoundingMode.HALF_UP);

                // The poster is hidden on every tick with a known duration, as soon as playback
                // position is read.
                liveVideoView.posterImage.setVisibility(View.GONE);
                // The highest threshold is tested first, so one tick enters only one stage. A jump
                // from state 0 to 9.500 s goes straight to state 3, skipping stages 1 and 2.
                if (leftSeconds.compareTo(BigDecimal.valueOf(9)) > 0
                        && liveVideoView.state < 3) {
                    // getBuyBtnAnimatorType 1 picks the slide-in; any other value picks the
                    // fade-in.
                    if (liveVideoView.landingDetails.getAdvertTypeConfig().getGoodsInfo().getBuyBtnAnimatorType() == 1) {
                        // 滑入效果
                        liveVideoView.state = 3;
                        liveVideoView.goodsName.setVisibility(View.GONE);
                        liveVideoView.goodsDesc.setVisibility(View.GONE);

                        liveVideoView.featureGroup.setVisibility(View.VISIBLE);
                        liveVideoView.introduceLayout.setBackgroundResource(R.drawable.xlx_voice_bg_black_a15_r8);
                        // The animation runs from minus the layout width past the rest point to
                        // 80, back to -60, to 40 and finally to 0, in 1200 ms. Each value is
                        // handed to BuySlideUpdater.
                        liveVideoView.animator = ValueAnimator.ofFloat(-liveVideoView.introduceLayout.getWidth(), 80f, -60f, 40f, 0f);
                        liveVideoView.animator.setDuration(1200);
                        liveVideoView.animator.setInterpolator(new DecelerateInterpolator(0.5f));
                        liveVideoView.animator.addUpdateListener(new BuySlideUpdater(liveVideoView));
                        liveVideoView.animator.start();
                    } else {
                        // 渐显效果
                        liveVideoView.state = 3;
                        liveVideoView.introduceLayout3.setVisibility(View.VISIBLE);
                        // Runs from 0 to 1 in 800 ms through BuyFadeUpdater, with
                        // BuyAnimatorListener attached to react to the animation's lifecycle.
                        liveVideoView.animator = ValueAnimator.ofFloat(0, 1f);
                        liveVideoView.animator.setDuration(800);
                        liveVideoView.animator.addUpdateListener(new BuyFadeUpdater(liveVideoView));
                        liveVideoView.animator.addListener(new BuyAnimatorListener(liveVideoView));
                        liveVideoView.animator.start();
                    }
                } else if (leftSeconds.compareTo(BigDecimal.valueOf(6)) > 0
                        && liveVideoView.state < 2) {
                    // 切换购买按钮背景
                    liveVideoView.state = 2;
                    // Stage 2 only swaps the buy layout background; it starts no animation.
                    liveVideoView.buyLayout.setBackgroundResource(R.drawable.xlx_voice_bg_ff3360_a30_r5);
                } else if (leftSeconds.compareTo(BigDecimal.valueOf(5)) > 0
                        && liveVideoView.state < 1) {
                    // Example: 5200 ms gives 5.200, which is above 5 but not above 6 or 9, so
                    // state 0 becomes 1 here.
                    liveVideoView.state = 1;
                    liveVideoView.buyLayout.setBackgroundResource(R.drawable.xlx_voice_bg_black_a30_r5);

                    liveVideoView.promotionLayout.setVisibility(View.VISIBLE);
                    liveVideoView.introduceLayout.setVisibility(View.VISIBLE);

                    liveVideoView.featureGroup.setVisibility(View.GONE);
                    liveVideoView.trolleyLayout.setVisibility(View.GONE);
                    liveVideoView.introduceLayout.setBackground(null);

                    // Slides the promotion from -300 to 0 in 500 ms through PromotionSlideUpdater.
                    liveVideoView.animator = ValueAnimator.ofFloat(-300f, 0f);
                    liveVideoView.animator.setDuration(500);
                    liveVideoView.animator.addUpdateListener(new PromotionSlideUpdater(liveVideoView));
                    liveVideoView.animator.start();
                }
            }
        }

        // Reads the player again, separately from the overlay block above, and swallows any
        // Throwable, so a failed read skips this tick's reports without stopping the caller.
        try {
            long duration = activity.player.getDuration();
            long currentPosition = activity.player.getCurrentPosition();
            if (duration > 0) {
                // Integer division: duration 10001 gives thresholds 2500 for the quarter and 5000
                // for the half.
                if (duration / 4 <= currentPosition && !activity.quarterReported) {
                    // 播放到 1/4 上报
                    activity.setQuarterReached(true);
                    AdReporter.reportPlayEvent(activity.distributeDetails.getLogId(), 1);
                }
                if (duration / 2 <= currentPosition && !activity.halfReported) {
                    // 播放到 1/2 上报
                    activity.setHalfReached(true);
                    AdReporter.reportPlayEvent(activity.distributeDetails.getLogId(), 2);
                }
                // Division comes before multiplication, so duration 10001 gives 2500 * 3 = 7500,
                // not 7500.75.
                if (duration / 4 * 3 <= currentPosition && !activity.threeQuarterReported) {
                    // 播放到 3/4 上报
                    activity.setThreeQuarterReached(true);
                    AdReporter.reportPlayEvent(activity.distributeDetails.getLogId(), 3);
                }
                // With duration 10000, any position from 9000 on sends report 4 unless
                // MallPlayListener already set endReported.
                if (duration - 1000 <= currentPosition && !activity.endReported) {
                    // 剩余 1s 以内算作播放结束
                    activity.setEndReached(true);
                    AdReporter.reportPlayEvent(activity.distributeDetails.getLogId(), 4);
                }
            }
        } catch (Throwable e) {

        }
    }
}
