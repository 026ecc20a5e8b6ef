// Stand-in for ExoPlayer 2's DefaultMediaSourceFactory: builds progressive sources over the given
// DataSource.Factory, as the player does for items set with setMediaItem/addMediaItem.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultMediaSourceFactory implements MediaSourceFactory {
    private final ProgressiveMediaSource.Factory progressive;

    public DefaultMediaSourceFactory(DataSource.Factory dataSourceFactory) {
        this.progressive = new ProgressiveMediaSource.Factory(dataSourceFactory);
    }

    @Override
    public MediaSource createMediaSource(MediaItem mediaItem) {
        return progressive.createMediaSource(mediaItem);
    }
}
