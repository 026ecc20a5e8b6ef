// Stand-in for ExoPlayer 2's DataSource: only its Factory type, which the app's players chain
// (HTTP, caching). The stand-in player opens no data source.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
