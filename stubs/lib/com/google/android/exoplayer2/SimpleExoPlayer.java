// Stand-in for ExoPlayer 2's SimpleExoPlayer: decodes and fetches nothing. It plays a playlist on
// its own clock (SystemClock.uptimeMillis, the Handler of the main Looper): prepare() reports
// STATE_BUFFERING, then STATE_READY from a posted message; while ready and playWhenReady the
// position runs, and at the end of each item (defaultDurationMs long) it repeats, moves to the
// next item (onPositionDiscontinuity, reason auto transition) or reports STATE_ENDED. An item
// without a URI fails at prepare with onPlayerError. Listeners are called on the main Looper.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Runs a playlist on a fake clock instead of decoding media: every item lasts defaultDurationMs,
 * and listeners are always called on the main Looper, whereas ExoPlayer calls them on its
 * application Looper and plays the real media.
 */
public class SimpleExoPlayer implements ExoPlayer {
    /** Length of every item, in ms (stand-in setting; tests may change it). */
    public static long defaultDurationMs = 3000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final MediaSourceFactory mediaSourceFactory;
    private final List<MediaSource> playlist = new ArrayList<>();
    private final Runnable becomeReady = this::onReady;
    private final Runnable endOfItem = this::onEndOfItem;

    private int index;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private int repeatMode = REPEAT_MODE_OFF;
    private float volume = 1f;
    private long basePositionMs;
    private long clockStartMs = -1;
    private boolean released;
    private TextureView textureView;
    private SurfaceHolder surfaceHolder;

    SimpleExoPlayer(MediaSourceFactory mediaSourceFactory) {
        this.mediaSourceFactory = mediaSourceFactory != null ? mediaSourceFactory
                : new ProgressiveMediaSource.Factory(null);
    }

