/*
 * Plays streamed audio through one shared MediaPlayer, either for an AudioData item, whose
 * audioPlaying flag it keeps in step, or for a bare URL. Each start stops and resets the player,
 * sets music attributes and a data source, then calls prepareAsync. onPrepared starts playback,
 * adds a completion listener and runs a MediaObserver thread until a stop path ends it.
 * getInstance hands out one instance built on the application context.
 */
package com.dk.core.plugins

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import com.dk.core.R
import com.dk.core.data.apimodels.audio.AudioData
import java.util.concurrent.atomic.AtomicBoolean

class AudioPlayer(activity: Context) : MediaPlayer.OnPreparedListener,
    MediaPlayer.OnErrorListener {

    /**
     * Kept after stopping so the stop paths can still clear its flag, and used by the toggle check
     * in startPlayingAudio.
     */
    var lastAudio: AudioData? = null
    var mediaPlayer: MediaPlayer? = null
    var activity: Context
    private var observer: MediaObserver? = null

    fun startPlayingAudio(audio: AudioData) {
        // Calling again with an equal item whose flag is true acts as a toggle and stops it
        // instead of restarting.
        if (audio == lastAudio && (audio.audioPlaying)) stopMediaPlayer()
        else {
            // Runs before lastAudio changes so the old item's flag is cleared and the player is
            // idle again, as setDataSource requires.
            stopMediaPlayer()
            this.lastAudio = audio
            this.lastAudio?.audioPlaying =true
            val aa =
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build()
            mediaPlayer?.setAudioAttributes(aa)
            try {
                mediaPlayer?.setDataSource(audio.audioUrl)
            } catch (e: Exception) {
                CommonFunctions.showToast(
                    activity.getString(R.string.error_occured_playing_audio),
                    activity
                )
                e.printStackTrace()
                stopMediaPlayer()
            }
            prepareMediaPlayer()
        }
    }

    fun startPlayingAudioByUrl(audioUrl: String) {
        // Unlike the item path this stops whatever is playing, including an item, whose flag is
        // then cleared.
        stopMediaPlayerByUrl()

        val aa =
            AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        mediaPlayer?.setAudioAttributes(aa)
        try {
            mediaPlayer?.setDataSource(audioUrl)
        } catch (e: Exception) {
            CommonFunctions.showToast(
                activity.getString(R.string.error_occured_playing_audio),
                activity
            )
            e.printStackTrace()
            stopMediaPlayerByUrl()
        }
        prepareMediaPlayer()
    }

    init {
        this.activity = activity
        mediaPlayer = MediaPlayer()
    }

    /**
     * Listeners are set before prepareAsync so onPrepared or onError is called once the
     * asynchronous preparation ends.
     */
    private fun prepareMediaPlayer() {
        try {
            mediaPlayer?.setOnPreparedListener(this)
            mediaPlayer?.setOnErrorListener(this)
            mediaPlayer?.prepareAsync()
        } catch (e: Exception) {
            CommonFunctions.showToast(
                activity.getString(R.string.error_occured_playing_audio),
                activity
            )
            stopMediaPlayer()
            e.printStackTrace()

        }
    }


    private fun stopMediaPlayer() {
        // Does nothing while lastAudio is null, so playback started only by URL is not stopped
        // here.
        if (lastAudio != null) {

            try {
                // stop throws IllegalStateException in states such as idle; catching it lets reset
                // still run.
                mediaPlayer?.stop()
            } catch (ignored: IllegalStateException) {
                ignored.printStackTrace()
            }
            lastAudio?.audioPlaying = false
            mediaPlayer?.reset()
            if (observer != null)
                observer!!.stop()
        }
    }

    /**
     * Runs whether or not lastAudio is set, so it is the path used on completion, error and URL
     * playback.
     */
    private fun stopMediaPlayerByUrl() {
        try {
            mediaPlayer?.stop()
        } catch (ignored: IllegalStateException) {
            ignored.printStackTrace()
        }
        lastAudio?.audioPlaying = false
        mediaPlayer?.reset()
        if (observer != null)
            observer!!.stop()

    }

    private fun pause() {
        stopMediaPlayer()
    }

    fun stopPlayingAudio() {
        stopMediaPlayer()
    }

    fun stopPlayingAudioByUrl() {
        stopMediaPlayerByUrl()
    }


    override fun onPrepared(mp: MediaPlayer?) {
        mediaPlayer?.start()
        // Completion takes the URL stop path, so the item flag clears and the player is reset for
        // the next source.
        mp?.setOnCompletionListener {
            stopMediaPlayerByUrl()
        }
        // One observer is reused; setStart clears its flag before each new thread runs it.
        if (observer == null)
            observer = MediaObserver()
        observer?.setStart()
        Thread(observer).start()

    }

    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        Log.e("error", mp.toString())
        stopMediaPlayerByUrl()
        return true
    }


    /**
     * Polls its flag every 200 ms and does nothing else, ending once a stop path calls stop;
     * AtomicBoolean because the flag is set and read on different threads.
     */
    private inner class MediaObserver : Runnable {
        private val stop = AtomicBoolean(false)

        fun stop() {
            stop.set(true)
        }

        fun setStart() {
            stop.set(false)
        }

        override fun run() {
            while (!stop.get()) {
                try {
                    Thread.sleep(200)
                } catch (ex: Exception) {
                    Log.e("Timer Exception", ex.toString())
                }

            }
        }
    }

    companion object {
        var singleTon: AudioPlayer? = null

        fun getInstance(context: Context): AudioPlayer {
            // The first call creates the instance; later calls return the same one.
            if (singleTon == null) singleTon = AudioPlayer(context.applicationContext)
            // Replaced on every call with the caller's application context, used for toasts.
            singleTon!!.activity = context.applicationContext
            return singleTon!!
        }
    }
}
