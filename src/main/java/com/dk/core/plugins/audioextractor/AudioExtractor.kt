/*
 * Remuxes a video. A MediaExtractor reads samples from the tracks chosen by type, and a MediaMuxer
 * writes them unchanged to an MP4. Tracks are selected and added first and rotation is set, then
 * the muxer starts and samples are copied in read order until the end or the time limit. Extractor
 * and muxer are released on every path, and the output file is removed unless stop() completed.
 */
package com.dk.core.plugins.audioextractor

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import com.dk.core.plugins.Log
import java.io.File
import java.nio.ByteBuffer

/**
 * Copies the audio and/or video tracks of a video into a new MP4 file without re-encoding.
 */
class AudioExtractor {

    /**
     * startMs and endMs bound the copied part; a negative value means from the start / to the end.
     * Returns dstPath once the file is written, or null when nothing could be extracted (no source,
     * no matching track, or a read/write error).
     */
    fun genVideoUsingMuxer(
        srcPath: String?,
        dstPath: String,
        startMs: Int,
        endMs: Int,
        useAudio: Boolean,
        useVideo: Boolean
    ): String? {
        if (srcPath == null || !File(srcPath).exists()) return null
        val extractor = MediaExtractor()
        var muxer: MediaMuxer? = null
        var written = false
        try {
            extractor.setDataSource(srcPath)
            val output = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            muxer = output

            val trackMap = HashMap<Int, Int>()
            // Largest KEY_MAX_INPUT_SIZE over the chosen tracks, so one buffer fits any sample; 1
            // MiB when none declares it.
            var bufferSize = -1
            for (i in 0 until extractor.trackCount) {
                val format = extractor.getTrackFormat(i)
                val mime = format.getString(MediaFormat.KEY_MIME) ?: continue
                val wanted = (useAudio && mime.startsWith("audio/")) ||
                        (useVideo && mime.startsWith("video/"))
                if (!wanted) continue
                extractor.selectTrack(i)
                // Maps the extractor's track index to the muxer's, since the two number their
                // tracks independently.
                trackMap[i] = output.addTrack(format)
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    bufferSize = maxOf(bufferSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE))
                }
            }
            // No track of a wanted type, or both flags false, returns null; the finally block then
            // deletes the empty output.
            if (trackMap.isEmpty()) return null
            if (bufferSize <= 0) bufferSize = DEFAULT_BUFFER_SIZE

            if (useVideo) {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(srcPath)
                    // Copied so the output plays with the same rotation; a missing or non-numeric
                    // value leaves the hint unset.
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                        ?.toIntOrNull()?.let { output.setOrientationHint(it) }
                } finally {
                    retriever.release()
                }
            }

            if (startMs > 0) {
                // Seeks to the sync sample closest to startMs, so the output can begin slightly
                // before or after it; zero or negative starts at the beginning.
                extractor.seekTo(startMs * 1000L, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            }

            val buffer = ByteBuffer.allocate(bufferSize)
            val info = MediaCodec.BufferInfo()
            // start() must follow all addTrack calls; no track can be added after it.
            output.start()
            while (true) {
                info.offset = 0
                info.size = extractor.readSampleData(buffer, 0)
                if (info.size < 0) break
                info.presentationTimeUs = extractor.sampleTime
                // Samples come interleaved across tracks, so the first one past endMs ends the
                // copy for all tracks; an endMs of zero or below copies to the end.
                if (endMs > 0 && info.presentationTimeUs > endMs * 1000L) break
                info.flags = extractor.sampleFlags
                val target = trackMap[extractor.sampleTrackIndex]
                if (target != null) {
                    output.writeSampleData(target, buffer, info)
                }
                extractor.advance()
            }
            output.stop()
            written = true
            return dstPath
        } catch (e: Exception) {
            Log.e("AudioExtractor", e.toString())
            return null
        } finally {
            extractor.release()
            try {
                muxer?.release()
            } catch (e: Exception) {
                Log.e("AudioExtractor", e.toString())
            }
            // written turns true only after stop(), so any early return or error removes the
            // partial file.
            if (!written) File(dstPath).delete()
        }
    }

    companion object {
        private const val DEFAULT_BUFFER_SIZE = 1024 * 1024
    }
}
