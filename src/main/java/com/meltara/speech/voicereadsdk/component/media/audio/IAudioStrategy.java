package com.meltara.speech.voicereadsdk.component.media.audio;

import com.meltara.speech.voicereadsdk.media.AudioPlayer;

import android.content.Context;

import com.meltara.speech.voicereadsdk.component.media.IMediaListener;

/**
 * An audio player for the SDK pages (guide audio, advert audio).
 */
public interface IAudioStrategy extends AudioPlayer {

    void init(Context context);

    void setMediaListener(IMediaListener listener);

    void clearMediaListener(IMediaListener listener);

    void setMediaUrl(String url);

    /** Loads the url and plays it. */
    void play(String url);

    void play();

    /** Pauses; returns whether it was playing. */
    boolean pause();

    void replay();

    void stop();

    boolean canPlay();

    boolean isPlaying();

    void setDeviceMuted(boolean mute);

    void setRepeatMode(int repeatMode);

    String getCurrentPlayUrl();

    long getCurrentPosition();

    long getDuration();

    void release(Context context);
}
