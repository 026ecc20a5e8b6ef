// Stand-in for ExoPlayer 2's DataSink: only its Factory type (the cache writer's factory).
package com.google.android.exoplayer2.upstream;

public interface DataSink {

    interface Factory {
    }
}
