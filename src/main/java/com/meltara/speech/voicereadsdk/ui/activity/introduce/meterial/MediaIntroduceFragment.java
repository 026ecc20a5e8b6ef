/*
 * Base fragment for introduce-page media: it handles the player listener, pause and resume across
 * the lifecycle, a countdown loop, a delayed buffering indicator and a one-time
 * duplicate-exclusion question dialog. Subclasses supply the player through getMediaPlayer and a
 * poster URL through getBackgroundUrl. obtainFragment reuses the fragment already in the
 * container, or adds a video or image subclass chosen by material type. onCreate reads the details
 * from the arguments, and initMediaPlayer picks a repeat mode and attaches the listener. While the
 * fragment is resumed, loopHandler reports repeatPlayDuration plus the current position to
 * onCountDown, which forwards it to MediaPlayListener and checks the dialog trigger.
 */
package com.meltara.speech.voicereadsdk.ui.activity.introduce.meterial;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.resp.DuplicatesExcludeQuestion;
import com.meltara.speech.voicereadsdk.bean.resp.distribute.AdvertDistributeDetails;
import com.meltara.speech.voicereadsdk.bean.resp.landing.LandingPageDetails;
import com.meltara.speech.voicereadsdk.dialog.AbstractDuplicatesExcludeDialog;
import com.meltara.speech.voicereadsdk.dialog.DarkDuplicatesExcludeQuestionDialog;
import com.meltara.speech.voicereadsdk.dialog.DuplicatesExcludeQuestionDialog;
import com.meltara.speech.voicereadsdk.media.AudioPlayer;
import com.meltara.speech.voicereadsdk.media.PlayEndListener;
import com.meltara.speech.voicereadsdk.ui.fragment.TopMarkFragment;
import com.meltara.speech.voicereadsdk.util.EventTracker;
import com.meltara.speech.voicereadsdk.util.LoopHandler;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 抽出几个方法同步音频 & 视频逻辑
 */
public abstract class MediaIntroduceFragment extends Fragment implements TopMarkFragment.OnMediaControlListener {

    public static final String EXTRA_FROM_LANDING = "extra_from_landing";

    /**
     * Kept so detachMediaPlayer can remove exactly the listener this fragment installed.
     */
    private PlayEndListener audioListener;

    public LandingPageDetails landingPageDetails;
    public AdvertDistributeDetails advertDetails;
    public LoopHandler loopHandler = new LoopHandler();
    /**
     * Holds pauseMedia's result from onPause; onResume replays only when it was true.
     */
    private boolean isPauseOnStop;
    /**
     * Sum of the durations of completed loops, added to the current position so the reported time
     * keeps growing across repeats.
     */
    public long repeatPlayDuration = 0L;
    public MediaPlayListener mediaPlayListener;
    public boolean isFromLanding;
    private View layoutBuffering;
    private Runnable bufferingRunnable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts true and turns false once the question has been shown or found absent, so the dialog
     * check acts at most once.
     */
    public AtomicBoolean isQuestionDialogNotShowed = new AtomicBoolean(true);
    /**
     * When false, attachMediaPlayer installs the listener without starting playback; startPlay
     * sets it back to true.
     */
    private boolean isNeedPlay = true;

    /**
     * An existing MediaIntroduceFragment in the container is reused with only its listener
     * replaced, and the passed details and flag are then ignored. Otherwise material type 1 adds
     * the video fragment and any other type the image fragment. The synchronous commit means the
     * cast and setMediaPlayListener act on a fragment that is already added.
     */
    public static MediaIntroduceFragment obtainFragment(FragmentManager fm, int containerId, LandingPageDetails landingPageDetails, MediaPlayListener listener, boolean isFromLanding) {
        Fragment fragment = fm.findFragmentById(containerId);
        if (!(fragment instanceof MediaIntroduceFragment)) {
            if (landingPageDetails.getMaterialConfig().getMaterialType() == 1) {

                fragment = VideoIntroduceFragment.newInstance(landingPageDetails, isFromLanding);
            } else {

                fragment = ImageIntroduceFragment.newInstance(landingPageDetails, isFromLanding);
            }

            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(containerId, fragment);
            transaction.commitNowAllowingStateLoss();
        }

        MediaIntroduceFragment mediaIntroduceFragment = (MediaIntroduceFragment) fragment;
        mediaIntroduceFragment.setMediaPlayListener(listener);

        return mediaIntroduceFragment;
    }

