/*
 * Runs a live-stream watch page. onCreate wires the views, starts the stream, enters the room,
 * starts the close-button count-down, posts the progress tasks to progressLoop and fetches the
 * goods. Chat is polled through pollMessages and schedulePoll, which share pollRunnable,
 * pollInFlight and resumed, so polling stops while paused and onResume does not start a second
 * chain. Fetched goods fill the panel, and the first one's logo pops in over the mall entry.
 * Separate listener classes receive this activity and work through its public fields.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.live;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.adapter.CommentAdapter;
import com.meltara.speech.voicereadsdk.adapter.LiveGoodsAdapter;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoAccessory;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoGood;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.dialog.ErrorDialog;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.live.AccessoryAnimatorListener;
import com.meltara.speech.voicereadsdk.live.ActionClickListener;
import com.meltara.speech.voicereadsdk.live.GoodsClickListener;
import com.meltara.speech.voicereadsdk.live.LiveQuitClickListener;
import com.meltara.speech.voicereadsdk.live.OpenMallClickListener;
import com.meltara.speech.voicereadsdk.live.PlayProgressTask;
import com.meltara.speech.voicereadsdk.live.PlayerEventListener;
import com.meltara.speech.voicereadsdk.live.RewardCountDownTimer;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.HttpCallback;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.report.AdReporter;
import com.meltara.speech.voicereadsdk.request.AccessoryRepository;
import com.meltara.speech.voicereadsdk.util.AppLaunchUtils;
import com.meltara.speech.voicereadsdk.util.ClickListener;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.LoopHandler;
import com.meltara.speech.voicereadsdk.util.ThemeHelper;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

/**
 * Live video task page (advert type 9): the stream with the room's chat (polled from the server),
 * its goods (a goods panel, the full list as a page or web page) and the reward count-down: once
 * the stream has played rewardTimeMillis, the server's live check is asked for the reward
 * (PlayProgressTask). Until then the quit button offers the quit dialog.
 */
public class SpeechVoiceLiveVideoH5Activity extends BaseActivity2 {

    /**
     * Set from the intent in onCreate and read without a null check, so the extra must be present.
     */
    public LandingPageDetails landingPageDetails;
    public AdvertDistributeDetails advertDetails;

    public IVideoPlayer videoPlayer;
    /**
     * Main-thread handler that runs the delayed polls; onDestroyed removes everything queued on
     * it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Pending show of the loading view while buffering (HideControlsTask). */
    public Runnable hideControlsTask;
    public final LoopHandler progressLoop = new LoopHandler();
    public RewardCountDownTimer rewardCountDownTimer;
    public ErrorDialog errorDialog;
    /**
     * Set once the player is seen playing, and nothing in this class sets it back.
     */
    public boolean hasStarted;
    /**
     * Counts retryPlay calls and only ever grows.
     */
    public int retryCount;

    public boolean rewardReached;
    /**
     * Reward watch time in milliseconds, converted from the config's seconds.
     */
    public long rewardTimeMillis;

    /**
     * Chat messages waiting to be shown, oldest at the head; pollMessages only appends to it.
     */
    public final Queue<LiveVideoDataInfo.ImListDTO> messageQueue = new LinkedList<>();
    public long lastPollTime;
    /**
     * Id of the newest message seen, sent with each poll; it starts at "0" before any message has
     * arrived.
     */
    public String maxMsgId = "0";
    /**
     * The queued delayed poll, or null when none is queued; onPause removes it.
     */
    public Runnable pollRunnable;
    /**
     * True while a poll request is out, so onResume does not start a second poll alongside it.
     */
    public boolean pollInFlight;
    /**
     * Follows onResume and onPause; schedulePoll ends the chain while it is false.
     */
    public boolean resumed;

    public View loadingView;
    public View timerView;
    public View rewardView;
    public TextView countdownText;
    public RecyclerView recyclerView;
    public CommentAdapter messageAdapter;
    public TextView watchCountView;

    public View mallView;
    public View mallEntryView;
    public ImageView flyView;
    public TextView goodsRetryView;
    public LiveGoodsAdapter goodsAdapter;
    public LiveVideoAccessory selectedAccessory;
    /**
     * Built at field init, but refresh is first called at the end of onCreate, once advertDetails
     * and goodsRetryView are set.
     */
    public final AccessoryModel taskViewModel = new AccessoryModel();
    /**
     * Also the fallback that handleGoodClick uses when the advert has no goods info.
     */
    public GoodsClickListener goodsClickListener;

    /**
     * The goods of the room (the accessory list of the advert): refresh fetches them again, fills
     * the goods panel and flies the first good onto the mall entry.
     */
    public class AccessoryModel {
        public final AccessoryRepository repository = new AccessoryRepository();

