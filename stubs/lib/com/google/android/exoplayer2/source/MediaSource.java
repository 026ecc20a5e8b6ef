// Stand-in for ExoPlayer 2's MediaSource: here only a carrier of the MediaItem to "play".
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    MediaItem getMediaItem();
}
