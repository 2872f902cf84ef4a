/*
 * Binds ExoPlayer playback to RecyclerView items through data-binding adapters kept in the
 * companion object. When a bound item is not paused, loadVideo builds a SimpleExoPlayer for the
 * view's PlayerView, picks a media source from the item's URL, and reports buffering, readiness
 * and start of play to a PlayerStateCallback. stopVideo and stopVideoTrending pause or reset that
 * same player when the bound flags change. The players built from DataVideos share one lazily
 * created LoadControl and read through HomeActivity.simpleCache, so that cache must exist before
 * such an item is bound. The abstract adapter supplies only the item count and a holder type;
 * subclasses create and bind the rows.
 */
package com.dk.dalkhichdi.utils.customViews

import android.net.Uri
import android.util.Log
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.plugins.exoplayer.LocalCacheDataSourceFactory
import com.dk.dalkhichdi.plugins.exoplayer.PlayerStateCallback
import com.dk.dalkhichdi.ui.home.HomeActivity
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.LoadControl
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.util.Clock
import com.google.android.exoplayer2.util.Util

/**
 * VH is bound to ExoBaseViewHolder, so every holder a subclass creates carries the player,
 * thumbnail and loader slots declared below.
 */
abstract class ExoVideoPlayerBaseAdapter<T, VH : ExoVideoPlayerBaseAdapter.ExoBaseViewHolder>(
    var list: List<T>,
    open var onRecyclerItemClicked: RecyclerItemClicked
) : RecyclerView.Adapter<VH>(), PlayerStateCallback {

    companion object {
        /**
         * Buffer limits in milliseconds, passed to DefaultLoadControl: playback starts once 500 ms
         * are buffered and resumes after a stall once 1500 ms are buffered. While playing, loading
         * goes on until 2000 ms are buffered and pauses once 5000 ms are reached.
         */
        private const val MIN_BUFFER_DURATION = 2000
        private const val MAX_BUFFER_DURATION = 5000
        private const val MIN_PLAYBACK_START_BUFFER = 500
        private const val MIN_PLAYBACK_RESUME_BUFFER = 1500
        /**
         * One LoadControl shared by every player the DataVideos overload of loadVideo builds.
         * getLoadControl creates it on first use, and it is public, so assigning it elsewhere
         * changes the buffering of players built after that.
         */
        var defaultControl: LoadControl? = null

        /**
         * With requireAll = true, data binding calls this only when a layout sets both videoData
         * and on_state_change. It is called again on each rebind, so the early return below is
         * what stops a playing row from being rebuilt.
         */
        @JvmStatic
        @BindingAdapter(value = ["videoData", "on_state_change"], requireAll = true)
        fun loadVideo(playerView: PlayerView, url: DataVideos?, callback: PlayerStateCallback?) {
            Log.d("SEEKTIME", url?.seekTime.toString())
            // Binding a null or paused item resets whatever player the view holds.
            if (url == null || url.shouldPause) playerView.player?.stop(true)
            // Only a non-null item that is not paused gets a player; the reset above has already
            // handled the other cases.
            if (url != null && !url.shouldPause) {
                // Leave a player that is already ready or buffering alone
                if (playerView.player?.playbackState == Player.STATE_READY ||
                    playerView.player?.playbackState == Player.STATE_BUFFERING
                )
                    // A player in IDLE or ENDED, or no player at all, falls through and is
                    // replaced by a new one.
                    return
                // The old player is released before a new one is built, so its resources are freed
                // rather than left attached to nothing.
                playerView.player?.release()
                val factory = AdaptiveTrackSelection.Factory()
                val builder = DefaultBandwidthMeter.Builder(playerView.context)
                val renderersFactory = DefaultRenderersFactory(playerView.context)
                // Built with the shared load control from getLoadControl. Lazy preparation lets
                // the source defer loading until the player actually needs it.
                val player =
                    SimpleExoPlayer.Builder(
                        playerView.context, renderersFactory,
                        DefaultTrackSelector(playerView.context),
                        DefaultMediaSourceFactory(playerView.context),
                        getLoadControl(),
                        builder.build(),
                        AnalyticsCollector(Clock.DEFAULT)
                    )
                        .setLooper(Util.getCurrentOrMainLooper())
                        .setUseLazyPreparation(true)
                        .setClock(Clock.DEFAULT)
                        .build()
                        .apply {
                            playWhenReady = true
                            Log.d("URLPAUSE", url.shouldPause.toString())
                            // REPEAT_MODE_ALL makes the single source loop, so STATE_ENDED is not
                            // reached while the player runs.
                            repeatMode = Player.REPEAT_MODE_ALL
                            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
                            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                            // The comparison is on the exact string: aspectRatio "0.563" keeps
                            // RESIZE_MODE_FILL, while any other value, including null or "0.56",
                            // switches to RESIZE_MODE_FIT.
                            if (url.aspectRatio != "0.563")
                                playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                            // Keeps the last frame visible when the player is reset, as stop(true)
                            // does in this adapter and in stopVideo.
                            playerView.setKeepContentOnPlayerReset(true)
                            playerView.useController = false
                        }
                // The !! below throws NullPointerException if HomeActivity has not set simpleCache
                // before the first bind reaches this point.
                val simpleCache = HomeActivity.simpleCache
                // FLAG_IGNORE_CACHE_ON_ERROR makes a failed cache read bypass the cache and go to
                // the HTTP factory for the rest of the request.
                val cacheDataSourceFactory1: DataSource.Factory = CacheDataSourceFactory(
                    simpleCache!!,
                    DefaultHttpDataSourceFactory(
                        Util.getUserAgent(
                            playerView.context,
                            "Dal Khichdi"
                        )
                    ),
                    CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR
                )

                // Branches are tested in order on hlscontentUrl: ".../a.m3u8" takes the first
                // branch and ".../a.mpd" the second. A null or other value falls to the
                // progressive branch using contentUrl.
                when {
                    (url.hlscontentUrl ?: "").contains(".m3u8") -> {
                        Log.d("m3u8 Streaming", url.hlscontentUrl.toString())
                        val videoSource: MediaSource =
                            ProgressiveMediaSource.Factory(cacheDataSourceFactory1)
                                .createMediaSource(Uri.parse(url.dashcontentUrl ?: ""))
                        player.prepare(videoSource)
                        playerView.player = player
                        // Only a positive seekTime restores a position: stopVideo stores the
                        // content position there, while 0 and -1 start from the beginning.
                        if (url.seekTime > 0)
                            playerView.player!!.seekTo(url.seekTime.toLong())
                        playerView.requestFocus()
                    }
                    (url.hlscontentUrl ?: "").contains(".mpd") -> {
                        // The DASH branch uses LocalCacheDataSourceFactory for both chunks and
                        // manifest, and it does not restore seekTime.
                        val mediaSource1: MediaSource = DashMediaSource.Factory(
                            DefaultDashChunkSource.Factory(LocalCacheDataSourceFactory.getInstance(playerView.context)),
                            LocalCacheDataSourceFactory.getInstance(playerView.context)
                        ).createMediaSource(Uri.parse(url.hlscontentUrl ?: ""))
                        player.prepare(mediaSource1)
                        playerView.player = player
                        playerView.requestFocus()
                    }
                    else -> {
                        val videoSource: MediaSource =
                            ProgressiveMediaSource.Factory(cacheDataSourceFactory1)
                                .createMediaSource(Uri.parse(url.contentUrl ?: ""))
                        player.prepare(videoSource)
                        playerView.player = player
                        if (url.seekTime > 0)
                            playerView.player!!.seekTo(url.seekTime.toLong())
                    }
                }

                // Of these callbacks, only onPlayerStateChanged does anything; the others are
                // empty.
                playerView.player!!.addListener(object : Player.EventListener {
                    override fun onLoadingChanged(isLoading: Boolean) {
                    }

                    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                    }

                    override fun onPlayerError(er: ExoPlaybackException) {
                    }

                    override fun onPositionDiscontinuity(reason: Int) {
                    }

                    override fun onRepeatModeChanged(repeatMode: Int) {
                    }

                    override fun onSeekProcessed() {
                    }

                    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                    }

                    override fun onTimelineChanged(
                        timeline: Timeline,
                        manifest: Any?,
                        reason: Int
                    ) {
                    }

                    override fun onTracksChanged(
                        trackGroups: TrackGroupArray,
                        trackSelections: TrackSelectionArray
                    ) {
                    }

                    override fun onIsPlayingChanged(isPlaying: Boolean) {}

                    // BUFFERING reports onVideoBuffering, and READY reports the duration. READY
                    // together with playWhenReady also reports start of play, so a paused READY
                    // player reports only the duration.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        if (playbackState == Player.STATE_BUFFERING) {
                            callback?.onVideoBuffering(player)

                        } else if (playbackState == Player.STATE_READY) {
                            callback?.onVideoDurationRetrieved(player.duration, player)

                        }
                        if (playbackState == Player.STATE_READY && player.playWhenReady) {
                            url.videoPlaying = true
                            // playerView.tag must be an Int or null; any other tag type makes this
                            // cast throw ClassCastException.
                            callback?.onStartedPlaying(player, playerView.tag as Int?)
                            // Keeps the screen awake once playback starts; this listener never
                            // clears the flag.
                            playerView.keepScreenOn = true
                        }
                    }
                })
            }
        }

        /**
         * Acts only when the item is non-null and shouldPause is set. seekTime -1 selects a soft
         * pause that keeps the player; any other value stops and resets it.
         */
        @BindingAdapter("changeVideoStatus")
        @JvmStatic
        fun stopVideo(player: PlayerView, url: DataVideos?) {
            if (url != null && url.shouldPause) {
                if (url.seekTime == -1) {
                    Log.d("StopLastVideo1", url.contentUrl.toString())

                    // Records the position for loadVideo to seek to later. For example, a player
                    // at 12345 ms stores 12345, so the next pause of that item takes the reset
                    // branch, because seekTime is no longer -1.
                    url.seekTime = player.player?.contentPosition?.toInt() ?: 0
                    val currentWindow: Int = player.player?.currentWindowIndex ?: 0
                    val playbackPosition: Int = player.player?.contentPosition?.toInt() ?: 0
                    player.player?.seekTo(currentWindow, playbackPosition.toLong())
                    player.player?.playbackState
                    // Clearing playWhenReady pauses the player in place, so it keeps its media and
                    // stays in READY or BUFFERING.
                    player.player?.playWhenReady = false

                } else {
                    Log.d("StopLastVideo2", url.contentUrl.toString())
                    player.player?.playbackState
                    val position = player.player?.currentPosition
                    // stop(true) also clears the media, leaving the player IDLE, so the next
                    // loadVideo bind builds a fresh player rather than returning early.
                    player.player?.stop(true)
                    player.player?.playWhenReady = false
                }
            }
        }


        /**
         * true stops and resets the player on the view; false and null leave it as it is.
         */
        @JvmStatic
        @BindingAdapter("videoStatus")
        fun stopVideoTrending(player: PlayerView, url: Boolean?) {
            if (url == true) {
                player.player?.stop(true)
            }
        }

        /**
         * Overload for a plain URL string. It needs all three attributes and, unlike the
         * DataVideos form, does nothing at all on a null URL or when shouldPause is true.
         */
        @JvmStatic
        @BindingAdapter(value = ["video_url", "should_pause", "on_state_change"], requireAll = true)
        fun loadVideo(playerView: PlayerView, url: String?, shouldPause: Boolean, callback: PlayerStateCallback?) {

            if (url != null && !shouldPause) {
                // Leave a player that is already ready or buffering alone
                if (playerView.player?.playbackState == Player.STATE_READY ||
                    playerView.player?.playbackState == Player.STATE_BUFFERING
                )
                    return
                playerView.player?.release()
                var bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()

                val renderersFactory = DefaultRenderersFactory(
                    playerView.context
                )
                // A new player is built on every bind that passes the state check. The previous
                // player on the view is released first.
                val player = SimpleExoPlayer.Builder(playerView.context, renderersFactory).build()

                player.playWhenReady = true
                player.repeatMode = Player.REPEAT_MODE_ALL
                val mediaDataSourceFactory =
                    DefaultBandwidthMeter()
                playerView.useController = false

                // Every URL here is played as a progressive source through
                // LocalCacheDataSourceFactory, whatever its extension.
                val dataSourceFactory = LocalCacheDataSourceFactory.getInstance(playerView.context)

                val videoSource: MediaSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(Uri.parse(url))

                player.prepare(videoSource)

                playerView.player = player
                playerView.player!!.addListener(object : Player.EventListener {
                    override fun onLoadingChanged(isLoading: Boolean) {
                    }

                    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                    }

                    override fun onPlayerError(er: ExoPlaybackException) {
                    }

                    override fun onPositionDiscontinuity(reason: Int) {
                    }

                    override fun onRepeatModeChanged(repeatMode: Int) {
                    }

                    override fun onSeekProcessed() {
                    }

                    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                    }

                    override fun onTimelineChanged(
                        timeline: Timeline,
                        manifest: Any?,
                        reason: Int
                    ) {
                    }

                    override fun onTracksChanged(
                        trackGroups: TrackGroupArray,
                        trackSelections: TrackSelectionArray
                    ) {
                    }

                    // Same mapping as the DataVideos overload, except that it sets no videoPlaying
                    // flag and does not touch keepScreenOn.
                    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                        if (playbackState == Player.STATE_BUFFERING) {
                            callback?.onVideoBuffering(player)

                        } else if (playbackState == Player.STATE_READY) {
                            callback?.onVideoDurationRetrieved(player.duration, player)

                        }
                        if (playbackState == Player.STATE_READY && player.playWhenReady) {
                            callback?.onStartedPlaying(player, playerView.tag as Int?)
                        }
                    }
                })
            }
        }


        /**
         * Built on the first call and returned unchanged afterwards.
         */
        private fun getLoadControl(): LoadControl {
            if (defaultControl == null) {
                // With target bytes unset, the library derives a byte target from the selected
                // tracks. Prioritizing time lets the minimum buffer duration win when that byte
                // target is reached first.
                defaultControl = DefaultLoadControl.Builder()
                    .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                    .setBufferDurationsMs(
                        MIN_BUFFER_DURATION, // minimum buffer to keep
                        MAX_BUFFER_DURATION, //Maximum buffer to keep
                        MIN_PLAYBACK_START_BUFFER,
                        MIN_PLAYBACK_RESUME_BUFFER
                    )
                    .setTargetBufferBytes(C.LENGTH_UNSET)
                    .setPrioritizeTimeOverSizeThresholds(true)
                    .build()
            }

            return defaultControl!!
        }

    }

    /**
     * Reads the current list each time; assigning a new list does not notify the adapter, so the
     * caller must do that.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Delegates only to the base class, so a recycled holder's PlayerView keeps its player until a
     * later bind stops or replaces it.
     */
    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
    }

    /**
     * Open so subclasses can add fields; the views below start null and are filled by subclasses.
     */
    open class ExoBaseViewHolder(viewDataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(viewDataBinding.root) {
        var mediaContainer: PlayerView? = null
        var thumbnail: ImageView? = null
        var loader: ProgressBar? = null
        var url: String? = null
    }


}
