/*
 * Plays audio from URLs through ExoPlayer behind the IAudioStrategy interface. init sets up the
 * player and its audio attributes. setMediaListener wraps a caller's IMediaListener in one
 * PlayerEventListener registered on the player, and setMediaUrl or play(String) builds an HTTP
 * progressive source and prepares it. The context field also acts as an owner token: a second init
 * only swaps the context and drops the listener, and release acts only when it is handed that same
 * context. Most methods use exoPlayer directly, so init must run before them.
 */
package com.meltara.speech.voicereadsdk.audio;

import android.content.Context;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.meltara.speech.voicereadsdk.component.media.IMediaListener;
import com.meltara.speech.voicereadsdk.component.media.audio.IAudioStrategy;
import com.meltara.speech.voicereadsdk.media.PlayerEventListener;

/**
 * Backed by a single ExoPlayer instance that init builds once and reuses until release clears
 * context.
 */
public class ExoAudioPlayer implements IAudioStrategy {

    /**
     * Created by init whenever context is null; release frees it without clearing the reference,
     * and the next init replaces it.
     */
    public ExoPlayer exoPlayer;
    /**
     * Non-null between init and release; release compares against it by identity, so only the
     * context last passed to init can release the player.
     */
    public Context context;
    public AudioAttributes audioAttributes;
    /**
     * Set only when setMediaUrl manages to build a source; stop clears it and getCurrentPlayUrl
     * returns it.
     */
    public String currentUrl;

    /**
     * A single adapter is registered on exoPlayer; later listeners are swapped into its listener
     * field instead of registering another adapter.
     */
    public PlayerEventListener playerListener;

    @Override
    public void clearMediaListener(IMediaListener listener) {
        // Detaches only when the given listener is, by reference, the one currently attached, so a
        // caller holding an older listener cannot clear a newer one.
        if (playerListener != null && playerListener.listener == listener) {
            playerListener.detachListener(null);
        }
    }

    @Override
    public void init(Context context) {
        // A repeat init keeps the existing player and attributes. It only unregisters and drops
        // the listener adapter and takes the new context, so a later release must pass this new
        // context.
        if (this.context != null) {
            if (playerListener != null) {
                exoPlayer.removeListener(playerListener);
                playerListener = null;
            }
            this.context = context;
            return;
        }

        this.context = context;
        audioAttributes = new AudioAttributes.Builder()
                .setContentType(C.CONTENT_TYPE_MUSIC)
                .setUsage(C.USAGE_MEDIA)
                .build();

        // 创建播放器
        exoPlayer = new ExoPlayer.Builder(context, new DefaultRenderersFactory(context)).build();

        // 应用音频属性: music for media playback, without audio-focus handling.
        exoPlayer.setAudioAttributes(audioAttributes, false);
    }

    @Override
    public void setDeviceMuted(boolean mute) {
        // Unmuting always restores full volume 1, not whatever level was set before muting.
        exoPlayer.setVolume(mute ? 0f : 1f);
    }

    @Override
    public boolean canPlay() {
        // Any state other than idle (buffering, ready or ended) counts as playable; the player is
        // idle before prepare and after stop.
        return exoPlayer.getPlaybackState() != Player.STATE_IDLE;
    }

    @Override
    public boolean pause() {
        // The result is playWhenReady as read before pausing, not after.
        boolean isPlaying = exoPlayer.getPlayWhenReady();
        exoPlayer.setPlayWhenReady(false);
        return isPlaying;
    }

