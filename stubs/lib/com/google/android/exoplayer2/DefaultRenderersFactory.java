// Stand-in for ExoPlayer 2's DefaultRenderersFactory: accepts the one setting the app changes; the
// stand-in player has no codecs, so it keeps nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory implements RenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }

    public DefaultRenderersFactory forceDisableMediaCodecAsynchronousQueueing() {
        return this;
    }
}
