// Stand-in for ExoPlayer 2's CacheDataSink: only its Factory and the settings the app gives it.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;

/**
 * Only stores its settings, and nothing is ever written to a cache, unlike ExoPlayer's sink.
 */
public final class CacheDataSink {
    private CacheDataSink() {
    }

    public static final class Factory implements DataSink.Factory {
        private Cache cache;
        private long fragmentSize;
        private int bufferSize;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setFragmentSize(long fragmentSize) {
            this.fragmentSize = fragmentSize;
            return this;
        }

        public Factory setBufferSize(int bufferSize) {
            this.bufferSize = bufferSize;
            return this;
        }
    }
}
