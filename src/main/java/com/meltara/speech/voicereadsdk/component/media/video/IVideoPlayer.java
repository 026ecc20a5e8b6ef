package com.meltara.speech.voicereadsdk.component.media.video;

import com.meltara.speech.voicereadsdk.media.AudioPlayer;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.meltara.speech.voicereadsdk.component.media.IMediaListener;
import com.meltara.speech.voicereadsdk.ui.widget.AspectRatioFrameLayout;

/**
 * A video player for the SDK pages (live rooms, mall video, tutorial video). Output goes to a
 * TextureView or a SurfaceHolder; an attached AspectRatioFrameLayout follows the video's ratio.
 */
public interface IVideoPlayer extends AudioPlayer {

    void init(Context context);

    void setMediaListener(IMediaListener listener);

    void clearMediaListener(IMediaListener listener);

    /** Detaches the listener for good; true when it was the attached one. */
    boolean removeAudioListener(IMediaListener listener);

    boolean isPrepare();

    boolean canPlay();

    void setVideoTextureView(TextureView textureView);

    void attachRatioFrameLayout(AspectRatioFrameLayout ratioLayout);

    void attachSurface(SurfaceHolder surfaceHolder);

    void detachSurface(SurfaceHolder surfaceHolder);

    void setRepeatMode(int repeatMode);

    /** Replaces the media with the url and prepares it. */
    void setMediaUrl(String url);

    /** Appends the url to the play list. */
    void addMediaUrl(String url);

    void clearMediaItems();

    void prepare();

    void play();

    /** Pauses; returns whether it was playing. */
    boolean pause();

    void replay();

    void seekTo(long positionMs);

    void seekToDefaultPosition(int windowIndex);

    void stop();

    void setDeviceMuted(boolean mute);

    boolean isMute();

    boolean isPlaying();

    int getCurrentWindowIndex();

    long getCurrentPosition();

    long getDuration();

    /** Height divided by width of the video, 0 while unknown. */
    float getAspectRatio();

    void release();
}
