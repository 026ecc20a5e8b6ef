/*
 * Forwards ExoPlayer Player.Listener callbacks to an IMediaListener as ready, buffering,
 * end-with-code, repeat and position-jump events. endNotified lets an error or idle ending report
 * only once until STATE_READY or resetEndFlag clears it, while STATE_ENDED reports 0 each time
 * without using the flag.
 */
package com.meltara.speech.voicereadsdk.media;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.meltara.speech.voicereadsdk.component.media.IMediaListener;

import java.util.concurrent.atomic.AtomicBoolean;

public class PlayerEventListener implements Player.Listener {

    public IMediaListener listener;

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
     * After this call every callback is dropped, because each one checks listener first.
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
        // The error code goes out once and sets the flag, so the STATE_IDLE that follows an error
        // does not also report -1.
        if (listener != null && endNotified.compareAndSet(false, true)) {
            listener.onPlayEnd(code);
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (listener == null) return;
        switch (state) {
            case Player.STATE_READY:  // 新数据就绪
                endNotified.set(false);
                listener.onPlayReady();
                break;
            case Player.STATE_BUFFERING:
                listener.onPlayBuffering();
                break;
            case Player.STATE_ENDED:
                listener.onPlayEnd(0);
                break;
            case Player.STATE_IDLE:
                if (endNotified.compareAndSet(false, true)) {
                    listener.onPlayEnd(-1);
                }
                break;
        }
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition,
                                        int reason) {
        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
            // Post-increment passes the old count: the first automatic transition reports 0 and
            // the next reports 1; nothing here resets it.
            if (listener != null) listener.onPlayRepeat(repeatCount++);
        }
        if (listener != null) listener.onPositionDiscontinuity(oldPosition.positionMs);
    }
}
