// Stand-in for ExoPlayer 2's Player: the playback states, repeat modes and calls the app's
// players use, and the Player.Listener callbacks they implement.
package com.google.android.exoplayer2;

import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.video.VideoSize;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int REPEAT_MODE_OFF = 0;
    int REPEAT_MODE_ONE = 1;
    int REPEAT_MODE_ALL = 2;

    /** The player moved on by itself: the next item, or the same one again when repeating. */
    int DISCONTINUITY_REASON_AUTO_TRANSITION = 0;
    int DISCONTINUITY_REASON_SEEK = 1;

    /** A playback position: the item's index in the playlist and the position in it. */
    final class PositionInfo {
        public final int mediaItemIndex;
        public final int windowIndex;
        public final long positionMs;
        public final long contentPositionMs;

        public PositionInfo(int mediaItemIndex, long positionMs) {
            this.mediaItemIndex = mediaItemIndex;
            this.windowIndex = mediaItemIndex;
            this.positionMs = positionMs;
            this.contentPositionMs = positionMs;
        }
    }

    /** Player events; every method does nothing unless overridden. */
    interface Listener {
        default void onPlaybackStateChanged(int playbackState) {
        }

        default void onPlayerError(PlaybackException error) {
        }

        default void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
        }

        default void onVideoSizeChanged(VideoSize videoSize) {
        }
    }

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setMediaItem(MediaItem mediaItem);

    void addMediaItem(MediaItem mediaItem);

    void clearMediaItems();

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    int getPlaybackState();

    long getCurrentPosition();

    /** {@link C#TIME_UNSET} while not known. */
    long getDuration();

    int getCurrentWindowIndex();

    void seekTo(int windowIndex, long positionMs);

    void seekToDefaultPosition(int windowIndex);

    void setRepeatMode(int repeatMode);

    int getRepeatMode();

    void setVolume(float volume);

    float getVolume();

    void setVideoTextureView(TextureView textureView);

    void setVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    void clearVideoSurfaceHolder(SurfaceHolder surfaceHolder);

    void stop();

    void release();
}
