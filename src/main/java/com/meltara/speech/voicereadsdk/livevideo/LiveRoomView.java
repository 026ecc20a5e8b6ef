/*
 * Abstract base view for a live-video ad room, whose subclass supplies the layout and optional
 * hooks. The constructor inflates that layout, looks up the views, builds the emoji panel and
 * binds the listeners. bindLandingPage fills the ad info, hands the message-flush task to
 * pageTasks and sends the first live-data request. ImPollCallback then feeds showLiveInfo and
 * calls schedulePoll, whose loadMessages repeats the request, forming a loop that release ends.
 * Received messages wait in imQueue until flushMessages moves them into the comment list one at a
 * time.
 */
package com.meltara.speech.voicereadsdk.livevideo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.adapter.CommentAdapter;
import com.meltara.speech.voicereadsdk.api2.EventReporter;
import com.meltara.speech.voicereadsdk.api2.SpeechApi;
import com.meltara.speech.voicereadsdk.bean.AdSlot;
import com.meltara.speech.voicereadsdk.bean.HttpResponse;
import com.meltara.speech.voicereadsdk.bean.resp.LiveVideoDataInfo;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.PageContent;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.core.SdkContext;
import com.meltara.speech.voicereadsdk.download.AppInstallTracker;
import com.meltara.speech.voicereadsdk.image.ImageLoader;
import com.meltara.speech.voicereadsdk.net.ApiError;
import com.meltara.speech.voicereadsdk.net.SimpleHttpCallback;
import com.meltara.speech.voicereadsdk.ui.activity.landing.live.SpeechVoiceLiveVideoV2Activity;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;
import com.meltara.speech.voicereadsdk.ui.widget.XlxVoiceLoveLayout;
import com.meltara.speech.voicereadsdk.util.DownloadStarter;
import com.meltara.speech.voicereadsdk.util.FocusTouchListener;
import com.meltara.speech.voicereadsdk.util.KeyboardUtils;
import com.meltara.speech.voicereadsdk.util.SoftInputHolder;
import com.meltara.speech.voicereadsdk.util.ToastUtils;
import com.meltara.speech.voicereadsdk.util.ViewUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public abstract class LiveRoomView extends FrameLayout implements AppInstallTracker.DownloadStatusListener {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set by release and cleared by onResume. While true, bindLandingPage and loadMessages send no
     * request, which breaks the poll loop.
     */
    public boolean released = false;
    public SpeechVoiceLiveVideoV2Activity activity;
    public AdvertDistributeDetails advertDetails;
    public LandingPageDetails landingPageDetails;
    /**
     * Messages received but not yet displayed. showLiveInfo appends them oldest first, and
     * flushMessages removes them from the head.
     */
    public Queue<LiveVideoDataInfo.ImListDTO> imQueue = new LinkedList<>();
    public boolean keyboardVisible = false;
    /**
     * Sent as maxMsgId with every live-data request and replaced by the first message id of each
     * non-empty response. It starts at "0".
     */
    public String maxMsgId = "0";
    /**
     * Incremented on each content tap that is not used to close the keyboard or the emoji panel.
     */
    public int loveCount = 0;

    public TextureView playerView;
    public RecyclerView commentList;
    public ImageView liveIcon;
    public TextView liveNameView;

    public View commentLayout;
    public View sendMsgLayout;
    public EditText sendMsgEdit;
    public TextView sendView;
    public View rootLayout;
    public ViewGroup adInfoLayout;
    public TextView sendMsgHint;
    public XlxVoiceLoveLayout loveLayout;
    public TextView loveNumberView;
    public ViewGroup tagLayout;
    public ViewGroup emojiContainer;
    public ImageView adIconView;
    public TextView adDescView;
    public TextView adNameView;
    public TextView downloadView;
    public TextView watchCountView;
    public AspectRatioFrameLayout ratioFrame;

    public CommentAdapter commentAdapter;
    public SoftInputHolder emojiPanel;
    public TextView commonWordsView;

    public AnimatorSet slideAnimator;
    /**
     * The pending fade posted by scheduleHide, kept so a later call or release can remove it.
     * fadeOutView sets it back to null when it runs.
     */
    public Runnable hideRunnable;
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The most recent live-data call, kept so release can cancel it.
     */
    public retrofit2.Call<HttpResponse<LiveVideoDataInfo>> imPollCall;

    /**
     * Delay before the next poll. It is 1000 ms until a successful response supplies its own
     * value.
     */
    public int pollIntervalMs = 1000;

    /**
     * elapsedRealtime of the last flushMessages pass that got past its throttle check, including
     * passes that found the queue empty.
     */
    public long lastPollTime;

    public final IVideoPlayer videoPlayer;

    public AppInstallTracker downloadManager;

    /**
     * findViews must run before initEmojiPanel and bindListeners, because both use the views it
     * assigns, such as emojiContainer, sendMsgEdit and downloadView.
     */
    public LiveRoomView(SpeechVoiceLiveVideoV2Activity activity) {
        super(activity);

        this.activity = activity;
        videoPlayer = activity.getVideoPlayer();

        // The layout is attached directly into this FrameLayout. Both layout params of -1 are
        // MATCH_PARENT.
        LayoutInflater.from(activity).inflate(getLayoutId(), this, true);
        setLayoutParams(new ViewGroup.LayoutParams(-1, -1));

        findViews();
        initEmojiPanel();
        bindListeners();

        commentAdapter = new CommentAdapter(activity);
        commentList.setAdapter(commentAdapter);
    }

    /**
     * Only the latest scheduled poll is tracked here, so release removes only that one.
     */
    public Runnable pollRunnable;
    public final com.meltara.speech.voicereadsdk.util.LoopHandler pageTasks = new com.meltara.speech.voicereadsdk.util.LoopHandler();

    public void bindLandingPage(LandingPageDetails details) {
        fillAdInfo(details);
        postLifecycleTask();
        // This is the same request loadMessages sends. Its ImPollCallback starts the schedulePoll
        // loop.
        if (!released) {
            SpeechApi api = SpeechApi.ApiHolder.instance;
            String adId = advertDetails.getAdId();
            String msgId = maxMsgId;
            Map<String, Object> params = new HashMap<>();
            params.put("adId", adId);
            params.put("maxMsgId", msgId);
            this.imPollCall = api.service.getLiveData(api.buildRequestBody(params));
            imPollCall.enqueue(new ImPollCallback(this));
        }
        // The emoji list arrives as one string split on single spaces. For example, "a b c" gives
        // three entries, while two spaces in a row yield an empty entry between them.
        List<String> emojis = Arrays.asList(details.getAdvertTypeConfig().getEmojiList().split(" "));
        emojiPanel.setEmojis(emojis);
    }

    /**
     * Rebinds from the landingPageDetails field, so that field must already be set. Each call also
     * posts the flush task again and sends a fresh request.
     */
    public void onResume() {
        released = false;
        bindLandingPage(this.landingPageDetails);
    }

    /**
     * An animator counts as active while started, which covers a start delay, or while running. A
     * null animator is inactive.
     */
    public boolean isAnimatorActive(Animator animator) {
        return animator != null && (animator.isRunning() || animator.isStarted());
    }

    /**
     * Runs from hideRunnable and clears it first, so scheduleHide sees no pending fade. With
     * use_cross the view only fades over 200 ms. Otherwise it fades while sliding right by its own
     * width over 400 ms; for example, width 300 ends at translationX 300.
     */
    private void fadeOutView(boolean use_cross, View view) {
        this.hideRunnable = null;

        if (use_cross) {
            view.animate()
                    .alpha(0f)
                    .setDuration(200)
                    .start();
            return;
        }
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator anim_1 = ObjectAnimator.ofFloat(view, View.ALPHA, 1.f, .0f);
        ObjectAnimator anim_2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, .0f, view.getWidth());
        as.setDuration(400);
        as.playTogether(anim_1, anim_2);
        as.start();
    }

    public void slideInView(View view, boolean use_cross) {
        // Already visible or still sliding in: only restart the hide timer
        if (isAnimatorActive(slideAnimator) || view.getAlpha() == 1) {
            scheduleHide(view, use_cross);
            return;
        }
        // Alpha 1 marks the view as shown, so later calls during or after this slide only restart
        // the hide timer. Direction -1 starts one width to the left (width 300 goes from -300 to
        // 0), and +1 starts from the right.
        view.setAlpha(1);
        slideAnimator = new AnimatorSet();
        int direction = use_cross ? -1 : 1;
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getWidth() * direction, 0);
        animator.setDuration(800);
        slideAnimator.playSequentially(animator);
        slideAnimator.addListener(new SlideListener(this, view, use_cross));
        slideAnimator.start();
    }

    /**
     * Slides the view in from the left over 800 ms, then after a 3000 ms delay fades it out over
     * 200 ms, about 4000 ms in all. It uses neither slideAnimator nor hideRunnable, so the
     * returned set is the only handle for cancelling it.
     */
    public AnimatorSet slideInAndFade(View view) {
        view.setAlpha(1);
        AnimatorSet animatorSet = new AnimatorSet();
        float width = view.getWidth();
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", width * -1.0f, 0);
        animator.setDuration(800);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        animator2.setDuration(200);
        animator2.setStartDelay(3000);
        animatorSet.playSequentially(animator, animator2);
        animatorSet.start();
        return animatorSet;
    }

    /**
     * Removes any pending fade before posting a new one. Repeated calls therefore leave a single
     * fade that fires 3000 ms after the last call.
     */
    public final void scheduleHide(View view, boolean use_cross) {
        if (hideRunnable != null) {
            mainHandler.removeCallbacks(hideRunnable);
        }
        hideRunnable = () -> fadeOutView(use_cross, view);
        mainHandler.postDelayed(hideRunnable, 3000L);
    }

    /**
     * Reads only from the passed details, not from the advertDetails or landingPageDetails fields.
     * The tag row is rebuilt on each call: tagLayout is emptied, then one inflated tag view is
     * added per tag.
     */
    public void fillAdInfo(LandingPageDetails details) {
        AdvertDistributeDetails advertDetails = details.getAdvertDetails();
        PageContent pageContent = details.getAdvertTypeConfig().getPageContent();
        ImageLoader.getInstance().loadImage(activity, advertDetails.getIconUrl(), liveIcon);
        liveNameView.setText(advertDetails.getAdName());
        sendMsgHint.setText(details.getAdvertTypeConfig().getChetTip());

        List<PageContent.AdTagDTO> tags = pageContent.getAdTags();
        tagLayout.removeAllViews();
        for (PageContent.AdTagDTO dto : tags) {
            View tagView = LayoutInflater.from(activity).inflate(R.layout.xlx_voice_layout_live_video_tag, tagLayout, false);
            ImageLoader.getInstance().loadImage(activity, dto.getIcon(), (ImageView) tagView.findViewById(R.id.xlx_voice_iv_tag_icon));
            ((TextView) tagView.findViewById(R.id.xlx_voice_tv_tag)).setText(dto.getText());
            tagLayout.addView(tagView);
        }

        ImageLoader.getInstance().loadImage(activity, pageContent.getAppIcon(), adIconView);
        adNameView.setText(pageContent.getAppName());
        adDescView.setText(pageContent.getAdIntroduce());
        downloadView.setText(pageContent.getAppButton());
    }

    /**
     * A positive keyboard height means the keyboard is shown, and the send bar becomes VISIBLE
     * (0). When the keyboard closes, the bar goes INVISIBLE (4) unless the emoji panel is showing,
     * so switching from keyboard to emoji keeps the bar up.
     */
    private void setInputVisible(int height) {
        keyboardVisible = height > 0;
        if (keyboardVisible) {
            sendMsgLayout.setVisibility(0);
        } else if (!emojiPanel.popupView.isShown()) {
            sendMsgLayout.setVisibility(4);
        }
    }

    // Moves one queued message into the list, at most every 700 ms unless the backlog grows
    private void flushMessages() {
        // With more than 3 messages queued, the 700 ms wait is skipped; for example, 5 queued
        // means one moves on every pass. Because the timestamp also updates on empty passes, a
        // newly arrived message can wait up to 700 ms.
        if (imQueue.size() > 3 || SystemClock.elapsedRealtime() - lastPollTime > 700L) {
            LiveVideoDataInfo.ImListDTO poll = imQueue.poll();
            if (poll != null) {
                CommentAdapter adapter = commentAdapter;
                int queueCount = imQueue.size();
                // The queue size is read after removing the message. With 0 to 2 left the single
                // insert is animated; with 3 or more the whole list rebinds. For example, 4 queued
                // leaves 3, which rebinds.
                boolean animate = queueCount < 3;
                adapter.items.add(poll);
                if (animate) {
                    adapter.notifyItemInserted(adapter.items.size() - 1);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // Keeps the newest displayed message in view at the bottom.
                commentList.scrollToPosition(commentAdapter.items.size() - 1);
            }
            lastPollTime = SystemClock.elapsedRealtime();
        }

    }

    public final void loadMessages() {
        if (!released) {
            SpeechApi api = SpeechApi.ApiHolder.instance;
            String adId = advertDetails.getAdId();
            String msgId = maxMsgId;
            Map<String, Object> params = new HashMap<>();
            params.put("adId", adId);
            params.put("maxMsgId", msgId);
            this.imPollCall = api.service.getLiveData(api.buildRequestBody(params));
            imPollCall.enqueue(new ImPollCallback(this));
        }
    }

    /**
     * Replaces pollRunnable with a new loadMessages runnable posted pollIntervalMs later. Both
     * ImPollCallback paths call this after each response.
     */
    public final void schedulePoll() {
        this.pollRunnable = () -> loadMessages();
        mainHandler.postDelayed(pollRunnable, pollIntervalMs);
    }

    /**
     * Uses sendMsgEdit and the placeholder found by findViews. Touches on the edit text go through
     * FocusTouchListener with this holder.
     */
    public void initEmojiPanel() {
        SoftInputHolder holder = new SoftInputHolder(activity).attach(emojiContainer);
        holder.editText = sendMsgEdit;
        sendMsgEdit.setOnTouchListener(new FocusTouchListener(holder));
        holder.anchorView = findViewById(R.id.xlx_voice_placeholder);
        emojiPanel = holder;
    }

    /**
     * Acts only while the emoji panel is showing; it then hides the panel and makes the send bar
     * GONE (8).
     */
    public void hideEmojiPanel() {
        if (emojiPanel.popupView.isShown()) {
            emojiPanel.setVisible(false);
            sendMsgLayout.setVisibility(8);
        }
    }

    public abstract int getLayoutId();

    /**
     * The subclass layout must provide the views used unconditionally later, such as commentList,
     * sendMsgEdit, emojiContainer and downloadView.
     */
    public void findViews() {
        playerView = findViewById(R.id.xlx_voice_player_view);
        ratioFrame = findViewById(R.id.xlx_voice_ratio_frame);
        commentList = findViewById(R.id.xlx_voice_rv_comment);
        liveIcon = findViewById(R.id.xlx_voice_iv_live_icon);
        liveNameView = findViewById(R.id.xlx_voice_tv_live_name);
        watchCountView = findViewById(R.id.xlx_voice_tv_watch_count);
        rootLayout = findViewById(R.id.root_layout);
        commentLayout = findViewById(R.id.xlx_voice_layout_comment);
        commonWordsView = findViewById(R.id.xlx_voice_tv_common_words);
        sendMsgLayout = findViewById(R.id.xlx_voice_layout_send_msg);
        sendMsgEdit = findViewById(R.id.xlx_voice_edt_send_msg);
        sendView = findViewById(R.id.xlx_voice_tv_send);
        adInfoLayout = findViewById(R.id.xlx_voice_layout_ad_info);
        sendMsgHint = findViewById(R.id.xlx_voice_tv_send_msg_hint);
        loveLayout = findViewById(R.id.xlx_voice_love_view);
        loveNumberView = findViewById(R.id.xlx_voice_tv_love_number);
        tagLayout = findViewById(R.id.xlx_voice_layout_tag);
        emojiContainer = findViewById(R.id.xlx_voice_layout_emoji_container);
        // This emoji button makes the send bar visible before toggling the panel, while the one
        // below only toggles it.
        findViewById(R.id.xlx_voice_iv_send_emoji).setOnClickListener(new com.meltara.speech.voicereadsdk.util.ClickListener() {
            @Override
            public void onClick5(View view) {
                sendMsgLayout.setVisibility(View.VISIBLE);
                emojiPanel.toggle();
            }
        });
        findViewById(R.id.xlx_voice_iv_emoji).setOnClickListener(new com.meltara.speech.voicereadsdk.util.ClickListener() {
            @Override
            public void onClick5(View view) {
                emojiPanel.toggle();
            }
        });
        adIconView = findViewById(R.id.xlx_voice_iv_ad_icon);
        adDescView = findViewById(R.id.xlx_voice_tv_ad_desc);
        adNameView = findViewById(R.id.xlx_voice_tv_ad_name);
        downloadView = findViewById(R.id.xlx_voice_tv_download);
    }

    public void bindListeners() {
        sendMsgHint.setOnClickListener(new com.meltara.speech.voicereadsdk.util.ClickListener() {
            @Override
            public void onClick5(View view) {
                KeyboardUtils.showKeyboard(activity, sendMsgEdit);
                EventReporter.reportEvent("live_comment_click");
            }
        });
        // Root taps go through the static bridge to onContentClick.
        rootLayout.setOnClickListener(view -> handleContentClick(this, view));
        sendMsgEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The send button uses its normal background while the field is empty and the
                // active background once it has text.
                sendView.setBackgroundResource(
                        TextUtils.isEmpty(charSequence) ? R.drawable.xlx_voice_live_video_send_normal_bg :
                                R.drawable.xlx_voice_live_video_send_bg);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        sendView.setOnClickListener(new com.meltara.speech.voicereadsdk.util.ClickListener() {
            @Override
            public void onClick5(View view) {
                sendMessage();
            }
        });
        commonWordsView.setOnClickListener(new CommonWordsClickListener(this));
        // Keyboard height changes drive setInputVisible through the static bridge.
        KeyboardUtils.addListener(activity, height -> handleKeyboardHeight(this, height));
        // The keyboard's send action sends like the button and is consumed by returning true. Any
        // other action returns false so default handling applies.
        sendMsgEdit.setOnEditorActionListener((v, keyCode, event) -> {
            if (keyCode == EditorInfo.IME_ACTION_SEND) {
                sendMessage();
                return true;
            }
            return false;
        });
        downloadView.setOnClickListener(new com.meltara.speech.voicereadsdk.util.ClickListener() {
            @Override
            public void onClick5(View view) {
                onDownloadClick();
            }
        });
    }

    /**
     * Each tap does exactly one thing, in priority order: close the keyboard; otherwise close the
     * emoji panel and hide the send bar; otherwise play the heart animation and count a like.
     * loveCount grows even when no count view exists, but the hook is called only when one does.
     */
    private void onContentClick(View view) {
        if (keyboardVisible) {
            hideSoftInput();
        } else if (emojiPanel.popupView.isShown()) {
            emojiPanel.setVisible(false);
            sendMsgLayout.setVisibility(8);
        } else if (loveLayout != null) {
            loveLayout.playAnimation();
            int count = ++loveCount;
            if (loveNumberView != null) {
                onLoveCountChanged(count);
            }
        }
    }

    /**
     * Static bridges that let the lambdas above reach the private instance methods.
     */
    public static void handleContentClick(LiveRoomView view, View clicked) {
        view.onContentClick(clicked);
    }

    public static void handleFlushMessages(LiveRoomView view) {
        view.flushMessages();
    }

    public static void handleKeyboardHeight(LiveRoomView view, int height) {
        view.setInputVisible(height);
    }

    /**
     * The keyboard is hidden through the edit text's window token. Nothing happens if no
     * InputMethodManager is available.
     */
    public final void hideSoftInput() {
        final View mEditText = sendMsgEdit;
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    /**
     * Empty text sends nothing and reports no event. Otherwise the content is reported, posted,
     * and the field is cleared.
     */
    public final void sendMessage() {
        String content = sendMsgEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EventReporter.reportEventWithData("live_published_click", Collections.singletonMap("content", content));
        postComment(sendMsgEdit.getText().toString());
        sendMsgEdit.setText("");
    }

    /**
     * Only failure is handled, by showing a toast with the error message. The emoji panel, send
     * bar and keyboard are closed immediately, without waiting for the response.
     */
    public final void postComment(String text) {
        SpeechApi.ApiHolder.instance.postComment(this.advertDetails.getAdId(), text, getNickname()).enqueue(new SimpleHttpCallback<Object>() {
            @Override
            public void onError(ApiError error) {
                ToastUtils.showToast(error.message);
            }
        });
        emojiPanel.setVisible(false);
        sendMsgLayout.setVisibility(8);
        hideSoftInput();
    }

    /**
     * The watch count text is formatted from the user number. The code treats the first message as
     * the latest: its id becomes maxMsgId, then the list is reversed in place so imQueue receives
     * oldest first. For example, ids [9, 8, 7] set maxMsgId to "9" and queue 7, 8, 9.
     */
    public void showLiveInfo(LiveVideoDataInfo info) {
        watchCountView.setText(String.format("%d人观看", info.getNumMap().getUserNum()));
        List<LiveVideoDataInfo.ImListDTO> dataList = info.getImList();
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        maxMsgId = dataList.get(0).getMsgId();
        Collections.reverse(dataList);
        imQueue.addAll(dataList);
    }

    /**
     * Empty hooks that subclasses may override for like counts and play-progress ticks.
     */
    public void onLoveCountChanged(int loveCount) {
    }

    public void onProgressTick(long used_time) {

    }

    @Override
    public void onMessageText(String message) {

    }

    /**
     * Posts the message flush task to pageTasks; each bindLandingPage calls this again.
     */
    public final void postLifecycleTask() {
        pageTasks.post(() -> handleFlushMessages(this));
    }

    /**
     * Removes this view as a download listener and clears pageTasks. The poll loop itself is
     * stopped only by release.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (this.downloadManager != null) {
            this.downloadManager.removeListener(this);
        }
        pageTasks.clear();
    }

    /**
     * released matters even after the cancel: a callback that still arrives reaches schedulePoll,
     * and the loadMessages it posts returns without a request while released is true.
     */
    public void release() {
        released = true;
        if (this.pollRunnable != null) {
            mainHandler.removeCallbacks(pollRunnable);
            pollRunnable = null;
        }
        if (imPollCall != null) {
            imPollCall.cancel();
            imPollCall = null;
        }
        if (hideRunnable != null) {
            mainHandler.removeCallbacks(hideRunnable);
        }
        pageTasks.clear();
    }

    /**
     * Returns an empty nickname when no AdSlot is set.
     */
    public String getNickname() {
        AdSlot adSlot = SdkContext.Holder.INSTANCE.getAdSlot();
        return adSlot != null ? adSlot.getNickname() : "";
    }

    /**
     * Clears the progress display and restores the app button text from landingPageDetails.
     */
    @Override
    public void updateDownloadButton() {
        ViewUtils.resetView(downloadView);
        downloadView.setText(landingPageDetails.getAdvertTypeConfig().getPageContent().getAppButton());
    }

    /**
     * Shows the download progress on the button as a percentage; for example, 42 displays "42%".
     */
    @Override
    public void setProgress(int progress) {
        ViewUtils.updateProgress(downloadView, progress);
        downloadView.setText(progress + "%");
    }
    /** Play position tick of the page (LiveProgressUpdater). */
    public void setProgress(long usedTime) {
        onProgressTick(usedTime);
    }

    /**
     * Does nothing without a downloadManager. After starting the download flow, the liveUpClick
     * report with logId and nickname is sent only when the app is neither installed nor
     * downloading.
     */
    public void onDownloadClick() {
        if (this.downloadManager == null) return;
        DownloadStarter.start(this.activity, this.downloadManager, this.landingPageDetails, "landing_download_click");
        if (!this.downloadManager.isInstalled() && !this.downloadManager.isDownloading()) {
            SpeechApi api = SpeechApi.ApiHolder.instance;
            String logId = this.advertDetails.getLogId();
            String nickname = getNickname();
            Map<String, Object> params = new HashMap<>();
            params.put("logId", logId);
            params.put("nickname", nickname);
            api.service.liveUpClick(api.buildRequestBody(params)).enqueue(new SimpleHttpCallback<>());
        }
    }

    @Override
    public void onStateChanged() {

    }

    /**
     * Runs only when downloadAction is 1. The view scales around its centre from 1 to f and back,
     * 500 ms each way, repeating indefinitely; for example, f = 1.1 pulses to 110%.
     */
    public void startPulseAnimation(View view, float f) {
        if (this.landingPageDetails.getAdvertTypeConfig().getDownloadAction() == 1) {
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, f, 1.0f, f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(500L);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            view.startAnimation(scaleAnimation);
        }
    }
}
