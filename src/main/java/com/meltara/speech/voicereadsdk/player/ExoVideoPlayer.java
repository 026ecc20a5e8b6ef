/*
 * Wraps an ExoPlayer behind IVideoPlayer and reads media through the shared MediaCacheManager
 * cache. init creates the player, so it must run before any other method. setMediaUrl replaces the
 * media and prepares it, while addMediaUrl only appends to the playlist. A VideoSizeListener turns
 * size changes into an aspect ratio for an AspectRatioFrameLayout that is held weakly. One
 * PlayerEventListener adapter carries the caller's IMediaListener: it is reused across
 * setMediaListener calls and removed again by removeAudioListener or release.
 */
package com.meltara.speech.voicereadsdk.player;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.video.VideoSize;
import com.meltara.speech.voicereadsdk.component.media.IMediaListener;
import com.meltara.speech.voicereadsdk.component.media.video.IVideoPlayer;
import com.meltara.speech.voicereadsdk.media.PlayerEventListener;
import com.meltara.speech.voicereadsdk.media.MediaCacheManager;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class ExoVideoPlayer implements IVideoPlayer {

    public Context context;
    public ExoPlayer player;
    /**
     * Set to true by prepare and to false after a playback error; stop does not reset it.
     */
    public boolean prepared;
    public PlayerEventListener listenerAdapter;
    public Player.Listener videoListener;

    /**
     * Starts as an empty reference, so size changes that arrive before attachRatioFrameLayout are
     * ignored.
     */
    public WeakReference<AspectRatioFrameLayout> ratioLayout = new WeakReference<>(null);

    public ExoVideoPlayer() {
    }

    @Override
    public void init(Context context) {
        // Keeping the application context means an Activity passed in is not retained.
        this.context = context.getApplicationContext();
        player = createPlayer();
        // 设置视频缩放模式
        player.setVideoScalingMode(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        videoListener = new VideoSizeListener(this);
        player.addListener(videoListener);
    }

    public final ExoPlayer createPlayer() {
        // 构造渲染器工厂
        DefaultRenderersFactory renderFactory =
                new DefaultRenderersFactory(context);
        // If disabling asynchronous queueing fails, the player is still built with the factory's
        // default settings.
        try {
            disableAsyncQueueing(renderFactory);
        } catch (Throwable ignored) {
        }
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderFactory);
        // If the cache cannot be set up, the builder keeps its own media source factory.
        try {
            // 设置媒体源工厂: media items are read through the shared media cache.
            builder.setMediaSourceFactory(new DefaultMediaSourceFactory(
                    MediaCacheManager.INSTANCE.getCacheDataSourceFactory(context)));
        } catch (Exception ignored) {}

        return builder.build();
    }

    public static void disableAsyncQueueing(DefaultRenderersFactory renderFactory) {
        renderFactory.forceDisableMediaCodecAsynchronousQueueing();
    }

    public static boolean setPrepared(ExoVideoPlayer exoVideoPlayer, boolean prepared) {
        exoVideoPlayer.prepared = prepared;
        return prepared;
    }

    public static class VideoSizeListener implements Player.Listener {

        /**
         * A weak reference, so the player keeps this listener without the listener keeping the
         * wrapper alive.
         */
        public WeakReference<ExoVideoPlayer> playerRef;

        public VideoSizeListener(ExoVideoPlayer exoVideoPlayer) {
            this.playerRef = new WeakReference<>(exoVideoPlayer);
        }

        @Override
        public void onVideoSizeChanged(VideoSize videoSize) {
            // A zero width or height gives 0 rather than infinity or NaN; e.g. width 1920, pixel
            // ratio 1.0, height 1080 gives about 1.78.
            float aspectRatio = videoSize.width == 0 || videoSize.height == 0
                    ? 0 : (videoSize.width * videoSize.pixelWidthHeightRatio) / videoSize.height;

            ExoVideoPlayer exoVideoPlayer = playerRef.get();
            // If the wrapper has been collected or no layout is attached, the computed ratio is
            // dropped.
            AspectRatioFrameLayout frameLayout = exoVideoPlayer != null
                    ? exoVideoPlayer.ratioLayout.get() : null;
            if (frameLayout != null) {
                frameLayout.setAspectRatio(aspectRatio);
            }
        }
        @Override public void onPlayerError(PlaybackException error) {
            ExoVideoPlayer exoVideoPlayer = playerRef.get();
            if (exoVideoPlayer != null) {
                setPrepared(exoVideoPlayer, false);
            }
            Objects.toString(error);
        }
    }

    @Override
    public void clearMediaListener(IMediaListener listener) {
        // Matches by identity, and only detaches the listener; the adapter stays registered with
        // the player.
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
        // False before the first prepare and again after stop or a playback error, since both
        // leave the player in STATE_IDLE.
        return player.getPlaybackState() != Player.STATE_IDLE;
    }

    /**
     * Passing null clears the output surface.
     */
    @Override public void setVideoTextureView(TextureView textureView) {
        player.setVideoTextureView(textureView);
    }

    @Override public void attachRatioFrameLayout(AspectRatioFrameLayout ratioLayout) {
        this.ratioLayout = new WeakReference<>(ratioLayout);
    }

    @Override public void setRepeatMode(int repeatMode) {
        player.setRepeatMode(repeatMode);
    }

    @Override public void addMediaUrl(String url) {
        if (listenerAdapter != null) {
            // The adapter's end flag is reset before the new item is queued.
            listenerAdapter.resetEndFlag();
        }
        // A null url builds an item with no uri.
        MediaItem mediaItem = new MediaItem.Builder().setUri(url).build();
        // Progressive sources are built here directly from the cache data source factory, so the
        // media source factory set on the builder is not used for these items.
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(MediaCacheManager.INSTANCE.getCacheDataSourceFactory(context))
                        .createMediaSource(mediaItem);

        // 将媒体源追加到播放列表末尾
        player.addMediaSource(mediaSource);
    }

    @Override
    public void clearMediaItems() {
        player.clearMediaItems();
    }

    @Override
    public void play() {
        player.setPlayWhenReady(true);
    }

    @Override
    public void seekTo(long positionMs) {
        // Seeks within the current playlist item only.
        player.seekTo(player.getCurrentWindowIndex(), positionMs);
    }

    @Override
    public boolean pause() {
        // Returns the earlier play-when-ready request rather than actual playback, so it is true
        // even if the player was buffering.
        boolean isPlaying = player.getPlayWhenReady();
        player.setPlayWhenReady(false);
        return isPlaying;
    }

    @Override
    public void replay() {
        // Resumes from the current position without seeking back; calling it while already set to
        // play does nothing.
        if (!player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    public void seekToDefaultPosition(int windowIndex) {
        // Seeks to the item's default position (C.TIME_UNSET), not a real offset.
        player.seekToDefaultPosition(windowIndex);
    }

    @Override
    public void stop() {
        player.stop();
    }

    @Override
    public void setDeviceMuted(boolean mute) {
        // Only full or zero volume is used, and isMute checks exactly for 0.
        player.setVolume(mute ? 0.0f : 1.0f);
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void attachSurface(SurfaceHolder surfaceHolder) {
        player.setVideoSurfaceHolder(surfaceHolder);
    }

    @Override
    public void detachSurface(SurfaceHolder surfaceHolder) {
        player.clearVideoSurfaceHolder(surfaceHolder);
    }

    @Override
    public void prepare() {
        player.prepare();
        // The flag is set as soon as prepare is requested, before the player reaches the ready
        // state.
        prepared = true;
    }

    @Override
    public void setMediaUrl(String url) {
        if (listenerAdapter != null) {
            listenerAdapter.resetEndFlag();
        }
        MediaItem mediaItem = new MediaItem.Builder().setUri(url).build();
        ProgressiveMediaSource mediaSource =
                new ProgressiveMediaSource.Factory(MediaCacheManager.INSTANCE.getCacheDataSourceFactory(context))
                        .createMediaSource(mediaItem);

        // Replaces the whole playlist, which addMediaUrl does not, and then prepares it at once.
        player.setMediaSource(mediaSource);
        prepare();
    }

    @Override
    public void setMediaListener(IMediaListener listener) {
        // The existing adapter is reused: the listener is swapped and endNotified cleared instead of
        // registering a second adapter.
        if (listenerAdapter != null) {
            listenerAdapter.listener = listener;
            listenerAdapter.endNotified.set(false);
        } else {
            // The adapter is created and added to the player only on the first call, so the player
            // never holds two adapters.
            listenerAdapter = new PlayerEventListener(listener);
            player.addListener(listenerAdapter);
        }
    }

    @Override
    public boolean isMute() {
        return player.getVolume() == 0.0f;
    }

    @Override
    public boolean removeAudioListener(IMediaListener listener) {
        // Unlike clearMediaListener, this removes the adapter from the player, so the next
        // setMediaListener registers a new one.
        if (listenerAdapter != null && listenerAdapter.listener == listener) {
            player.removeListener(listenerAdapter);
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
        // Both listeners are detached before the player is released, so no callback reaches this
        // wrapper afterwards.
        if (listenerAdapter != null) {
            listenerAdapter.detachListener(null);
            player.removeListener(listenerAdapter);
            listenerAdapter = null;
        }
        if (videoListener != null) {
            player.removeListener(videoListener);
            videoListener = null;
        }
        player.release();
        player.setVideoSurfaceHolder(null);
        ratioLayout = null;
    }

    @Override
    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        // ExoPlayer returns C.TIME_UNSET while the duration is unknown.
        return player.getDuration();
    }

    @Override
    public float getAspectRatio() {
        Format format = player.getVideoFormat();
        if (format == null || format.width <= 0) return 0f;
        // Height over width, the inverse of the ratio from onVideoSizeChanged, and pixel aspect is
        // ignored; e.g. 1920x1080 gives 0.5625.
        return format.height * 1f / format.width;
    }

}
