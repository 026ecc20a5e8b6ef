package com.meltara.speech.voicereadsdk.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.c0_2;
import com.google.android.exoplayer2.d0_2;
import com.google.android.exoplayer2.l0_2;
import com.google.android.exoplayer2.m0;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.n0_2;
import com.google.android.exoplayer2.p0;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.u_2;
import com.google.android.exoplayer2.v0_2;
import com.google.android.exoplayer2.x0;
import com.google.android.exoplayer2.x_2;
import com.meltara.speech.voicereadsdk.component.media.IMediaListener;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.media.PlayerEventListener;
import com.meltara.speech.voicereadsdk.media.MediaCacheManager;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;

import f2.d_2;

import f3.b0_2;
import f3.t;
import f3.w_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import k2.f_2;

import w3.q_2;

/**
 * Wraps one ExoPlayer instance; at most one PlayerEventListener adapter is registered at a time.
 */
public class ExoVideoPlayer implements IVideoPlayer {

    public Context context;
    public v0_2 player;
    public boolean prepared;
    public PlayerEventListener listenerAdapter;
    public n0_2.d_2 videoListener;

    /**
     * Starts as an empty reference so get() yields null until a layout is attached; the layout is
     * held weakly so the player does not keep it alive.
     */
    public WeakReference<AspectRatioFrameLayout> ratioLayout = new WeakReference<>(null);

    public ExoVideoPlayer() {
    }

    @Override
    public void init(Context context) {
        // The application context keeps the player from holding on to an Activity.
        this.context = context.getApplicationContext();
        player = createPlayer();
        // 设置视频缩放模式
        player.L();
        player.y = 2;
        player.C(2, 4, 2);
        videoListener = new VideoSizeListener(this);
        player.s(videoListener);
    }

    public final v0_2 createPlayer() {
        // 构造渲染器工厂
        DefaultRenderersFactory renderFactory =
                new DefaultRenderersFactory(context);
        // Any Throwable, including a linkage error, is swallowed so construction goes on with the
        // factory's defaults.
        try {
            disableAsyncQueueing(renderFactory);
        } catch (Throwable ignored) {
        }
        v0_2.a_2 builder =
                new v0_2.a_2(context, renderFactory, new f_2());
        // If the method cannot be found or invoked, the builder keeps its own media source
        // factory.
        try {
            f3.f_2 dataSourceFactory = new f3.f_2(MediaCacheManager.INSTANCE.getCacheDataSourceFactory(context),
                    new f_2());
            // 通过反射设置媒体源工厂，参数类型取 t 的第一个父接口，没有时取 t 本身
            Class[] interfaces = t.class.getInterfaces();
            Class parameterType = interfaces.length > 0 ? interfaces[0] : t.class;
            v0_2.a_2.class
                    .getDeclaredMethod("setMediaSourceFactory", parameterType)
                    .invoke(builder, dataSourceFactory);
        } catch (Exception ignored) {}

        v3.a_2.h(!builder.q);
        builder.q = true;
        return new v0_2(builder);
    }

    public static void disableAsyncQueueing(DefaultRenderersFactory renderFactory) {
        renderFactory.forceDisableMediaCodecAsynchronousQueueing();
    }

    public static boolean setPrepared(ExoVideoPlayer exoVideoPlayer, boolean prepared) {
        exoVideoPlayer.prepared = prepared;
        return prepared;
    }

    public static class VideoSizeListener implements n0_2.d_2 {

        public WeakReference<ExoVideoPlayer> playerRef;

        public VideoSizeListener(ExoVideoPlayer exoVideoPlayer) {
            // Weak reference: once this ExoVideoPlayer is collected, callbacks here do nothing.
            this.playerRef = new WeakReference<>(exoVideoPlayer);
        }

        @Override
        public void onVideoSizeChanged(q_2 videoSize) {
            // A zero a or b gives 0 rather than infinity or NaN; e.g. a = 1920, d = 1.0, b = 1080
            // gives about 1.78.
            float aspectRatio = videoSize.a == 0 || videoSize.b == 0
                    ? 0 : (videoSize.a * videoSize.d) / videoSize.b;

            ExoVideoPlayer exoVideoPlayer = playerRef.get();
            AspectRatioFrameLayout frameLayout = exoVideoPlayer != null
                    ? exoVideoPlayer.ratioLayout.get() : null;
            if (frameLayout != null) {
                frameLayout.setAspectRatio(aspectRatio);
            }
        }
        @Override public void onPlayerError(PlaybackException error) {
            ExoVideoPlayer exoVideoPlayer = playerRef.get();
            if (exoVideoPlayer != null) {
                // isPrepare() reports false after an error until prepare() runs again.
                setPrepared(exoVideoPlayer, false);
            }
            Objects.toString(error);
        }

