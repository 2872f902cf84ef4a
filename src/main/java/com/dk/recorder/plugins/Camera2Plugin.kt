/*
 * Drives the camera with Camera2 and records a clip as a series of MediaRecorder segments, with
 * camera callbacks on a background HandlerThread. onStart starts that thread and opens the camera,
 * either at once or when the TextureView's surface appears. onOpened starts a preview session, and
 * startRecordingVideo swaps it for a session feeding both the preview and the recorder, then
 * starts recording on the UI thread. gettingConfigured covers the span from asking for a device or
 * session until its callback, and opening, flipping and recording return early while it is set.
 * Each kept segment adds its length to recordModel.durationMillis, which a 100 ms tick on the main
 * handler checks against the chosen limit.
 */
package com.dk.recorder.plugins

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.TextureView

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean

import com.dk.core.utils.FileUtils
import com.dk.recorder.models.RecorderModel

import java.io.File

/**
 * Camera2 preview on the texture view and MediaRecorder segments: each start/stop writes one mp4
 * (cache/TempVids) appended to recordModel.fileList, until the chosen duration is used up. The
 * chosen sound plays while recording. Without a camera (or permission) it stays idle.
 */
class Camera2Plugin(private val activity: Activity, private val textureView: AutoFitTextureView) {

    /**
     * Observable so bound views can follow it. It turns true only after recorder.start() succeeds,
     * and false at the start of stopRecordingVideo.
     */
    val isRecordingVideo = ObservableBoolean(false)
    /**
     * Must be assigned before onStart or any other call that reads it; reading it earlier throws.
     */
    lateinit var recordModel: RecorderModel

    /** True while the camera or a capture session is being set up; clicks are ignored then. */
    @Volatile
    var gettingConfigured = false

    /**
     * Starts on the front lens. flipCamera toggles it, and openCamera falls back to the first
     * camera when no lens matches.
     */
    private var lensFacing = CameraCharacteristics.LENS_FACING_FRONT
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var requestBuilder: CaptureRequest.Builder? = null
    private var previewSize: Size? = null
    private var videoSize: Size? = null
    /**
     * Default until openCamera reads SENSOR_ORIENTATION; it is handed to the recorder as the
     * orientation hint.
     */
    private var sensorOrientation = 90
    private var flashSupported = false

    private var mediaRecorder: MediaRecorder? = null
    /**
     * currentFile and segmentStart are set together only once a segment has actually started;
     * stopRecordingVideo consumes and clears currentFile.
     */
    private var currentFile: File? = null
    private var segmentStart = 0L
    /**
     * Lengths of the kept segments in order, so discardLastVideo can subtract the last one.
     */
    private val segmentDurations = ArrayList<Long>()
    private var mediaPlayer: MediaPlayer? = null

    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    /**
     * Timer ticks run on the main looper, apart from the camera callbacks on backgroundHandler.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
            openCamera()
        }

        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        }

        // Returning true lets the TextureView release the SurfaceTexture itself.
        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
        }
    }

    private val stateCallback = object : CameraDevice.StateCallback() {
        // Keeps the device and goes straight to preview. gettingConfigured stays set until
        // startPreview finishes or gives up.
        override fun onOpened(camera: CameraDevice) {
            cameraDevice = camera
            startPreview()
        }

        // Clearing gettingConfigured lets a later openCamera try again, since openCamera only
        // proceeds while cameraDevice is null and no setup is pending.
        override fun onDisconnected(camera: CameraDevice) {
            camera.close()
            cameraDevice = null
            gettingConfigured = false
        }

        override fun onError(camera: CameraDevice, error: Int) {
            Log.e(TAG, "camera error $error")
            camera.close()
            cameraDevice = null
            gettingConfigured = false
        }
    }

    /**
     * Example: with 4,000 ms already kept and 2,500 ms into this segment, total is 6,500 and
     * durationDone becomes 6. The tick repeats every 100 ms until total reaches the limit, which
     * is 18,000 ms when no duration is chosen.
     */
    private val timerTick = object : Runnable {
        override fun run() {
            // Ends the loop once recording has stopped, so a stale post does nothing.
            if (!isRecordingVideo.get()) return
            val total = recordModel.durationMillis + (SystemClock.elapsedRealtime() - segmentStart)
            recordModel.durationDone = (total / 1000).toInt()
            if (total >= maxDurationMillis()) {
                stopTimer()
            } else {
                mainHandler.postDelayed(this, 100)
            }
        }
    }

    /**
     * The listener is set only when no surface exists yet; its onSurfaceTextureAvailable opens the
     * camera later.
     */
    fun onStart() {
        startBackgroundThread()
        if (textureView.isAvailable) {
            openCamera()
        } else {
            textureView.surfaceTextureListener = surfaceTextureListener
        }
    }