        public void refresh() {
            // Hides the retry label before each fetch; onError shows it again.
            goodsRetryView.setVisibility(View.GONE);
            repository.fetchLiveVideoAccessory(advertDetails.getAdId(), advertDetails.getLogId(), "1",
                    new HttpCallback<LiveVideoAccessory>() {
                        @Override
                        public void onSuccess(LiveVideoAccessory result) {
                            // showAccessory decides the retry label's visibility from the goods
                            // count.
                            showAccessory(result);
                        }

                        @Override
                        public void onError(ApiError error) {
                            goodsRetryView.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    /** A good of the goods panel: buys through the advert's goods target. */
    public static void handleGoodClick(SpeechVoiceLiveVideoH5Activity activity, LiveVideoGood good) {
        AdvertGoodsInfo goodsInfo = activity.landingPageDetails.getAdvertTypeConfig().getGoodsInfo();
        EventReporter.reportEventWithData("shopping_click", Collections.singletonMap("goods", good.getAdName()));
        // Without goods info, the tap falls back to the goods listener with the mall panel as the
        // view; the click is reported in both cases.
        if (goodsInfo == null) {
            activity.goodsClickListener.onClick(activity.mallView);
            return;
        }
        AppLaunchUtils.launchBuy(activity, activity.advertDetails.getLogId(), goodsInfo.getBuyUrlType(),
                goodsInfo.getBuyUrl(), goodsInfo.getPackageNames(), goodsInfo.getUnInstallTips());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout inflates with the theme.
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.xlx_voice_activity_live_video_h5);
        landingPageDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        advertDetails = landingPageDetails.getAdvertDetails();
        // Seconds to milliseconds as a long, so 30 gives 30000; the L suffix keeps the product
        // from overflowing int.
        rewardTimeMillis = landingPageDetails.getAdvertTypeConfig().getRewardDuration() * 1000L;

        loadingView = findViewById(R.id.xlx_voice_layout_loading);
        timerView = findViewById(R.id.xlx_voice_layout_reward_tip);
        rewardView = findViewById(R.id.xlx_voice_iv_reward_icon);
        countdownText = findViewById(R.id.xlx_voice_tv_count_down);
        recyclerView = findViewById(R.id.xlx_voice_rv_comment);
        watchCountView = findViewById(R.id.xlx_voice_tv_watch_count);
        mallView = findViewById(R.id.xlx_voice_layout_mall);
        mallEntryView = findViewById(R.id.xlx_voice_iv_goods);
        flyView = findViewById(R.id.xlx_voice_iv_fly_goods);
        goodsRetryView = findViewById(R.id.xlx_voice_tv_goods_retry);
        ViewUtils.setTopMarginWithStatusBar(findViewById(R.id.xlx_voice_layout_top), getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_9));

        ImageLoader.getInstance().loadImage(this, advertDetails.getIconUrl(), (ImageView) findViewById(R.id.xlx_voice_iv_live_icon));
        ((TextView) findViewById(R.id.xlx_voice_tv_live_name)).setText(advertDetails.getAdName());
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new LiveQuitClickListener(this));
        goodsClickListener = new GoodsClickListener(this);
        findViewById(R.id.xlx_voice_tv_goods_all).setOnClickListener(goodsClickListener);
        mallEntryView.setOnClickListener(new OpenMallClickListener(this));
        goodsRetryView.setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.xlx_voice_iv_mall_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                mallView.setVisibility(View.GONE);
            }
        });

        messageAdapter = new CommentAdapter(this);
        recyclerView.setAdapter(messageAdapter);
        goodsAdapter = new LiveGoodsAdapter(new ArrayList<>());
        // Taps on a good go through handleGoodClick with this activity.
        goodsAdapter.clickListener = good -> handleGoodClick(this, good);
        ((RecyclerView) findViewById(R.id.xlx_voice_rv_goods)).setAdapter(goodsAdapter);

        videoPlayer = VideoPlayerFactory.create(this);
        videoPlayer.setMediaListener(new PlayerEventListener(this));
        videoPlayer.setVideoTextureView((android.view.TextureView) findViewById(R.id.xlx_voice_player_view));
        videoPlayer.attachRatioFrameLayout(findViewById(R.id.xlx_voice_ratio_frame));

        timerView.setVisibility(View.INVISIBLE);
        rewardView.setVisibility(View.GONE);
        // The count-down length is the close button's wait in seconds times 1000, and the timer is
        // given the page lifecycle.
        rewardCountDownTimer = new RewardCountDownTimer(this, getLifecycle(),
                advertDetails.getReadPackageConfig().getCloseButtonConfig().getShowWaitSecond() * 1000L);
        rewardCountDownTimer.startTimer();

        // Order here is stream, then room entry, then the progress tasks, then the goods fetch.
        playStream();
        enterRoom();
        progressLoop.post(new PlayProgressTask(this));
        // Sets hasStarted only if the player is already playing when this task runs; a failed
        // check leaves it unset.
        progressLoop.post(() -> {
            if (!hasStarted && videoPlayer.isPlaying()) {
                hasStarted = true;
            }
        });
        taskViewModel.refresh();

