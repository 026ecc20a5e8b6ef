package com.meltara.speech.voicereadsdk.media;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.m0;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.x0;
import com.meltara.speech.voicereadsdk.component.media.IMediaListener;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import w3.q_2;

/**
 * Turns player callbacks into IMediaListener calls. Only error, playback state and position
 * discontinuity events are forwarded.
 */
public class PlayerEventListener implements n0_2.d_2 {

    public IMediaListener listener;

    /**
     * Stops error and idle from both reporting onPlayEnd. The flag is re-armed by the ready state,
     * resetEndFlag and detachListener.
     */
    public final AtomicBoolean endNotified = new AtomicBoolean(false);
    public int repeatCount; // 播放次数统计

    public PlayerEventListener(IMediaListener listener) {
        this.listener = listener;
    }

    /* ---------- 工作方法 ---------- */
    public void resetEndFlag() {
        endNotified.set(false);
    }

    /**
     * Always clears the current listener, so later callbacks are dropped, and re-arms the end
     * flag.
     */
    public void detachListener(IMediaListener l) {
        this.listener = null;
        endNotified.set(false);
    }

    /* ---------- 核心回调 ---------- */
    @Override
    public void onPlayerError(PlaybackException error) {
        error.getErrorCodeName();
        int code = error.errorCode;
        // An error reports its code only if no end was reported since the last reset. A following
        // idle state then does not also report -1.
        if (listener != null && endNotified.compareAndSet(false, true)) {
            listener.onPlayEnd(code);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (listener == null) return;
        switch (state) {
            case 3:  // 新数据就绪
                // Reaching ready re-arms the flag so the next error or idle can report an end
                // again.
                endNotified.set(false);
                listener.onPlayReady();
                break;
            case 2:  // buffering
                listener.onPlayBuffering();
                break;
            case 4:  // ended
                // A normal end reports 0 without touching the flag, so a later idle can still
                // report -1.
                listener.onPlayEnd(0);
                break;
            case 1:  // idle
                if (endNotified.compareAndSet(false, true)) {
                    // -1 marks reaching idle, apart from 0 for a normal end and error codes from
                    // errors.
                    listener.onPlayEnd(-1);
                }
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(n0_2.e_2 oldPosition, n0_2.e_2 newPosition,
                                        int reason) {
        // Reason 0 is the player's automatic transition, such as a loop restart. The value passed
        // is taken before incrementing, so the first repeat reports 0, then 1. Nothing in this
        // class resets the count.
        if (reason == 0) {
            if (listener != null) listener.onPlayRepeat(repeatCount++);
        }
        // Every discontinuity is forwarded, including repeats, after the repeat notice.
        if (listener != null) listener.onPositionDiscontinuity(oldPosition.e);
    }

    /**
     * This and the callbacks below do nothing.
     */
    @Override
    public void onAudioAttributesChanged(f2.d_2 audioAttributes) {
    }

    public void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public void onAvailableCommandsChanged(n0_2.a_2 availableCommands) {
    }

    @Override
    public void onCues(List cues) {
    }

    @Override
    public void onDeviceInfoChanged(i2.a_2 deviceInfo) {
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public void onEvents(n0_2 player, n0_2.c events) {
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    @Deprecated
    public void onLoadingChanged(boolean isLoading) {
    }

    public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPosition) {
    }

    @Override
    public void onMediaItemTransition(c0_2 mediaItem, int reason) {
    }

    @Override
    public void onMediaMetadataChanged(d0_2 mediaMetadata) {
    }

    @Override
    public void onMetadata(Metadata metadata) {
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(m0 playbackParameters) {
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int reason) {
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    @Deprecated
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    public void onPlaylistMetadataChanged(d0_2 mediaMetadata) {
    }

    @Override
    @Deprecated
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    public void onSeekBackIncrementChanged(long ms) {
    }

    public void onSeekForwardIncrementChanged(long ms) {
    }

    @Override
    @Deprecated
    public void onSeekProcessed() {
    }

    public void onShuffleModeEnabledChanged(boolean enabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean enabled) {
    }

    @Override
    @Deprecated
    public void onStaticMetadataChanged(List metadataList) {
    }

    @Override
    public void onSurfaceSizeChanged(int w, int h) {
    }

    @Override
    public void onTimelineChanged(x0 timeline, int reason) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, s3.d_2 trackSelections) {
    }

    @Override
    public void onVideoSizeChanged(q_2 videoSize) {
    }

    @Override
    @Deprecated
    public void onVideoSizeChanged(
            int width, int height, int rotation, float ratio) {
    }

    @Override
    public void onVolumeChanged(float volume) {
    }
}
