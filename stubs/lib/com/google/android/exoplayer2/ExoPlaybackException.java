// Stand-in for ExoPlayer 2's ExoPlaybackException: a PlaybackException with the kind of source
// that failed.
package com.google.android.exoplayer2;

/**
 * Only the source and unexpected types exist in this stub, while ExoPlayer also defines renderer
 * (1) and remote (3).
 */
public final class ExoPlaybackException extends PlaybackException {
    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    private ExoPlaybackException(int type, String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
        this.type = type;
    }

    public static ExoPlaybackException createForSource(java.io.IOException cause, int errorCode) {
        return new ExoPlaybackException(TYPE_SOURCE, "Source error", cause, errorCode);
    }

    public static ExoPlaybackException createForUnexpected(RuntimeException cause, int errorCode) {
        return new ExoPlaybackException(TYPE_UNEXPECTED, "Unexpected runtime error", cause, errorCode);
    }
}
