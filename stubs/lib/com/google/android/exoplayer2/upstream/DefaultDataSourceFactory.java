// Stand-in for ExoPlayer 2's DefaultDataSourceFactory: wraps a base (HTTP) factory with a
// transfer listener; nothing is read.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {
    private final TransferListener listener;
    private final DataSource.Factory baseFactory;

    public DefaultDataSourceFactory(Context context, TransferListener listener, DataSource.Factory baseFactory) {
        this.listener = listener;
        this.baseFactory = baseFactory;
    }
}