    /**
     * The order matters: stop the tick, end any segment without restarting the preview, pause the
     * sound, then close the camera before stopping the thread its callbacks use.
     */
    fun onStop() {
        mainHandler.removeCallbacks(timerTick)
        stopRecordingVideo(false)
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
        closeCamera()
        stopBackgroundThread()
    }

    /** Starts a new segment; does nothing when busy, without a camera or with no time left. */
    fun startRecordingVideo() {
        val device = cameraDevice
        val texture = textureView.surfaceTexture
        val size = previewSize
        // Any missing piece or pending setup makes this a no-op, so repeated taps during setup
        // start nothing.
        if (device == null || texture == null || size == null || isRecordingVideo.get() || gettingConfigured) return
        // There is no time left when the kept segments already reach maxDurationMillis.
        if (recordModel.durationMillis >= maxDurationMillis()) return
        try {
            closeSession()
            val file = File(FileUtils.getTempVideoFilePath(activity))
            // The recorder is prepared first because its surface can only be read after prepare().
            val recorder = prepareMediaRecorder(file)
            texture.setDefaultBufferSize(size.width, size.height)
            val previewSurface = Surface(texture)
            val recorderSurface = recorder.surface
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_RECORD)
            builder.addTarget(previewSurface)
            builder.addTarget(recorderSurface)
            requestBuilder = builder
            // Set just before the asynchronous call. Every outcome below, including the catch,
            // clears it again.
            gettingConfigured = true
            device.createCaptureSession(listOf(previewSurface, recorderSurface),
                object : CameraCaptureSession.StateCallback() {
                    override fun onConfigured(session: CameraCaptureSession) {
                        captureSession = session
                        updateRepeatingRequest()
                        // MediaRecorder.start and the observable change run on the UI thread,
                        // while the session callbacks arrive on backgroundHandler.
                        activity.runOnUiThread {
                            try {
                                recorder.start()
                                currentFile = file
                                // segmentStart is taken only after start() succeeds, so setup time
                                // is not counted in the segment.
                                segmentStart = SystemClock.elapsedRealtime()
                                isRecordingVideo.set(true)
                                playSound()
                                mainHandler.post(timerTick)
                            } catch (e: Exception) {
                                Log.e(TAG, "cannot start recording", e)
                                releaseMediaRecorder()
                                file.delete()
                                gettingConfigured = false
                                startPreview()
                                return@runOnUiThread
                            }
                            gettingConfigured = false
                        }
                    }

                    // The recorder and its unused file are dropped, and the preview-only session
                    // is rebuilt.
                    override fun onConfigureFailed(session: CameraCaptureSession) {
                        gettingConfigured = false
                        releaseMediaRecorder()
                        file.delete()
                        startPreview()
                    }
                }, backgroundHandler)
        } catch (e: Exception) {
            Log.e(TAG, "cannot set up recording", e)
            gettingConfigured = false
            releaseMediaRecorder()
        }
    }

    /** Stops the duration timer and, when recording, ends the current segment. */
    fun stopTimer() {
        // Removing the tick first keeps a queued tick from running while the segment is being
        // ended.
        mainHandler.removeCallbacks(timerTick)
        stopRecordingVideo()
    }

    private fun stopRecordingVideo(restartPreview: Boolean = true) {
        // Later calls do nothing, so both the tick and a button may stop the same segment.
        if (!isRecordingVideo.get()) return
        isRecordingVideo.set(false)
        mediaPlayer?.let { if (it.isPlaying) it.pause() }
        val elapsed = SystemClock.elapsedRealtime() - segmentStart
        val file = currentFile
        currentFile = null
        var saved = false
        try {
            mediaRecorder?.stop()
            // A segment counts only when stop() returned and the file exists; the catch leaves
            // saved false.
            saved = file != null && file.exists()
        } catch (e: RuntimeException) {
            // stop() right after start() has no data; the segment is dropped.
            Log.e(TAG, "segment dropped", e)
        }
        releaseMediaRecorder()
        if (saved) {
            segmentDurations.add(elapsed)
            recordModel.durationMillis += elapsed
            // A fresh list replaces fileList, leaving any list previously read from it unchanged.
            recordModel.fileList = recordModel.fileList.toMutableList().apply { add(file!!) }
        } else {
            file?.delete()
        }
        updateDurationDone()
        // onStop passes false because the camera is about to close.
        if (restartPreview) startPreview()
    }

    /** Deletes the last recorded segment and gives its time back. */
    fun discardLastVideo() {
        // Refused while recording or when there is nothing to discard.
        if (isRecordingVideo.get() || recordModel.fileList.isEmpty()) return
        val files = recordModel.fileList.toMutableList()
        val last = files.removeAt(files.size - 1)
        if (last.exists()) last.delete()
        // Example: kept segments of 3,000 and 2,000 ms give durationMillis 5,000; discarding the
        // last leaves 3,000.
        if (segmentDurations.isNotEmpty()) {
            recordModel.durationMillis -= segmentDurations.removeAt(segmentDurations.size - 1)
        }
        // With no files left the total is forced to zero, so nothing carried over in
        // segmentDurations can linger in it.
        if (files.isEmpty()) {
            recordModel.durationMillis = 0L
        }
        recordModel.fileList = files
        updateDurationDone()
    }

    /** Toggles the torch; only offered (flashState.selected) on a camera with a flash. */
    fun updateFlashMode() {
        val flash = recordModel.flashState ?: return
        if (!flashSupported) return
        flash.updateValue(!flash.value)
        // The new torch value takes effect on the running session by rebuilding its repeating
        // request.
        updateRepeatingRequest()
    }

    fun flipCamera() {
        if (isRecordingVideo.get() || gettingConfigured) return
        lensFacing = if (lensFacing == CameraCharacteristics.LENS_FACING_FRONT)
            CameraCharacteristics.LENS_FACING_BACK else CameraCharacteristics.LENS_FACING_FRONT
        // closeCamera clears the device and gettingConfigured, so openCamera can start again with
        // the other lens.
        closeCamera()
        openCamera()
    }

    /** Prepares the selected sound (recordModel.soundFile) to play along with the recording. */
    fun setupMediaPlayer() {
        // Any previous player is released first, so at most one is held; without a sound path none
        // is kept.
        mediaPlayer?.release()
        mediaPlayer = null
        val path = recordModel.soundFile?.value ?: return
        try {
            mediaPlayer = MediaPlayer().apply {
                setDataSource(path)
                prepare()
            }
        } catch (e: Exception) {
            Log.e(TAG, "cannot prepare sound $path", e)
            mediaPlayer?.release()
            mediaPlayer = null
        }
    }

    private fun playSound() {
        val player = mediaPlayer ?: return
        try {
            // Seeking to the recorded time makes the sound resume where the last kept segment
            // ended. Example: after 4,500 ms of kept video, playback starts at 4,500 ms.
            player.seekTo(recordModel.durationMillis.toInt())
            player.start()
        } catch (e: Exception) {
            Log.e(TAG, "cannot play sound", e)
        }
    }

    /**
     * Example: videoDuration 30 gives 30,000 ms, and null gives the 18-second default of 18,000
     * ms.
     */
    private fun maxDurationMillis(): Long = (recordModel.videoDuration?.value ?: 18) * 1000L

    private fun updateDurationDone() {
        // Whole seconds, truncated: 5,999 ms shows as 5.
        recordModel.durationDone = (recordModel.durationMillis / 1000).toInt()
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        // Returns when a device is open or a setup is pending, so a repeated surface callback does
        // not open the camera twice.
        if (cameraDevice != null || gettingConfigured) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) return
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as? CameraManager ?: return
        try {
            val ids = manager.cameraIdList
            if (ids.isEmpty()) {
                Log.w(TAG, "no camera on this device")
                return
            }
            // Prefers a camera whose LENS_FACING matches lensFacing, otherwise the first id.
            val id = ids.firstOrNull {
                manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == lensFacing
            } ?: ids[0]
            val characteristics = manager.getCameraCharacteristics(id)
            // Without a stream configuration map the camera cannot be sized, and opening stops
            // here.
            val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return
            sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90
            flashSupported = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
            val video = chooseVideoSize(map.getOutputSizes(MediaRecorder::class.java))
            val preview = choosePreviewSize(map.getOutputSizes(SurfaceTexture::class.java), video)
            videoSize = video
            previewSize = preview
            // Flash and aspect changes touch views and observables, so they go to the UI thread. A
            // stored torch setting is switched off when this camera has no flash.
            activity.runOnUiThread {
                recordModel.flashState?.let {
                    if (!flashSupported && it.value) it.updateValue(false)
                    it.selected = flashSupported
                }
                // The buffers are landscape; the screen is portrait.
                textureView.setAspectRatio(preview.height, preview.width)
            }
            // Set before openCamera, so taps are ignored until stateCallback reports back.
            gettingConfigured = true
            manager.openCamera(id, stateCallback, backgroundHandler)
        } catch (e: Exception) {
            Log.e(TAG, "cannot open camera", e)
            gettingConfigured = false
        }
    }

    private fun startPreview() {
        val device = cameraDevice
        val texture = textureView.surfaceTexture
        val size = previewSize
        // Clearing the flag here ends a setup that openCamera or a failed recording had begun.
        if (device == null || texture == null || size == null) {
            gettingConfigured = false
            return
        }
        try {
            closeSession()
            texture.setDefaultBufferSize(size.width, size.height)
            val surface = Surface(texture)
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            builder.addTarget(surface)
            requestBuilder = builder
            gettingConfigured = true
            device.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    captureSession = session
                    updateRepeatingRequest()
                    gettingConfigured = false
                }

                override fun onConfigureFailed(session: CameraCaptureSession) {
                    gettingConfigured = false
                }
            }, backgroundHandler)
        } catch (e: Exception) {
            Log.e(TAG, "cannot start preview", e)
            gettingConfigured = false
        }
    }

    private fun updateRepeatingRequest() {
        // Needs both a builder and a live session; without them the request is applied by the next
        // session's onConfigured.
        val builder = requestBuilder ?: return
        val session = captureSession ?: return
        try {
            builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO)
            // The torch is requested only when the camera has a flash and the model's flash is on.
            val torch = flashSupported && recordModel.flashState?.value == true
            builder.set(CaptureRequest.FLASH_MODE,
                if (torch) CaptureRequest.FLASH_MODE_TORCH else CaptureRequest.FLASH_MODE_OFF)
            session.setRepeatingRequest(builder.build(), null, backgroundHandler)
        } catch (e: Exception) {
            Log.e(TAG, "cannot update request", e)
        }
    }

    private fun prepareMediaRecorder(file: File): MediaRecorder {
        // Falls back to 1280x720 when no size has been chosen yet.
        val size = videoSize ?: Size(1280, 720)
        @Suppress("DEPRECATION")
        val recorder = MediaRecorder()
        mediaRecorder = recorder
        // MediaRecorder needs this order: sources, then output format, then file and encoder
        // settings, then prepare.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE)
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        recorder.setOutputFile(file.absolutePath)
        recorder.setVideoEncodingBitRate(6_000_000)
        recorder.setVideoFrameRate(30)
        recorder.setVideoSize(size.width, size.height)
        recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264)
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        recorder.setOrientationHint(sensorOrientation)
        recorder.prepare()
        return recorder
    }

    private fun releaseMediaRecorder() {
        mediaRecorder?.let {
            try {
                // Any exception from reset is ignored, so release still runs.
                it.reset()
            } catch (e: Exception) {
            }
            it.release()
        }
        mediaRecorder = null
    }

    /** 16:9 sizes up to 1280 wide are preferred (the merge outputs 720x1280). */
    private fun chooseVideoSize(choices: Array<Size>): Size {
        // Example: from 1920x1080, 1280x720 and 640x480, the 16:9 filter keeps 1280x720, since
        // 1280*9 = 720*16. If no 16:9 size up to 1280 wide exists, the largest area up to 1920
        // wide wins, else the first size.
        return choices.filter { it.width <= 1280 && it.width * 9 == it.height * 16 }.maxByOrNull { it.width }
            ?: choices.filter { it.width <= 1920 }.maxByOrNull { it.width * it.height }
            ?: choices[0]
    }

    private fun choosePreviewSize(choices: Array<Size>, video: Size): Size {
        // Picks the widest preview size with exactly the video's ratio, checked by
        // cross-multiplying, and at most 1920 wide. When none matches, the video size itself is
        // used.
        return choices.filter {
            it.width * video.height == it.height * video.width && it.width <= 1920
        }.maxByOrNull { it.width } ?: video
    }

    private fun closeSession() {
        captureSession?.close()
        captureSession = null
    }

    private fun closeCamera() {
        // Closes the session, device and recorder in that order, and clears the pending flag so a
        // later open is not blocked.
        closeSession()
        cameraDevice?.close()
        cameraDevice = null
        releaseMediaRecorder()
        gettingConfigured = false
    }

    private fun startBackgroundThread() {
        // A second onStart keeps the existing thread.
        if (backgroundThread != null) return
        backgroundThread = HandlerThread("Camera2Plugin").also {
            it.start()
            backgroundHandler = Handler(it.looper)
        }
    }

    private fun stopBackgroundThread() {
        // quitSafely lets already queued callbacks finish, and join waits for the thread to end
        // before the handler is dropped.
        backgroundThread?.quitSafely()
        try {
            backgroundThread?.join()
        } catch (e: InterruptedException) {
        }
        backgroundThread = null
        backgroundHandler = null
    }

    companion object {
        private const val TAG = "Camera2Plugin"
    }
}
