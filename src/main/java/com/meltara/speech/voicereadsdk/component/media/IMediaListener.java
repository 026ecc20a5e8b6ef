package com.meltara.speech.voicereadsdk.component.media;

/**
 * Events of an audio or video player.
 */
public interface IMediaListener {

    /** Playback ended: 0 at the normal end, -1 when the player went idle, else an error code. */
    void onPlayEnd(int code);

    void onPlayReady();

    void onPlayBuffering();

    /** A looping item started over; the count of earlier repeats. */
    void onPlayRepeat(int repeatCount);

    void onPositionDiscontinuity(long oldPositionMs);
}
