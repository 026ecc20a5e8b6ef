// Stand-in for ExoPlayer 2's Format: only the video size the app reads. The stand-in player
// decodes nothing, so it never has a video Format.
package com.google.android.exoplayer2;

public final class Format {
    public final int width;
    public final int height;

    public Format(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