    @Override
    public void play() {
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public void replay() {
        int playbackState = exoPlayer.getPlaybackState();
        // Resumes only a player that has a prepared source and is not playing; an idle player is
        // left untouched.
        if (!exoPlayer.isPlaying() && playbackState != Player.STATE_IDLE) {
            exoPlayer.setPlayWhenReady(true);
        }
    }

    @Override
    public void setMediaListener(IMediaListener listener) {
        // The first non-null listener creates and registers the adapter, and a null listener with
        // no adapter is ignored. Later calls reuse the adapter, replace its listener (null
        // included) and reset its endNotified flag to false.
        if (playerListener == null) {
            if (listener != null) {
                playerListener = new PlayerEventListener(listener);
                exoPlayer.addListener(playerListener);
            }
        } else {
            playerListener.listener = listener;
            playerListener.endNotified.set(false);
        }
    }

    @Override
    public void setMediaUrl(String url) {
        // The end flag is reset before the new source is set, so it starts fresh for this URL.
        if (playerListener != null) {
            playerListener.resetEndFlag();
        }
        ProgressiveMediaSource mediaSource = getMediaSource(context, url);
        // A null source happens only when context is null, that is before init or after release.
        // The failure goes to the listener as an unexpected playback error with code 1003 instead
        // of being thrown, and currentUrl keeps its previous value.
        if (mediaSource == null) {
            // 播放源创建失败
            if (playerListener != null) {
                playerListener.onPlayerError(ExoPlaybackException.createForUnexpected(new RuntimeException(), 1003));
            }
        } else {
            currentUrl = url;
            exoPlayer.setMediaSource(mediaSource);
            // prepare starts loading at once; playback begins only when playWhenReady is true.
            exoPlayer.prepare();
        }
    }

    private ProgressiveMediaSource getMediaSource(Context context, String mediaUrl) {
        ProgressiveMediaSource mediaSource = null;
        // A fresh HTTP data-source chain with 15000 ms connect and read timeouts is built on every
        // call; null is returned only when context is null.
        if (context != null) {
            Context applicationContext = context.getApplicationContext();
            // 建立http请求的工厂
            DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                    // 给个默认的UA
                    .setUserAgent("exoplayer-codelab")
                    .setConnectTimeoutMs(15000)
                    .setReadTimeoutMs(15000)
                    .setAllowCrossProtocolRedirects(true);

            // 默认的带宽统计器: the builder picks its initial bitrate estimates from the network
            // country (or the locale's country when there is none).
            DefaultBandwidthMeter defaultBandwidthMeter =
                    new DefaultBandwidthMeter.Builder(applicationContext).build();

            // 数据源工厂
            DefaultDataSourceFactory defaultDataSourceFactory =
                    new DefaultDataSourceFactory(context, defaultBandwidthMeter, httpFactory);
            // 创建MediaSource. A null url builds an item with no URI, which fails when prepared.
            ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(defaultDataSourceFactory);
            mediaSource = factory.createMediaSource(new MediaItem.Builder().setUri(mediaUrl).build());
        }
        return mediaSource;
    }

    @Override
    public void setRepeatMode(int repeatMode) {
        // The value goes straight to ExoPlayer, so it must be one of the Player.REPEAT_MODE_*
        // constants.
        exoPlayer.setRepeatMode(repeatMode);
    }

    @Override
    public void stop() {
        currentUrl = null;
        // currentUrl is cleared whether or not stop() runs.
        if (exoPlayer.isPlaying()) {
            // A paused or buffering player reports isPlaying false, so it is not stopped and keeps
            // its source.
            exoPlayer.stop();
        }
    }

    @Override
    public String getCurrentPlayUrl() {
        return currentUrl;
    }

    @Override
    public void play(String url) {
        // stop() runs first only while playing, then the new URL is loaded and playback requested.
        if (exoPlayer.isPlaying()) {
            exoPlayer.stop();
        }
        setMediaUrl(url);
        exoPlayer.setPlayWhenReady(true);
    }

    @Override
    public long getCurrentPosition() {
        // Position in milliseconds within the current item.
        return exoPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // ExoPlayer returns C.TIME_UNSET while the duration is not yet known, for example before
        // the source is prepared.
        return exoPlayer.getDuration();
    }

    @Override
    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }

    @Override
    public void release(Context context) {
        // Any context other than the one held is ignored, so only the context last given to init
        // can tear the player down.
        if (this.context != context) {
            return;
        }

        if (playerListener != null) {
            exoPlayer.removeListener(playerListener);
            playerListener = null;
        }
        // A released player cannot be reused; setting context to null makes the next init build a
        // new one.
        exoPlayer.release();
        this.context = null;
    }
}