    /**
     * 播放进度到达设定时间后，弹出去重问题弹窗
     */
    public void showDuplicatesExcludeQuestion(long millis) {
        if (!isQuestionDialogNotShowed.get()) {
            return;
        }

        // 没去重题，直接退出
        DuplicatesExcludeQuestion duplicatesExcludeQuestion = landingPageDetails.getAdvertTypeConfig().getDuplicatesExcludeQuestion();
        if (duplicatesExcludeQuestion == null || !duplicatesExcludeQuestion.isShow()) {
            isQuestionDialogNotShowed.set(false);
            return;
        }

        // The show time is in seconds, so a value of 5 opens the dialog once millis reaches 5000.
        // The flag is cleared first, so later ticks cannot open a second dialog.
        if (millis >= duplicatesExcludeQuestion.getShowDuplicatesExcludeQuestionTime() * 1000f) {
            isQuestionDialogNotShowed.set(false);

            AbstractDuplicatesExcludeDialog duplicatesExcludeQuestionDialog;
            // Question type 1 selects the dark dialog; every other type uses the default dialog.
            if (duplicatesExcludeQuestion.getQuestionType() == 1) {
                duplicatesExcludeQuestionDialog = new DarkDuplicatesExcludeQuestionDialog(getContext(), advertDetails.getLogId(),
                        advertDetails.getAdvertTypeData().getTagId(), duplicatesExcludeQuestion);
            } else {
                duplicatesExcludeQuestionDialog = new DuplicatesExcludeQuestionDialog(getContext(), advertDetails.getLogId(),
                        advertDetails.getAdvertTypeData().getTagId(), duplicatesExcludeQuestion);
            }

            // Playback is paused before the dialog shows and is resumed by replayMedia on
            // dismissal, however the dialog is closed.
            duplicatesExcludeQuestionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    replayMedia();
                }
            });

            pauseMedia();
            duplicatesExcludeQuestionDialog.show();
        }
    }

    private void hiddenBuffering() {
        // Cancelling the pending show means a stall that ends within 800 ms never makes the
        // indicator appear.
        if (bufferingRunnable != null) {
            handler.removeCallbacks(bufferingRunnable);
            bufferingRunnable = null;
        }
        if (layoutBuffering != null) {
            layoutBuffering.setVisibility(View.GONE);
        }
    }

    private void showBuffering() {
        // Any earlier pending runnable is replaced, so repeated buffering events restart the 800
        // ms delay instead of stacking.
        if (bufferingRunnable != null) {
            handler.removeCallbacks(bufferingRunnable);
        }

        bufferingRunnable = new Runnable() {
            @Override
            public void run() {
                if (layoutBuffering != null) {
                    layoutBuffering.setVisibility(View.VISIBLE);
                }
                // Cleared after running, so a later hiddenBuffering has no spent runnable to
                // cancel.
                bufferingRunnable = null;
            }
        };

        handler.postDelayed(bufferingRunnable, 800);
    }

    public abstract String getBackgroundUrl();

    public abstract AudioPlayer getMediaPlayer();

    public void attachMediaPlayer() {
        // A new listener is built on every attach. A repeat with nextIndex 0 logs the same finish
        // event as onPlayEnd before playRepeat adds the loop's duration.
        audioListener = new PlayEndListener() {
            @Override
            public void onPlayRepeat(int nextIndex) {
                if (nextIndex == 0) {
                    EventTracker.trackEvent("material_page_play_finish",
                            landingPageDetails
                    );
                }
                playRepeat(nextIndex);
            }

            @Override
            public void onPlayEnd(int mediaType) {
                hiddenBuffering();
                EventTracker.trackEvent("material_page_play_finish",
                        landingPageDetails
                );
                if (mediaPlayListener != null) {
                    // Media type 0 is reported to the listener as the end of audio.
                    mediaPlayListener.onFinish(mediaType == 0);
                }
            }

            @Override
            public void onPlayBuffering() {

                showBuffering();
            }

            @Override
            public void onPlayReady() {

                hiddenBuffering();
            }
        };

        getMediaPlayer().setMediaListener(audioListener);
        if (isNeedPlay) {
            getMediaPlayer().play();
        }
    }

    public void initMediaPlayer() {
        // Repeat mode 0 applies when the landing page is to be shown or the advert type isn't "0";
        // only advert type "0" without the landing page gets mode 1.
        if (landingPageDetails.getMaterialConfig().getIsShowLadingPage() == 1 ||
                !TextUtils.equals("0", advertDetails.getAdvertType())) {
            getMediaPlayer().setRepeatMode(0);
        } else {
            getMediaPlayer().setRepeatMode(1);
        }
        attachMediaPlayer();
    }

    public boolean isPlaying() {
        return getMediaPlayer().isPlaying();
    }

    @Override
    public void onCheckedChanged(boolean isChecked) {
        setMuted(isChecked);
    }

    /**
     * Both the listener and the dialog check receive the total including earlier loops, so a
     * repeat does not reset the question threshold.
     */
    public void onCountDown(long millis) {
        if (mediaPlayListener != null) {
            mediaPlayListener.onProgress(millis);
        }

        showDuplicatesExcludeQuestion(millis);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the keys written by newInstance; a fragment created without those arguments fails
        // here.
        landingPageDetails = getArguments().getParcelable("extra_landing_page_details");
        advertDetails = landingPageDetails.getAdvertDetails();
        isFromLanding = getArguments().getBoolean(EXTRA_FROM_LANDING, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes this fragment's listener once its view is gone, so player callbacks stop
        // reaching it.
        detachMediaPlayer();
    }

    @Override
    public void onPause() {
        super.onPause();

        isPauseOnStop = pauseMedia();

        // Stops the countdown while paused; onResume starts it again.
        stopCountDown();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isPauseOnStop) {
            replayMedia();
        }

        startCountDown();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        layoutBuffering = view.findViewById(R.id.xlx_voice_layout_buffing);
        // Spins the buffering icon around its centre, one turn every 600 ms, without end; it is
        // only seen while layoutBuffering is visible.
        RotateAnimation animation = new RotateAnimation(
                0, 359, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(600);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        View ivBuffering = view.findViewById(R.id.xlx_voice_iv_buffering);
        ivBuffering.startAnimation(animation);
    }

    @Override
    public boolean pauseMedia() {
        return getMediaPlayer().pause();
    }

    public void playRepeat(int nextIndex) {
        // Adds one full loop's duration, so the countdown total and the question threshold keep
        // counting after a repeat.
        repeatPlayDuration += getMediaPlayer().getDuration();
    }

    public void reattachMediaPlayer() {
        attachMediaPlayer();
    }

    public void detachMediaPlayer() {
        getMediaPlayer().clearMediaListener(audioListener);
    }

    @Override
    public void replayMedia() {
        getMediaPlayer().replay();
    }

    public void setMediaPlayListener(MediaPlayListener listener) {
        mediaPlayListener = listener;
    }

    public void setMuted(boolean isMuted) {
        getMediaPlayer().setDeviceMuted(isMuted);
    }

    public void setNeedPlay(boolean needPlay) {
        isNeedPlay = needPlay;
    }

    public void startCountDown() {
        loopHandler.start(new Runnable() {
            @Override
            public void run() {
                onCountDown(repeatPlayDuration + getMediaPlayer().getCurrentPosition());
            }
        });
    }

    public void startPlay() {
        isNeedPlay = true;
        AudioPlayer audioPlayer = getMediaPlayer();
        // isNeedPlay is set before this check, so if there is no player yet, a later
        // attachMediaPlayer will still start playback.
        if (null == audioPlayer) {
            return;
        }

        // When not yet added, playback is left to attachMediaPlayer, which sees isNeedPlay as
        // true.
        if (isAdded()) {
            audioPlayer.play();
        }
    }

    public void stopCountDown() {
        loopHandler.stop();
    }

    /**
     * onProgress receives the played time in milliseconds including earlier loops; onFinish's flag
     * is true when the player reported media type 0.
     */
    public interface MediaPlayListener {
        void onProgress(long millis);

        void onFinish(boolean isAudioEnd);
    }
}