    @Override
    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        setMediaSource(mediaSourceFactory.createMediaSource(mediaItem));
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        addMediaSource(mediaSourceFactory.createMediaSource(mediaItem));
    }

    @Override
    public void setMediaSource(MediaSource mediaSource) {
        if (released) {
            return;
        }
        pauseClock();
        playlist.clear();
        playlist.add(mediaSource);
        index = 0;
        basePositionMs = 0;
        if (state != STATE_IDLE) {
            load();
        }
    }

    @Override
    public void addMediaSource(MediaSource mediaSource) {
        if (!released) {
            playlist.add(mediaSource);
        }
    }

    @Override
    public void clearMediaItems() {
        if (released) {
            return;
        }
        pauseClock();
        handler.removeCallbacks(becomeReady);
        playlist.clear();
        index = 0;
        basePositionMs = 0;
        if (state != STATE_IDLE) {
            setState(STATE_ENDED);
        }
    }

    @Override
    public void prepare() {
        if (!released && state == STATE_IDLE) {
            load();
        }
    }

    private void load() {
        handler.removeCallbacks(becomeReady);
        if (playlist.isEmpty()) {
            setState(STATE_ENDED);
            return;
        }
        MediaItem item = playlist.get(index).getMediaItem();
        if (item == null || item.localConfiguration == null) {
            setState(STATE_IDLE);
            PlaybackException error = ExoPlaybackException.createForSource(
                    new IOException("media item has no URI"), PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
            for (Listener l : listeners) {
                l.onPlayerError(error);
            }
            return;
        }
        setState(STATE_BUFFERING);
        handler.post(becomeReady);
    }

    private void onReady() {
        if (state == STATE_BUFFERING) {
            setState(STATE_READY);
            updateClock();
        }
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released) {
            return;
        }
        this.playWhenReady = playWhenReady;
        updateClock();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_READY && playWhenReady;
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public long getCurrentPosition() {
        if (clockStartMs < 0) {
            return basePositionMs;
        }
        return Math.min(defaultDurationMs, basePositionMs + SystemClock.uptimeMillis() - clockStartMs);
    }

    @Override
    public long getDuration() {
        // Every prepared item gets the same fixed length here, where ExoPlayer reports the media's
        // own duration.
        return state == STATE_IDLE || playlist.isEmpty() ? C.TIME_UNSET : defaultDurationMs;
    }

    @Override
    public int getCurrentWindowIndex() {
        return index;
    }

    @Override
    public void seekTo(int windowIndex, long positionMs) {
        // A negative or out-of-range index is silently ignored here, whereas ExoPlayer throws for
        // it.
        if (released || windowIndex < 0 || (!playlist.isEmpty() && windowIndex >= playlist.size())) {
            return;
        }
        PositionInfo old = new PositionInfo(index, getCurrentPosition());
        pauseClock();
        index = windowIndex;
        basePositionMs = positionMs == C.TIME_UNSET ? 0 : Math.max(0, Math.min(positionMs, defaultDurationMs));
        PositionInfo now = new PositionInfo(index, basePositionMs);
        for (Listener l : listeners) {
            l.onPositionDiscontinuity(old, now, DISCONTINUITY_REASON_SEEK);
        }
        if (state == STATE_ENDED && !playlist.isEmpty()) {
            load();
        } else {
            updateClock();
        }
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        seekTo(windowIndex, C.TIME_UNSET);
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    @Override
    public int getRepeatMode() {
        return repeatMode;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
    }

    @Override
    public float getVolume() {
        return volume;
    }

    /**
     * Ignored here, while ExoPlayer applies the attributes and, with handleAudioFocus set, manages
     * audio focus.
     */
    @Override
    public void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
    }

    @Override
    public void setVideoScalingMode(int videoScalingMode) {
    }

    @Override
    public Format getVideoFormat() {
        // Always null here, while ExoPlayer returns the format of the video being played.
        return null;
    }

    @Override
    public void setVideoTextureView(TextureView textureView) {
        // Only kept, since nothing is ever drawn to the view here.
        this.textureView = textureView;
    }

    @Override
    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        if (surfaceHolder != null && surfaceHolder == this.surfaceHolder) {
            this.surfaceHolder = null;
        }
    }

    @Override
    public void stop() {
        if (released) {
            return;
        }
        pauseClock();
        handler.removeCallbacks(becomeReady);
        if (state != STATE_IDLE) {
            setState(STATE_IDLE);
        }
    }

    @Override
    public void release() {
        pauseClock();
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        textureView = null;
        surfaceHolder = null;
        state = STATE_IDLE;
        released = true;
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        for (Listener l : listeners) {
            l.onPlaybackStateChanged(newState);
        }
    }

    /** Runs the clock exactly while ready and playWhenReady. */
    private void updateClock() {
        boolean run = state == STATE_READY && playWhenReady;
        if (run && clockStartMs < 0) {
            clockStartMs = SystemClock.uptimeMillis();
            handler.postDelayed(endOfItem, Math.max(0, defaultDurationMs - basePositionMs));
        } else if (!run) {
            pauseClock();
        }
    }

    private void pauseClock() {
        if (clockStartMs >= 0) {
            basePositionMs = getCurrentPosition();
            clockStartMs = -1;
        }
        handler.removeCallbacks(endOfItem);
    }

    private void onEndOfItem() {
        PositionInfo old = new PositionInfo(index, defaultDurationMs);
        clockStartMs = -1;
        basePositionMs = defaultDurationMs;
        int next;
        if (repeatMode == REPEAT_MODE_ONE) {
            next = index;
        } else if (index + 1 < playlist.size()) {
            next = index + 1;
        } else if (repeatMode == REPEAT_MODE_ALL && !playlist.isEmpty()) {
            next = 0;
        } else {
            setState(STATE_ENDED);
            return;
        }
        index = next;
        basePositionMs = 0;
        PositionInfo now = new PositionInfo(index, 0);
        for (Listener l : listeners) {
            l.onPositionDiscontinuity(old, now, DISCONTINUITY_REASON_AUTO_TRANSITION);
        }
        updateClock();
    }
}
