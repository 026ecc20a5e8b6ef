/*
 * Holds process-wide ExoPlayer caching objects: a SimpleCache in a downloads folder under the app
 * cache directory, its StandaloneDatabaseProvider, a default HTTP upstream factory and a
 * CacheDataSource factory built from them. Each is created lazily with double-checked locking over
 * a volatile field, so the Context of the first call builds it and later calls get the same
 * object. getCacheDataSourceFactory builds the cache and the upstream factory on demand.
 */
package com.meltara.speech.voicereadsdk.media;

import android.content.Context;

import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

public class MediaCacheManager {

    public static final MediaCacheManager INSTANCE = new MediaCacheManager();

    public volatile Cache cache;
    public volatile DatabaseProvider databaseProvider;
    public volatile DataSource.Factory upstreamFactory;
    public volatile CacheDataSource.Factory cacheDataSourceFactory;

    public Cache getCache(Context context) {
        if (cache == null) {
            synchronized (MediaCacheManager.class) {
                if (cache == null) {
                    File cacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "downloads");
                    // Nothing is ever evicted from this cache.
                    NoOpCacheEvictor cacheEvictor = new NoOpCacheEvictor();
                    // SimpleCache locks its folder against a second instance, so this field must
                    // stay the only one created for that directory.
                    cache = new SimpleCache(cacheDirectory, cacheEvictor, getDatabaseProvider(context));
                }
            }
        }
        return cache;
    }


    private DatabaseProvider getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            synchronized (MediaCacheManager.class) {
                if (databaseProvider == null) databaseProvider = new StandaloneDatabaseProvider(context);
            }
        }
        return databaseProvider;
    }

    public CacheDataSource.Factory getCacheDataSourceFactory(Context context) {
        if (cacheDataSourceFactory == null) {
            // The class lock is reentrant, so the nested getCache call, which locks the same
            // monitor, does not deadlock.
            synchronized (MediaCacheManager.class) {
                if (cacheDataSourceFactory == null) {
                    Cache myCache = INSTANCE.getCache(context);

                    // Cached content is written in files of at most 5 MiB (5,242,880 bytes),
                    // buffered 20,480 bytes at a time.
                    CacheDataSink.Factory cacheSinkFactory = new CacheDataSink.Factory()
                            .setCache(myCache)
                            .setFragmentSize(5L * 1024 * 1024)
                            .setBufferSize(20480);

                    CacheDataSource.Factory factory = new CacheDataSource.Factory()
                            .setFlags(CacheDataSource.FLAG_BLOCK_ON_CACHE)
                            .setCache(myCache)
                            .setUpstreamDataSourceFactory(INSTANCE.getUpstreamFactory())
                            .setCacheWriteDataSinkFactory(cacheSinkFactory);
                    cacheDataSourceFactory = factory;
                }
            }
        }
        return cacheDataSourceFactory;
    }

    private DataSource.Factory getUpstreamFactory() {
        if (upstreamFactory == null) {
            synchronized (MediaCacheManager.class) {
                if (upstreamFactory == null) upstreamFactory = new DefaultHttpDataSource.Factory();
            }
        }
        return upstreamFactory;
    }
}