        @Override public void onRenderedFirstFrame() {}
        @Override public void onSurfaceSizeChanged(int width, int height) {}
        public void onMaxSeekToPreviousPositionChanged(int maxSeekToPreviousPositionMs) {}
        public void onAudioSessionIdChanged(int audioSessionId) {}
        @Override public void onTracksChanged(TrackGroupArray trackGroups, s3.d_2 trackSelections) {}
        @Override public void onTimelineChanged(x0 timeline, int reason) {
        }
        /** Deprecated – no-op */
        @Override @Deprecated public void onLoadingChanged(boolean isLoading) {}
        /** Deprecated – no-op */
        @Override @Deprecated public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}
        @Override public void onVolumeChanged(float volume) {}
        @Override public void onMetadata(Metadata metadata) {}
        @Override public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {}
        @Override public void onMediaItemTransition(c0_2 mediaItem, int reason) {}
        @Override public void onDeviceVolumeChanged(int volume, boolean muted) {}
        public void onPlaylistMetadataChanged(d0_2 mediaMetadata) {}
        @Override public void onIsPlayingChanged(boolean isPlaying) {}
        @Override public void onRepeatModeChanged(int repeatMode) {
        }
        @Override public void onPlaybackParametersChanged(m0 playbackParameters) {}
        @Override public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {}
        public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {}
        @Override public void onEvents(n0_2 player, n0_2.c cm) {}
        /** Deprecated – no-op */
        @Override @Deprecated public void onSeekProcessed() {}
        @Override public void onCues(List cues) {}
        @Override public void onPlayWhenReadyChanged(boolean p, int r) {}
        @Override public void onPlaybackStateChanged(int s) {}
        @Override public void onPlayerErrorChanged(PlaybackException e) {}
        @Override public void onIsLoadingChanged(boolean isLoading) {}
        @Override public void onPositionDiscontinuity(n0_2.e_2 old, n0_2.e_2 new_, int reason) {}
        @Override public void onDeviceInfoChanged(i2.a_2 deviceInfo) {}
        @Override public void onAudioAttributesChanged(d_2 attributes) {}
        public void onSeekBackIncrementChanged(long ms) {}
        /** Deprecated – no-op */
        @Override @Deprecated public void onStaticMetadataChanged(List<Metadata> metadataList) {}
        @Override
        public void onAvailableCommandsChanged(n0_2.a_2 available) {
        }
        @Override
        @Deprecated
        public void onVideoSizeChanged(int width, int height,
                                       int unappliedRotationDegrees,
                                       float pixelWidthHeightRatio) {
        }
        /** Deprecated – no-op */
        @Override @Deprecated public void onPositionDiscontinuity(int reason) {}
    }

    @Override
    public void clearMediaListener(IMediaListener listener) {
        // Only the currently attached listener is detached; the adapter stays registered with the
        // player.
        if (listenerAdapter != null && listenerAdapter.listener == listener) {
            listenerAdapter.detachListener(null);
        }
    }

    @Override
    public boolean isPrepare() {
        return prepared;
    }

    @Override
    public boolean canPlay() {
        return player.g() != 1;
    }

    /**
     * Passing null clears the output surface and reports size 0 x 0.
     */
    @Override public void setVideoTextureView(TextureView textureView) {
        player.L();
        if (textureView == null) {
            player.L();
            player.A();
            player.G(null);
            player.v(0, 0);
        } else {
            player.A();
            player.x = textureView;
            if (textureView.getSurfaceTextureListener() != null) {
                Log.w("SimpleExoPlayer", "Replacing existing SurfaceTextureListener.");
            }
            textureView.setSurfaceTextureListener(player.e);
            SurfaceTexture surfaceTexture = textureView.isAvailable()
                    ? textureView.getSurfaceTexture() : null;
            // A texture that is not yet available leaves no surface and size 0 x 0 for now.
            if (surfaceTexture == null) {
                player.G(null);
                player.v(0, 0);
            } else {
                Surface surface = new Surface(surfaceTexture);
                player.G(surface);
                player.u = surface;
                player.v(textureView.getWidth(), textureView.getHeight());
            }
        }
    }

    @Override public void attachRatioFrameLayout(AspectRatioFrameLayout ratioLayout) {
        this.ratioLayout = new WeakReference<>(ratioLayout);
    }

    @Override public void setRepeatMode(int repeatMode) {
        player.F(repeatMode);
    }

    @Override public void addMediaUrl(String url) {
        if (listenerAdapter != null) {
            listenerAdapter.resetEndFlag();
        }
        // A null url builds an item with no uri. -9223372036854775807L is Long.MIN_VALUE + 1 and
        // -3.4028235E38F is -Float.MAX_VALUE.
        c0_2 mediaItem = new c0_2("",
                new c0_2.c(0L, Long.MIN_VALUE, false, false, false),
                url == null ? null :
                        new c0_2.f_2(Uri.parse(url), null, null, null,
                                Collections.emptyList(), null,
                                Collections.emptyList(), null),
                new c0_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                        -3.4028235E38F, -3.4028235E38F),
                d0_2.D);
        // Built from the same MediaCacheManager factory that createPlayer passes to the builder.
        w_2 mediaSource =
                new w_2.b_2(MediaCacheManager.INSTANCE.getCacheDataSourceFactory(context)).a(mediaItem);

        // 将媒体源追加到播放列表末尾
        player.L();
        u_2 playerImpl = player.d;
        List sources = Collections.singletonList(mediaSource);
        ArrayList holders = playerImpl.l;
        // Inserting at the current size appends the source after every existing item; size is
        // never negative, so the check below always holds.
        int index = holders.size();
        v3.a_2.f(index >= 0);
        x0 oldTimeline = playerImpl.A.a;
        playerImpl.t++;
        ArrayList addedHolders = playerImpl.s(index, sources);
        p0 newTimeline = new p0(holders, playerImpl.x);
        l0_2 playbackInfo = playerImpl.A(playerImpl.A, newTimeline, playerImpl.w(oldTimeline, newTimeline));
        b0_2 shuffleOrder = playerImpl.x;
        x_2 internalPlayer = playerImpl.h;
        x_2.a_2 message = new x_2.a_2(addedHolders, shuffleOrder, -1, -9223372036854775807L);
        internalPlayer.g.c(message, 18, index, 0).a();
        playerImpl.F(playbackInfo, 0, 1, false, false, 5, -9223372036854775807L, -1);
    }

    @Override
    public void clearMediaItems() {
        player.z();
    }

    @Override
    public void play() {
        player.E(true);
    }

    @Override
    public void seekTo(long positionMs) {
        player.B(player.getCurrentWindowIndex(), positionMs);
    }

    @Override
    public boolean pause() {
        // Returns the state from before pausing so a caller can tell whether to resume later.
        boolean isPlaying = player.c();
        player.E(false);
        return isPlaying;
    }

    @Override
    public void replay() {
        if (!player.c()) {
            player.E(true);
        }
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        // The position passed is Long.MIN_VALUE + 1, not a real offset.
        player.B(windowIndex, -9223372036854775807L);
    }

    @Override
    public void stop() {
        player.J();
    }

    @Override
    public void setDeviceMuted(boolean mute) {
        // Mute is volume 0.0f and unmute is 1.0f; isMute() treats only exactly 0.0f as muted.
        player.I(mute ? 0.0f : 1.0f);
    }

    @Override
    public boolean isPlaying() {
        return player.q();
    }

    @Override
    public void attachSurface(SurfaceHolder surfaceHolder) {
        player.H(surfaceHolder);
    }

    @Override
    public void detachSurface(SurfaceHolder surfaceHolder) {
        player.L();
        // A holder other than the one currently attached is ignored.
        if (surfaceHolder != null && surfaceHolder == player.v) {
            player.L();
            player.A();
            player.G(null);
            player.v(0, 0);
        }
    }

    @Override
    public void prepare() {
        player.w();
        // Cleared again by onPlayerError.
        prepared = true;
    }

    @Override
    public void setMediaUrl(String url) {
        if (listenerAdapter != null) {
            listenerAdapter.resetEndFlag();
        }
        c0_2 mediaItem = new c0_2("",
                new c0_2.c(0L, Long.MIN_VALUE, false, false, false),
                url == null ? null :
                        new c0_2.f_2(Uri.parse(url), null, null, null,
                                Collections.emptyList(), null,
                                Collections.emptyList(), null),
                new c0_2.e_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L,
                        -3.4028235E38F, -3.4028235E38F),
                d0_2.D);
        w_2 mediaSource =
                new w_2.b_2(MediaCacheManager.INSTANCE.getCacheDataSourceFactory(context)).a(mediaItem);

        // Unlike addMediaUrl, this replaces the media and prepares immediately.
        player.D(mediaSource);
        prepare();
    }

    @Override
    public void setMediaListener(IMediaListener listener) {
        // The existing adapter is reused: the listener is swapped and endFlag cleared instead of
        // registering a second adapter.
        if (listenerAdapter != null) {
            listenerAdapter.listener = listener;
            listenerAdapter.endFlag.set(false);
        } else {
            listenerAdapter = new PlayerEventListener(listener);
            player.s(listenerAdapter);
        }
    }

    @Override
    public boolean isMute() {
        return player.D == 0.0f;
    }

    @Override
    public boolean removeAudioListener(IMediaListener listener) {
        // Returns true only when the given listener was attached; the next setMediaListener then
        // registers a new adapter.
        if (listenerAdapter != null && listenerAdapter.listener == listener) {
            player.y(listenerAdapter);
            listenerAdapter = null;
            return true;
        }
        return false;
    }

    @Override
    public int getCurrentWindowIndex() {
        return player.getCurrentWindowIndex();
    }

    @Override
    public void release() {
        // Listener fields are set to null after removal, so a second call skips them.
        if (listenerAdapter != null) {
            listenerAdapter.detachListener(null);
            player.y(listenerAdapter);
            listenerAdapter = null;
        }
        if (videoListener != null) {
            player.y(videoListener);
            videoListener = null;
        }
        player.x();
        player.H(null);
        ratioLayout = null;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return player.u();
    }

    @Override
    public float getAspectRatio() {
        Format format = player.r;
        if (format == null || format.width <= 0) return 0f;
        // Height divided by width, e.g. 1080 x 1920 stored as height 1080, width 1920 gives
        // 0.5625; zero or negative width gives 0.
        return format.height * 1f / format.width;
    }

}
