/*
 * Shows a strategy config's guide pages in a horizontally paged, looping carousel with dot
 * indicators, plus an optional looping tutorial video. onCreate copies the guide items from the
 * intent config and fills the title and button. It then builds the carousel in initGuides and the
 * player in initVideo. The carousel pads the list with a copy of the last page in front and a copy
 * of the first page at the end, so either end can be wrapped round. AutoScroller advances it one
 * page at a time on the shared main handler. The player follows pause and resume, and both the
 * scroller and the player are stopped when the page is destroyed.
 */
package com.meltara.speech.voicereadsdk.ui.activity.landing.read;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.base.BaseActivity2;
import com.meltara.speech.voicereadsdk.bean.resp.landing.StrategyDialogConfig;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayerFactory;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.landing2.MainHandler;
import com.meltara.speech.voicereadsdk.readpaper.listener.FailurePageCloseListener;
import com.meltara.speech.voicereadsdk.readpaper.listener.FailurePageConfirmListener;
import com.meltara.speech.voicereadsdk.readpaper.listener.PaperGuideScrollListener;
import com.meltara.speech.voicereadsdk.readpaper.listener.VideoPlayErrorListener;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * "Not read yet" guide of the read-paper landing ("extra_advert_read", StrategyDialogConfig,
 * request 6568): how to read so that it counts, as pages that turn by themselves every few
 * seconds (autoScroller, stopped when the user drags) with an indicator, and an optional tutorial
 * video. The button goes back with OK (the landing starts a read again), close without.
 */
public class SpeechVoiceReadPaperGuideFailureActivity extends BaseActivity2 {

    /**
     * Delay before the first automatic turn and between all later ones.
     */
    public static final long AUTO_SCROLL_MILLIS = 3000L;

    public StrategyDialogConfig strategyConfig;
    /**
     * Only the real guide pages, without the wrap copies. Its size decides the number of dots and
     * whether the carousel loops at all.
     */
    public List<StrategyDialogConfig.GuideItem> guideList = new ArrayList<>();
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public AutoScroller autoScroller;
    public IVideoPlayer videoPlayer;
    public SurfaceView surfaceView;

    /** Turns to the next guide page every AUTO_SCROLL_MILLIS until cancelled. */
    public class AutoScroller implements Runnable {
        /**
         * Lets run stop rescheduling itself once cancel has been called.
         */
        public boolean cancelled;

        public void start() {
            cancelled = false;
            // Removing first leaves at most one pending turn, so calling start twice does not
            // double the turn rate.
            MainHandler.handler.removeCallbacks(this);
            MainHandler.handler.postDelayed(this, AUTO_SCROLL_MILLIS);
        }

        public void cancel() {
            cancelled = true;
            MainHandler.handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // With zero or one page there is nothing to turn, and the runnable returns without
            // reposting, so it stays stopped until start is called again.
            if (cancelled || guideList.size() < 2) {
                return;
            }
            int position = layoutManager.findFirstVisibleItemPosition();
            // The list is [last, 0..n-1, first]: from the copy at the end jump back to the real
            // first page before turning.
            if (position > guideList.size()) {
                // With pages A, B, C the adapter holds C, A, B, C, A. If index 4 (greater than 3)
                // is first visible, the list jumps to index 1 without animation, then
                // smooth-scrolls to index 2.
                recyclerView.scrollToPosition(1);
                position = 1;
            }
            recyclerView.smoothScrollToPosition(position + 1);
            // Reposting after each turn keeps the pages turning every AUTO_SCROLL_MILLIS until
            // cancel.
            MainHandler.handler.postDelayed(this, AUTO_SCROLL_MILLIS);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xlx_voice_activity_read_paper_guide_failure);
        strategyConfig = getIntent().getParcelableExtra("extra_advert_read");
        // A missing config or guide list leaves guideList empty, which means no pages, no dots and
        // no turning.
        if (strategyConfig != null && strategyConfig.getGuideList() != null) {
            guideList.addAll(strategyConfig.getGuideList());
        }
        TextView titleView = findViewById(R.id.xlx_voice_tv_title);
        TextView confirmView = findViewById(R.id.xlx_voice_tv_confirm);
        if (strategyConfig != null) {
            titleView.setText(Html.fromHtml(strategyConfig.getTitle() == null ? "" : strategyConfig.getTitle()));
            // An empty button text keeps the label from the layout.
            if (!TextUtils.isEmpty(strategyConfig.getButton())) {
                confirmView.setText(strategyConfig.getButton());
            }
        }
        confirmView.setOnClickListener(new FailurePageConfirmListener(this));
        findViewById(R.id.xlx_voice_iv_close).setOnClickListener(new FailurePageCloseListener(this));
        initGuides();
        initVideo();
    }

