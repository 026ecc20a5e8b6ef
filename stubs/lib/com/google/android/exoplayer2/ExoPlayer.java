// Stand-in for ExoPlayer 2's ExoPlayer: the Player with media sources, audio attributes and video
// scaling, and its Builder. The Builder builds the stand-in SimpleExoPlayer, which decodes nothing.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;

public interface ExoPlayer extends Player {

    void setMediaSource(MediaSource mediaSource);

    void addMediaSource(MediaSource mediaSource);

    void setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus);

    void setVideoScalingMode(int videoScalingMode);

    /** The video format being played, or null (always null in the stand-in). */
    Format getVideoFormat();

    final class Builder {
        private MediaSourceFactory mediaSourceFactory;
        private boolean buildCalled;

        public Builder(Context context) {
        }

        public Builder(Context context, RenderersFactory renderersFactory) {
        }

        public Builder setMediaSourceFactory(MediaSourceFactory mediaSourceFactory) {
            checkNotBuilt();
            this.mediaSourceFactory = mediaSourceFactory;
            return this;
        }

        /** May be called once. */
        public ExoPlayer build() {
            checkNotBuilt();
            buildCalled = true;
            return new SimpleExoPlayer(mediaSourceFactory);
        }

        private void checkNotBuilt() {
            if (buildCalled) {
                throw new IllegalStateException("build() already called");
            }
        }
    }
}
