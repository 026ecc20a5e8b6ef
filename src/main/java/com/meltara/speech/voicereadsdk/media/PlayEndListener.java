package com.meltara.speech.voicereadsdk.media;

import com.meltara.speech.voicereadsdk.component.media.IMediaListener;

/**
 * A media listener that reacts to nothing; subclasses override the events they need.
 */
public class PlayEndListener implements IMediaListener {

    @Override
    public void onPlayEnd(int code) {
    }

    @Override
    public void onPlayReady() {
    }

    @Override
    public void onPlayBuffering() {
    }

    @Override
    public void onPlayRepeat(int repeatCount) {
    }

    @Override
    public void onPositionDiscontinuity(long oldPositionMs) {
    }
}
