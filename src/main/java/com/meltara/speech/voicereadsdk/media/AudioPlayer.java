package com.meltara.speech.voicereadsdk.media;

import com.meltara.speech.voicereadsdk.component.media.IMediaListener;

/**
 * What the material pages need of their player, audio (IAudioStrategy) or video (IVideoPlayer):
 * play control, the listener, position and length.
 */
public interface AudioPlayer {

    void setMediaListener(IMediaListener listener);

    void clearMediaListener(IMediaListener listener);

    void setMediaUrl(String url);

    void play();

    /** Pauses; returns whether it was playing. */
    boolean pause();

    void replay();

    boolean canPlay();

    boolean isPlaying();

    void setDeviceMuted(boolean mute);

    void setRepeatMode(int repeatMode);

    long getCurrentPosition();

    long getDuration();
}
