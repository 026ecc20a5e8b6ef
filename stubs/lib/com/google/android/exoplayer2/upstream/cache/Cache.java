// Stand-in for ExoPlayer 2's Cache: the type of a media cache; the stand-in stores nothing in it.
package com.google.android.exoplayer2.upstream.cache;

public interface Cache {
}
