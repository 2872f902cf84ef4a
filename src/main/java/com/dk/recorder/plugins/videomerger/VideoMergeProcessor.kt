/*
 * Joins the given clips into one output file with the Transcoder library and reports the outcome
 * through OnVideoProcessed. mergeVideos picks the output path and queues each clip's video track
 * in list order. It takes audio either from each clip or from one separate audio file, fixes the
 * video and audio strategies, and starts transcoding with this object as listener. The listener
 * callbacks then forward progress, the output path on completion, and a single error callback for
 * both cancellation and failure.
 */
package com.dk.recorder.plugins.videomerger

import android.content.Context
import com.dk.core.utils.FileUtils
import com.otaliastudios.transcoder.Transcoder
import com.otaliastudios.transcoder.TranscoderListener
import com.otaliastudios.transcoder.common.TrackType
import com.otaliastudios.transcoder.strategy.DefaultAudioStrategy
import com.otaliastudios.transcoder.strategy.DefaultVideoStrategies
import java.io.File

class VideoMergeProcessor(
    var context: Context,
    var videos: List<File>,
    private val videosProcessed: OnVideoProcessed
) : TranscoderListener {

    private var outputPath: String? = null // Path of merged video
    /**
     * When set before mergeVideos runs, this file is used as the audio track instead of the clips'
     * own audio.
     */
    var audioFile: File? = null

    private fun setupData(audioFile: File?) {
        this.audioFile = audioFile
    }

    fun mergeVideos() {
        outputPath = FileUtils.getMergedVideoFilePath(context)
        // The path is kept in a field because onTranscodeCompleted reports it after transcoding
        // finishes.
        val builder = Transcoder.into(outputPath!!)
        val size = videos.size
        for (i in 0 until size) {
            val videoFilePath = videos[i].absolutePath
            builder.addDataSource(TrackType.VIDEO, videoFilePath)
            // Each clip's own audio is queued only when no separate audio file is set.
            if (audioFile == null)
                builder.addDataSource(TrackType.AUDIO, videoFilePath)
        }

        if (audioFile != null && audioFile!!.exists())
            builder.addDataSource(TrackType.AUDIO, audioFile!!.absolutePath)

        val videoStrategy =
            DefaultVideoStrategies.for720x1280()

        // Audio is encoded at 128000 bits per second, while video uses the library's 720x1280
        // preset.
        val audioStrategy = DefaultAudioStrategy.Builder()
            .bitRate(128000)
            .build()
        builder.setVideoTrackStrategy(videoStrategy)
        builder.setAudioTrackStrategy(audioStrategy)

        builder.setListener(this).transcode()
    }

    override fun onTranscodeProgress(progress: Double) {
        videosProcessed.onMergeProgress(progress)
    }

    override fun onTranscodeCompleted(successCode: Int) {
        // successCode is not inspected, so every completion reports the path chosen in
        // mergeVideos.
        videosProcessed.onVideosMerged(outputPath)
    }

    /**
     * Cancellation and failure both end in the same onErrorOccurred call, so the receiver cannot
     * tell them apart.
     */
    override fun onTranscodeCanceled() {
        videosProcessed.onErrorOccurred()
    }

    override fun onTranscodeFailed(exception: Throwable) {
        videosProcessed.onErrorOccurred()
    }

    interface OnVideoProcessed {
        fun onVideosMerged(output: String?)

        fun onErrorOccurred()

        fun onMergeProgress(progress: Double)
    }
}
