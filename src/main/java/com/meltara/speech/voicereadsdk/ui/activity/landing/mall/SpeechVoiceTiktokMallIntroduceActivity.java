package com.meltara.speech.voicereadsdk.ui.activity.landing.mall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.livevideo.MallVideoView;
import com.meltara.speech.voicereadsdk.mall.MallPlayListener;
import com.meltara.speech.voicereadsdk.mall.MallProgressUpdater;
import com.meltara.speech.voicereadsdk.report.AdReporter;
import com.meltara.speech.voicereadsdk.ui.fragment.H5AdvertTopMarkFragment;
import com.meltara.speech.voicereadsdk.ui.fragment.TopMarkFragment;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.LoopHandler;
import com.meltara.speech.voicereadsdk.util.Logger;
import com.meltara.speech.voicereadsdk.util.ThemeHelper;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Mall video task page (advert type 2): the shop video in a MallVideoView, whose buy area comes in
 * stage by stage (MallProgressUpdater), under the top bar in media mode (progressView: the reward
 * count-down follows the play time, mute/pause/replay act on the video). The quartiles of the
 * video are reported. At the end of the video the goods page opens over its last frame; its
 * replay (result 658) plays the video again.
 */
public class SpeechVoiceTiktokMallIntroduceActivity extends BaseActivity2 implements TopMarkFragment.OnMediaControlListener {

    public static final int REQUEST_GOODS = 658;
    public static final int RESULT_REPLAY = 658;

    public LandingPageDetails landingDetails;
    public AdvertDistributeDetails distributeDetails;

    public IVideoPlayer player;
    public MallVideoView mallVideoView;
    public TopMarkFragment progressView;
    public final LoopHandler progressLoop = new LoopHandler();

    /** Play time before the position jumps of the looping video. */
    public long positionOffset;
    public boolean quarterReported;
    public boolean halfReported;
    public boolean threeQuarterReported;
    public boolean endReported;
    /** The goods page is open (one per end of the video). */
    public boolean goodsShown;

    public IVideoPlayer getVideoPlayer() {
        return player;
    }

    public MallVideoView getMallVideoView() {
        return mallVideoView;
    }

    public void setQuarterReached(boolean reached) {
        quarterReported = reached;
    }

    public void setHalfReached(boolean reached) {
        halfReported = reached;
    }

    public void setThreeQuarterReached(boolean reached) {
        threeQuarterReported = reached;
    }

    public void setEndReached(boolean reached) {
        endReported = reached;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeHelper.applyTheme(this);
        setContentView(R.layout.xlx_voice_activity_tiktok_mall_introduce);
        landingDetails = getIntent().getParcelableExtra("extra_landing_page_details");
        distributeDetails = landingDetails.getAdvertDetails();

        player = VideoPlayerFactory.create(this);
        player.setMediaListener(new MallPlayListener(this));
        player.setRepeatMode(1);

        mallVideoView = new MallVideoView(this, null);
        mallVideoView.landingDetails = landingDetails;
        ((ViewGroup) findViewById(R.id.xlx_voice_layout_video)).addView(mallVideoView);
        player.setVideoTextureView(mallVideoView.playerView);
        player.attachRatioFrameLayout(mallVideoView.ratioFrame);
        bindGoods(landingDetails.getAdvertTypeConfig().getGoodsInfo());

        ViewUtils.setTopMarginWithStatusBar(findViewById(R.id.xlx_voice_container_top), getResources().getDimensionPixelSize(R.dimen.xlx_voice_dp_9));
        progressView = H5AdvertTopMarkFragment.findOrAddFragment(getSupportFragmentManager(), R.id.xlx_voice_container_top, landingDetails, this);

        player.setMediaUrl(landingDetails.getMaterialConfig().getVideoUrl());
        player.play();
        progressLoop.start(new MallProgressUpdater(this));

        if (savedInstanceState == null) {
            AdReporter.reportLandingPageView(distributeDetails);
            EventTracker.trackEvent("advert_landing_page_view", landingDetails);
        }
    }

    /** The goods texts and pictures of every stage of the buy area. */
    public void bindGoods(AdvertGoodsInfo goodsInfo) {
        if (goodsInfo == null) {
            return;
        }
        MallVideoView view = mallVideoView;
        view.goodsName.setText(goodsInfo.getGoodsName());
        view.goodsName2.setText(goodsInfo.getGoodsName());
        view.goodsName3.setText(goodsInfo.getGoodsName());
        view.goodsDesc.setText(goodsInfo.getSubtitle());
        view.promotionText.setText(goodsInfo.getSubtitle());
        view.goodsIntroduce.setText(goodsInfo.getGoodsIntroduction());
        view.goodsIntroduce3.setText(goodsInfo.getGoodsIntroduction());
        view.trolleyTip.setText(goodsInfo.getBuyButton());
        view.trolleySubTip.setText(goodsInfo.getSubtitle());
        view.buyText.setText(goodsInfo.getBuyButton());
        view.buyText3.setText(goodsInfo.getBuyButton());
        ImageLoader.getInstance().loadImage(this, goodsInfo.getGoodPic(), view.goodsLogo);
        ImageLoader.getInstance().loadImage(this, goodsInfo.getGoodPic(), view.goodsLogo3);
        ImageLoader.getInstance().loadImage(this, goodsInfo.getGoodPic(), view.posterImage);
        view.resetVisibility();
    }

    /**
     * The video came to its end: the goods page opens over the video's last frame (saved to a
     * file for it), once until the video is replayed.
     */
    public void onPlayFinished() {
        if (goodsShown || isFinishing()) {
            return;
        }
        goodsShown = true;
        player.pause();
        Intent intent = new Intent(this, SpeechVoiceMallGoodsActivity.class);
        intent.putExtra("extra_landing_page_details", landingDetails);
        progressView.applyIntent(intent);
        String background = saveLastFrame();
        if (!TextUtils.isEmpty(background)) {
            intent.putExtra("EXTRA_BACKGROUND_FILE", background);
        }
        startActivityForResult(intent, REQUEST_GOODS);
        overridePendingTransition(0, 0);
    }

    /** The video's current frame as a JPEG in the cache, or null. */
    public String saveLastFrame() {
        Bitmap bitmap = mallVideoView.getPlayBitmap();
        if (bitmap == null) {
            return null;
        }
        File file = new File(getCacheDir(), "xlx_voice_mall_" + distributeDetails.getLogId() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            Logger.log(e);
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_GOODS) {
            return;
        }
        if (resultCode == RESULT_REPLAY) {
            if (data != null && data.getBooleanExtra(TopMarkFragment.EXTRA_IS_GET_REWARD, false) && !progressView.isGetReward) {
                progressView.isGetReward = true;
                progressView.showRewardGot();
            }
            restartVideo();
        } else {
            finish();
        }
    }

    /** Plays the video again from the start, the buy area back at its first stage. */
    public void restartVideo() {
        goodsShown = false;
        mallVideoView.resetVisibility();
        player.seekTo(0);
        player.play();
    }

    /** Goes on with the paused video (the quit dialog was left). */
    @Override
    public void replayMedia() {
        player.replay();
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        player.setDeviceMuted(isChecked);
    }

    @Override
    public boolean pauseMedia() {
        return player.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!goodsShown) {
            player.replay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public void onBackPressed() {
        progressView.closeAd();
    }

    @Override
    public void onDestroyed() {
        super.onDestroyed();
        progressLoop.clear();
        player.release();
    }
}