    public void initGuides() {
        recyclerView = findViewById(R.id.xlx_voice_recycler_view);
        layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper makes each fling stop on a single page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        final List<StrategyDialogConfig.GuideItem> pages = new ArrayList<>();
        // Only two or more pages get the wrap copies. For example A, B becomes B, A, B, A, while a
        // single page is shown alone.
        if (guideList.size() > 1) {
            pages.add(guideList.get(guideList.size() - 1));
            pages.addAll(guideList);
            pages.add(guideList.get(0));
        } else {
            pages.addAll(guideList);
        }
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.xlx_voice_item_read_paper_guide, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                StrategyDialogConfig.GuideItem item = pages.get(position);
                ImageLoader.getInstance().loadImage(holder.itemView.getContext(), item.getImage(),
                        (ImageView) holder.itemView.findViewById(R.id.xlx_voice_iv_poster));
                ((TextView) holder.itemView.findViewById(R.id.xlx_voice_tv_content)).setText(Html.fromHtml(item.getText() == null ? "" : item.getText()));
            }

            @Override
            public int getItemCount() {
                return pages.size();
            }
        });
        RadioGroup radioGroup = findViewById(R.id.xlx_voice_rg_indicator);
        // One dot is added per real page, not per adapter item. The dots are not clickable, so
        // only scrolling changes which one is checked.
        for (int i = 0; i < guideList.size(); i++) {
            RadioButton dot = new RadioButton(this);
            dot.setId(View.generateViewId());
            dot.setClickable(false);
            radioGroup.addView(dot);
        }
        // Opens on index 1, the first real page, and checks the first dot to match. A single page
        // stays at index 0 with no dot checked.
        if (guideList.size() > 1) {
            recyclerView.scrollToPosition(1);
            radioGroup.check(radioGroup.getChildAt(0).getId());
        }
        recyclerView.addOnScrollListener(new PaperGuideScrollListener(this, layoutManager, radioGroup));
        // The scroller starts even with fewer than two pages, and its first run then just returns.
        autoScroller = new AutoScroller();
        autoScroller.start();
    }

    public void initVideo() {
        AspectRatioFrameLayout ratioLayout = findViewById(R.id.xlx_voice_ratio_frame);
        surfaceView = findViewById(R.id.xlx_voice_surface_view);
        // Without a video URL the whole video frame is hidden and videoPlayer stays null, which
        // the lifecycle methods check for.
        if (strategyConfig == null || TextUtils.isEmpty(strategyConfig.getVideoUrl())) {
            ratioLayout.setVisibility(View.GONE);
            return;
        }
        videoPlayer = VideoPlayerFactory.create(this);
        videoPlayer.attachRatioFrameLayout(ratioLayout);
        videoPlayer.attachSurface(surfaceView.getHolder());
        videoPlayer.setMediaListener(new VideoPlayErrorListener(this));
        videoPlayer.setMediaUrl(strategyConfig.getVideoUrl());
        videoPlayer.setRepeatMode(1);
        videoPlayer.play();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            // Called on every resume, including the one right after onCreate has already called
            // play.
            videoPlayer.replay();
        }
    }

    @Override
    public void onDestroyed() {
        // Cancelling removes the pending turn from the shared main handler, which would otherwise
        // keep scrolling this finished page's list.
        autoScroller.cancel();
        if (videoPlayer != null) {
            // The surface holder is passed along so the factory can release the player together
            // with its surface.
            VideoPlayerFactory.release(videoPlayer, surfaceView.getHolder());
        }
    }
}
