/*
 * Runs a live-room watch page. onCreate reads the landing details, adds a LiveRoomView, plays the
 * looping stream into its player view, enters the room, starts the close-button count-down and
 * starts LiveProgressUpdater on progressLoop. A download tracker is created only when the advert
 * has a package name; otherwise the room's ad info is hidden. Listener classes receive this
 * activity and work through its public fields, such as retryCount, isFinished, positionOffset and
 * rewardDuration. Pausing releases the room view and pauses the player, and destroying also frees
 * the player.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.live;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.dialog.ErrorDialog;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.live.LiveCountDownTimer;
import com.meltara.speech.voicereadsdk.live.LiveProgressUpdater;
import com.meltara.speech.voicereadsdk.live.LiveV2QuitClickListener;
import com.meltara.speech.voicereadsdk.live.LiveVideoPlayListener;
import com.meltara.speech.voicereadsdk.livevideo.LiveRoomView;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.report.AdReporter;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.LoopHandler;
import com.meltara.speech.voicereadsdk.util.ThemeHelper;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Live room task page (advert type 7): the stream in a LiveRoomView with its chat, phrases,
 * emojis, likes and download card. Watching rewardDuration seconds (jumps of a looping stream
 * included) asks the server's live check for the reward (LiveProgressUpdater); the quit button
 * offers the quit dialog until then.
 */
public class SpeechVoiceLiveVideoV2Activity extends BaseActivity2 {

    /**
     * From the intent and read without a null check.
     */
    public LandingPageDetails landingDetails;
    public AdvertDistributeDetails distributeDetails;

    public IVideoPlayer player;
    public LiveRoomView liveRoomView;
    /**
     * Null when the advert has no package name, which is why onDestroyed checks it.
     */
    public AppInstallTracker downloadManager;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Pending buffering check (LiveBufferingChecker). */
    public Runnable progressRunnable;
    public final LoopHandler progressLoop = new LoopHandler();
    public LiveCountDownTimer countDownTimer;

    public View loadingView;
    public TextView countdownView;
    public View rewardTipLayout;
    public View rewardButtonLayout;
    public ErrorDialog errorDialog;

    /** False after a chat poll failed with an I/O error: play errors then go to the dialog. */
    public boolean canRetry = true;
    /**
     * Counts retryPlay calls and only ever grows.
     */
    public int retryCount;
    /** The watch is complete (the reward check was sent). */
    public boolean isFinished;
    /** Play time before the position jumps of the looping stream. */
    public long positionOffset;
    /**
     * Reward watch time in milliseconds.
     */
    public long rewardDuration;

    public IVideoPlayer getVideoPlayer() {
        return player;
    }

    /**
     * Static setter for isFinished; callers pass in the activity.
     */
    public static void setRewarded(SpeechVoiceLiveVideoV2Activity activity, boolean rewarded) {
        activity.isFinished = rewarded;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.xlx_voice_activity_live_video_v2);
        landingDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        distributeDetails = landingDetails.getAdvertDetails();
        // Config seconds to milliseconds as a long, so 15 gives 15000.
        rewardDuration = landingDetails.getAdvertTypeConfig().getRewardDuration() * 1000L;

        loadingView = findViewById(R.id.xlx_voice_layout_loading);
        countdownView = findViewById(R.id.xlx_voice_tv_count_down);
        rewardTipLayout = findViewById(R.id.xlx_voice_layout_reward_tip);
        rewardButtonLayout = findViewById(R.id.xlx_voice_layout_reward_button);
        ViewUtils.setTopMarginWithStatusBar(findViewById(R.id.xlx_voice_layout_top), getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_9));
        // onBackPressed also ends up in this listener through performClick.
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new LiveV2QuitClickListener(this));

        player = VideoPlayerFactory.create(this);
        player.setMediaListener(new LiveVideoPlayListener(this));
        // The stream loops; each loop is a position jump that onPositionDiscontinuity adds up.
        player.setRepeatMode(2);

        // The anonymous subclass supplies the room layout and shows each new like count as text.
        liveRoomView = new LiveRoomView(this) {
            @Override
            public int getLayoutId() {
                return R.layout.xlx_voice_layout_live_room;
            }

            @Override
            public void onLoveCountChanged(int loveCount) {
                loveNumberView.setText(String.valueOf(loveCount));
            }
        };
        // The room view gets the advert and landing details before it is added to the layout.
        liveRoomView.advertDetails = distributeDetails;
        liveRoomView.landingPageDetails = landingDetails;
        ((ViewGroup) findViewById(R.id.xlx_voice_layout_live_room)).addView(liveRoomView);
        // The player renders into the room view's texture view and ratio frame, so the room view
        // must be built first.
        player.setVideoTextureView(liveRoomView.playerView);
        player.attachRatioFrameLayout(liveRoomView.ratioFrame);
        // Pulses the download view with a scale of 1.1.
        liveRoomView.startPulseAnimation(liveRoomView.downloadView, 1.1f);

        String packageName = distributeDetails.getPackageName();
        // A tracker is created only for a non-empty package name; the room view both listens to it
        // and keeps a reference to it.
        if (packageName != null && !packageName.isEmpty()) {
            downloadManager = AppInstallTracker.create(this, distributeDetails.getAdId(), distributeDetails.getLogId(), packageName);
            downloadManager.addListener(liveRoomView);
            liveRoomView.downloadManager = downloadManager;
        } else {
            liveRoomView.adInfoLayout.setVisibility(View.GONE);
        }

        // The reward tip and button start invisible but keep their layout space.
        rewardTipLayout.setVisibility(View.INVISIBLE);
        rewardButtonLayout.setVisibility(View.INVISIBLE);
        // The count-down is the close button's wait in seconds times 1000, and the timer is given
        // the page lifecycle.
        countDownTimer = new LiveCountDownTimer(this, getLifecycle(),
                distributeDetails.getReadPackageConfig().getCloseButtonConfig().getShowWaitSecond() * 1000L);
        countDownTimer.startTimer();

        playStream();
        enterRoom();
        progressLoop.start(new LiveProgressUpdater(this));

        // The landing view is reported only on first creation.
        if (savedInstanceState == null) {
            AdReporter.reportLandingPageView(distributeDetails);
            EventTracker.trackEvent("advert_landing_page_view", landingDetails);
        }
    }

    /** Tells the server the user is in the room: its watch clock starts. */
    public void enterRoom() {
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        Map<String, Object> params = new HashMap<>();
        params.put("adId", distributeDetails.getAdId());
        params.put("logId", distributeDetails.getLogId());
        api.service.liveUserGetInto(api.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
    }

    /** Plays the stream again after an error; each call is one more retry. */
    public void retryPlay() {
        retryCount++;
        playStream();
    }

    public void playStream() {
        loadingView.setVisibility(View.VISIBLE);
        player.setMediaUrl(landingDetails.getAdvertTypeConfig().getLiveVideoUrl());
        player.play();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The room view resumes before the stream replays, and onPause releases it again.
        liveRoomView.onResume();
        player.replay();
    }

    @Override
    public void onPause() {
        super.onPause();
        liveRoomView.release();
        player.pause();
    }

    @Override
    public void onBackPressed() {
        // Back always runs the close button's quit flow.
        findViewById(R.id.xlx_voice_iv_close).performClick();
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Stops the progress updates and pending handler work and detaches the room view from the
        // tracker, then frees the player.
        progressLoop.clear();
        handler.removeCallbacksAndMessages(null);
        liveRoomView.release();
        if (downloadManager != null) {
            downloadManager.removeListener(liveRoomView);
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        player.release();
    }
}
