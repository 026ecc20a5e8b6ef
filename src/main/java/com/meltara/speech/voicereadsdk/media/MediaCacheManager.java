package com.meltara.speech.voicereadsdk.media;

import android.content.Context;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

import java.io.File;

import u3.j_2;

/**
 * Process-wide holder that lazily builds one media cache and its data source factories, shared
 * through INSTANCE.
 */
public class MediaCacheManager {

    public static final MediaCacheManager INSTANCE = new MediaCacheManager();

    public volatile Cache cache;
    public volatile g2.a_2 databaseProvider;
    public volatile com.google.android.exoplayer2.upstream.a_2.a_3 upstreamFactory;
    public volatile com.google.android.exoplayer2.upstream.cache.a_2.a_3 cacheDataSourceFactory;

    public Cache getCache(Context context) {
        // Double-checked locking. The fields are volatile, so a read outside the lock never sees a
        // half-built object. All getters share one class monitor.
        if (cache == null) {
            synchronized (MediaCacheManager.class) {
                if (cache == null) {
                    // The cache lives in the app cache directory under "downloads". The Context is
                    // only read on the first call.
                    File cacheDirectory = new File(context.getCacheDir().getAbsolutePath(), "downloads");
                    Object cacheStaticState = com.google.android.exoplayer2.upstream.cache.c.j;
                    j_2 cacheEvictor = new j_2();
                    cache = new com.google.android.exoplayer2.upstream.cache.c(cacheDirectory, cacheEvictor, getDatabaseProvider(context));
                }
            }
        }
        return cache;
    }


    private g2.a_2 getDatabaseProvider(Context context) {
        if (databaseProvider == null) {
            synchronized (MediaCacheManager.class) {
                if (databaseProvider == null) databaseProvider = new g2.b_2(context);
            }
        }
        return databaseProvider;
    }

    public com.google.android.exoplayer2.upstream.cache.a_2.a_3 getCacheDataSourceFactory(Context context) {
        if (cacheDataSourceFactory == null) {
            synchronized (MediaCacheManager.class) {
                if (cacheDataSourceFactory == null) {
                    // This re-enters the class monitor already held here, which Java monitors
                    // allow.
                    Cache myCache = INSTANCE.getCache(context);

                    CacheDataSink.a_2 cacheSinkFactory = new CacheDataSink.a_2();
                    cacheSinkFactory.a = myCache;
                    // 5L * 1024 * 1024 = 5,242,880. The L keeps the product a long.
                    cacheSinkFactory.b = 5L * 1024 * 1024;
                    // 20480 = 20 * 1024.
                    cacheSinkFactory.c = 20480;

                    com.google.android.exoplayer2.upstream.cache.a_2.a_3 factory =
                            new com.google.android.exoplayer2.upstream.cache.a_2.a_3();
                    factory.f = 1;
                    factory.a = myCache;
                    factory.e = INSTANCE.getUpstreamFactory();
                    factory.c = cacheSinkFactory;
                    factory.d = false;
                    // Published only after every field is set, so other threads never read a
                    // partly configured factory.
                    cacheDataSourceFactory = factory;
                }
            }
        }
        return cacheDataSourceFactory;
    }

    private com.google.android.exoplayer2.upstream.a_2.a_3 getUpstreamFactory() {
        if (upstreamFactory == null) {
            synchronized (MediaCacheManager.class) {
                if (upstreamFactory == null) upstreamFactory = new com.google.android.exoplayer2.upstream.d_2.a_2();
            }
        }
        return upstreamFactory;
    }
}