        // Reported only on first creation, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            AdReporter.reportLandingPageView(advertDetails);
            EventTracker.trackEvent("advert_landing_page_view", landingPageDetails);
        }
    }

    /** Tells the server the user is in the room: its watch clock starts. */
    public void enterRoom() {
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        Map<String, Object> params = new HashMap<>();
        params.put("adId", advertDetails.getAdId());
        params.put("logId", advertDetails.getLogId());
        api.service.liveUserGetInto(api.toRequestBody(params)).enqueue(new SimpleHttpCallback<>());
    }

    /** Plays the stream again after an error; each call is one more retry. */
    public void retryPlay() {
        retryCount++;
        playStream();
    }

    public void playStream() {
        loadingView.setVisibility(View.VISIBLE);
        videoPlayer.setMediaUrl(landingPageDetails.getAdvertTypeConfig().getLiveVideoUrl());
        videoPlayer.play();
    }

    /** Asks the server for the room's new messages and audience, then again after its interval. */
    public void pollMessages() {
        // This run is the queued one, so the pending marker is cleared; pollInFlight then covers
        // the request until a callback ends it.
        pollRunnable = null;
        pollInFlight = true;
        SpeechApi api = SpeechApi.Holder.INSTANCE;
        Map<String, Object> params = new HashMap<>();
        params.put("adId", advertDetails.getAdId());
        params.put("maxMsgId", maxMsgId);
        api.service.getLiveData(api.toRequestBody(params)).enqueue(new HttpCallback<LiveVideoDataInfo>() {
            @Override
            public void onSuccess(LiveVideoDataInfo info) {
                pollInFlight = false;
                // Every successful poll fills the watch label from the audience count in numMap.
                watchCountView.setText(String.format("%d人观看", info.getNumMap().getUserNum()));
                List<LiveVideoDataInfo.ImListDTO> list = info.getImList();
                if (list != null && !list.isEmpty()) {
                    // Newest first: the first id is the next maxMsgId; queued oldest first.
                    maxMsgId = list.get(0).getMsgId();
                    // For example, ids 12, 11 and 10 set maxMsgId to 12 and queue 10, 11, 12.
                    Collections.reverse(list);
                    messageQueue.addAll(list);
                }
                // The server decides the delay before the next poll.
                schedulePoll(info.getImPollMilliseconds());
            }

            @Override
            public void onError(ApiError error) {
                pollInFlight = false;
                // A failed poll tries again after 3000 ms with maxMsgId unchanged.
                schedulePoll(3000);
            }
        });
    }

    public void schedulePoll(long delayMillis) {
        // No new poll is queued while paused or finishing, so a response that lands after onPause
        // ends the chain here and onResume starts it again.
        if (!resumed || isFinishing()) {
            return;
        }
        pollRunnable = this::pollMessages;
        handler.postDelayed(pollRunnable, delayMillis);
    }

    /** New goods of the room: the panel lists them and the first one flies onto the mall entry. */
    public void showAccessory(LiveVideoAccessory accessory) {
        List<LiveVideoGood> goods = accessory.getGoods();
        // A null goods list becomes empty so that the isEmpty checks below never see null.
        goodsAdapter.goods = goods == null ? new ArrayList<>() : goods;
        goodsAdapter.notifyDataSetChanged();
        // No goods shows the retry label and skips the pop-in.
        goodsRetryView.setVisibility(goodsAdapter.goods.isEmpty() ? View.VISIBLE : View.GONE);
        if (goodsAdapter.goods.isEmpty()) {
            return;
        }
        ImageLoader.getInstance().loadImage(this, goodsAdapter.goods.get(0).getLogo(), flyView);
        flyView.setVisibility(View.VISIBLE);
        // Scales the first logo from 0 to 1 on both axes over 300 ms. The listener gets the whole
        // accessory to act on.
        ObjectAnimator popIn = ObjectAnimator.ofPropertyValuesHolder(flyView,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 0f, 1f));
        popIn.setDuration(300);
        popIn.addListener(new AccessoryAnimatorListener(this, accessory));
        popIn.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // Polls only when none is queued or out, so resuming during a request does not double the
        // chain.
        if (pollRunnable == null && !pollInFlight) {
            pollMessages();
        }
        videoPlayer.replay();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // Removes only a queued poll; a request already out still completes, but its schedulePoll
        // stops because resumed is false.
        if (pollRunnable != null) {
            handler.removeCallbacks(pollRunnable);
            pollRunnable = null;
        }
        videoPlayer.pause();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open goods panel; otherwise it runs the close button's quit flow.
        if (mallView.getVisibility() == View.VISIBLE) {
            mallView.setVisibility(View.GONE);
            return;
        }
        findViewById(R.id.xlx_voice_iv_close).performClick();
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        // Stops the progress tasks and every handler callback, including a queued poll, before the
        // dialog is dismissed and the player released.
        progressLoop.clear();
        handler.removeCallbacksAndMessages(null);
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        videoPlayer.release();
    }
}
