/*
 * Builds ExoPlayer data sources that read media through a disk cache in the "media" folder of the
 * app's cache directory. getInstance must run first, because it creates both the single factory
 * and the shared SimpleCache that createDataSource wraps around each upstream source. Bytes
 * missing from the cache are fetched through the DefaultDataSourceFactory built in init and
 * written to the cache while they are read.
 */
package com.dk.dalkhichdi.plugins.exoplayer

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

class LocalCacheDataSourceFactory(private val context: Context) : DataSource.Factory {
    private val defaultDataSourceFactory: DefaultDataSourceFactory

    init {
        val bandwidthMeter =
            DefaultBandwidthMeter()
        // This string is passed as the user agent for HTTP requests.
        val mediSourceName: String = "DalKhichdi"
        // Non-network URIs are handled by this factory directly, and http(s) URIs go through the
        // HTTP factory.
        defaultDataSourceFactory = DefaultDataSourceFactory(
            context, bandwidthMeter, DefaultHttpDataSourceFactory(mediSourceName)
        )
    }

    override fun createDataSource(): DataSource {
        // Requires getInstance to have run first, since simpleCache is only set there. Each source
        // gets its own file reader and cache sink. On a cache read error, reading bypasses the cache.
        return CacheDataSource(
            simpleCache!!,
            defaultDataSourceFactory.createDataSource(),
            FileDataSource(),
            CacheDataSink(simpleCache!!, MAX_FILE_SIZE),
            CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR,
            null
        )
    }

    companion object {
        var singleTon: LocalCacheDataSourceFactory? = null
        /**
         * 100 * 1024 * 1024 = 104,857,600 bytes. Once the cache holds more than this, the least
         * recently used spans are evicted.
         */
        private const val MAX_CACHE_SIZE = (100 * 1024 * 1024).toLong()
        /**
         * Used as the CacheDataSink fragment size, so a cached file longer than 104,857,600 bytes
         * is split into several cache files.
         */
        private const val MAX_FILE_SIZE = (100 * 1024 * 1024).toLong()
        private var simpleCache: SimpleCache? = null

        fun getInstance(context: Context): LocalCacheDataSourceFactory {
            // Only the first call builds the factory and the cache, so a context passed on any
            // later call is ignored.
            if (singleTon == null) {
                singleTon = LocalCacheDataSourceFactory(context)
                simpleCache = SimpleCache(
                    File(context.cacheDir, "media"),
                    LeastRecentlyUsedCacheEvictor(
                        MAX_CACHE_SIZE
                    )
                )
            }
            return singleTon!!
        }
    }
}
