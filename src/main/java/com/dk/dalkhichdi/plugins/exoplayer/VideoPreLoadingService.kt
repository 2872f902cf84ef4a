/*
 * Downloads a list of video URLs into a SimpleCache ahead of playback. Each intent carries the
 * URLs under "VIDEO_LIST". preCacheVideo walks that list and starts one IO coroutine per URL, and
 * each coroutine runs a blocking CacheWriter. onHandleIntent then waits until every job has
 * finished. The cache is read from HomeActivity.simpleCache each time an intent arrives, and
 * onDestroy cancels any jobs still tracked.
 */
package com.dk.dalkhichdi.plugins.exoplayer

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.dk.core.data.apimodels.user.ModelVideos
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.ui.home.HomeActivity
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.util.Util
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.util.concurrent.CopyOnWriteArrayList

class VideoPreLoadingService : IntentService(VideoPreLoadingService::class.java.simpleName) {
    private var simpleCache: SimpleCache? = null
    private lateinit var mContext: Context
    private var cachingJob: Job? = null
    private val cachingJobs = CopyOnWriteArrayList<Job>()
    private var videosList: ArrayList<String>? = null
    var modelForYou: ModelVideos = ModelVideos()
    lateinit var viewModel: HomeViewModel

    override fun onHandleIntent(input: Intent?) {
        Log.d("OnHandle Intent", "Success")
        mContext = applicationContext
        // If this is null, the simpleCache!! in cacheVideo throws inside its try block, so nothing
        // is cached.
        simpleCache = HomeActivity.simpleCache

        if (input != null) {
            videosList = input.extras?.getStringArrayList("VIDEO_LIST")
            if (!videosList.isNullOrEmpty())
                preCacheVideo(videosList,0)
            // Blocks the IntentService worker thread until every download ends, so onHandleIntent
            // doesn't return while caching is still running.
            runBlocking { cachingJobs.joinAll() }
            // Clears the list so the next intent joins only its own jobs.
            cachingJobs.clear()
        }
    }

    // Starts caching the video at the given index, then moves on to the next one.
    private fun preCacheVideo(videosList:ArrayList<String>?, integer: Int){
        if (videosList != null && integer < videosList.size) {
            val url = if (videosList.isNotEmpty()) videosList[integer] else {
                stopSelf()
                null
            }
            // A blank URL ends the walk, so later entries in the list are not cached.
            if (!url.isNullOrBlank()) {
                val uri: Uri = Uri.parse(url)
                // No position or length is set, so the whole resource is requested.
                val dataSpec = DataSpec(uri)
                // No key is set on the DataSpec, so the default factory keys the cache entry by
                // the URI string.
                val cacheKeyFactory: CacheKeyFactory = CacheKeyFactory.DEFAULT
                val progressListener = CacheWriter.ProgressListener { _, _, _ -> }

                // Builds a user agent from the app_name string resource for the upstream HTTP
                // requests.
                val udpSourceName = Util.getUserAgent(this, getString(R.string.app_name))
                val dataSourceFactory: DataSource.Factory =
                    DefaultDataSourceFactory(mContext, udpSourceName)
                val cacheDataSource = dataSourceFactory.createDataSource()

                // Each URL gets its own IO coroutine, so downloads run in parallel. cachingJobs
                // keeps all of them; cachingJob keeps only the latest one.
                cachingJob = GlobalScope.launch(Dispatchers.IO) {
                    cacheVideo(dataSpec, cacheKeyFactory, cacheDataSource, progressListener)
                    com.google.android.exoplayer2.util.Log.d("Preload Video Cached",(integer).toString())
                    com.google.android.exoplayer2.util.Log.d("Preload Video Cached Actual",url)

                }
                cachingJobs.add(cachingJob!!)
                // Recursion depth equals the list size, and every launch happens before any job is
                // joined.
                preCacheVideo(videosList,integer+1)
            }
        }
    }

    private fun cacheVideo(
        dataSpec: DataSpec, defaultCacheKeyFactory: CacheKeyFactory,
        dataSource: DataSource, listener: CacheWriter.ProgressListener
    ) {
        try {
            // The upstream factory always returns the same source instance. The null buffer lets
            // CacheWriter allocate its own buffer, and cache() blocks until the whole range is in
            // the cache.
            CacheWriter(CacheDataSource.Factory().setCache(simpleCache!!).setUpstreamDataSourceFactory { dataSource }
                .setCacheKeyFactory(defaultCacheKeyFactory).createDataSource(), dataSpec, null, listener).cache()
        } catch (e: Exception) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every job still tracked in cachingJobs.
        cachingJob?.cancel()
        cachingJobs.forEach { it.cancel() }
    }
}
