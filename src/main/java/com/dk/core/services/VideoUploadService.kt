/*
 * Posts a recorded video on a background worker: it reads a ModelPostVideo from the intent's JSON
 * extra, marks it as a challenge entry when its sound matches the stored constants, and builds a
 * local DataVideos record from it. The job then either saves that record or uploads the video,
 * audio and cover files one at a time before calling the post API. Each upload callback stores the
 * returned URL and sets one of three flags, then starts the next upload or calls the API once all
 * three are set. Progress and end states go out as local "video_uploading" broadcasts, and the
 * shared isRunning flag is set when a job starts and cleared on error, cancel, pause, a database
 * save or API success.
 */
package com.dk.core.services

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.MediaStore
import android.util.Size

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.dk.core.MyApplication
import com.dk.core.R
import com.dk.core.data.apimodels.PojoCommon
import com.dk.core.data.apimodels.constants.DataConstants
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.postvideo.ModelPostVideo
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.database.PrefsManager
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.plugins.CommonFunctions
import com.dk.core.plugins.Log
import com.dk.core.plugins.audioextractor.AudioExtractor
import com.dk.core.repos.remote.OnActionDone
import com.dk.core.repos.remote.SpacesFileRepository
import com.dk.core.utils.FileUtils
import com.google.gson.Gson

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * IntentService runs onHandleIntent on its worker thread; DEPRECATION is suppressed for
 * IntentService itself and the pre-Q thumbnail call.
 */
@Suppress("DEPRECATION")
class VideoUploadService : IntentService(VideoUploadService::class.java.simpleName),
    OnActionDone {

    companion object {
        /**
         * Lives in the companion, so other code in the process can check whether a job is in
         * progress.
         */
        var isRunning = AtomicBoolean(false)
    }

    private val audioExtractor = AudioExtractor()
    /**
     * Assigned at the start of onHandleIntent; every callback and helper reads it, so none may run
     * before that.
     */
    lateinit var postVideoModel: ModelPostVideo
    lateinit var uploadToS3: SpacesFileRepository
    /**
     * Read once per service instance and may be null; the three values below then fall back to an
     * empty string.
     */
    val constantData by lazy {
        PrefsManager.with(this).getObject(
            "pref_constants", DataConstants::class.java
        )
    }
    private val challange_id by lazy { constantData?.challange_id ?: "" }
    private val sounddt by lazy { constantData?.sound ?: "" }
    private val soundtitle by lazy { constantData?.audio_title ?: "" }

    private var user: User? = null
    /**
     * The three flags say which files no longer need uploading; they are also set when a file is
     * already remote or there is nothing to upload.
     */
    private var audioUploaded = false
    private var videoUploaded = false
    private var coverUploaded = false
    private var dataVideos: DataVideos = DataVideos()

    override fun onHandleIntent(p0: Intent?) {

        isRunning.set(true)

        uploadToS3 = SpacesFileRepository.getInstance(this)

        postVideoModel = Gson().fromJson(
            p0?.getStringExtra("extra_video_data"), ModelPostVideo::class.java
        )
        Log.d("sounddt", sounddt)
        Log.d("ostVideoModel.audiop", postVideoModel.audio)


        // When the stored sound equals the post's audio, the stored challenge id is copied, and
        // is_challange becomes "Y" only if that id is non-empty; any other sound clears both.
        if (sounddt == postVideoModel.audio) {
            postVideoModel.challange_id = challange_id
            if (challange_id != "") postVideoModel.is_challange = "Y"
        } else {
            postVideoModel.challange_id = ""
            postVideoModel.is_challange = "N"
        }

        user = (application as MyApplication).dbHelper.userDao().getUser()

        // A cover that already starts with "http" counts as uploaded; otherwise a thumbnail is
        // made from the local video file.
        if (postVideoModel.video_cover_url != null && postVideoModel.video_cover_url!!.startsWith("http")) {
            coverUploaded = true
        } else {
            extractCover()
        }

        // Must run after extractCover, so the record gets the thumbnail path, and before status is
        // cleared below, because generateVideoData reads status with !!.
        generateVideoData()


        // Only status 1 takes the upload path; any other status stores the record in the database
        // and ends.
        if (postVideoModel.status == 1) {
            postVideoModel.status = null
            // Sends 0 progress with the cover path so listeners can show the cover before the
            // first upload reports.
            LocalBroadcastManager.getInstance(this).sendBroadcast(
                Intent("video_uploading").putExtra(
                    "extra_progress", 0
                ).putExtra("extra_cover_pic", postVideoModel.video_cover_url)
            )

            if (postVideoModel.audio_url != null && postVideoModel.audio_url!!.startsWith("http")) {
                audioUploaded = true
            } else {
                extractAudio()
            }

            // There is no else here: a local video is always uploaded, and startUploading picks it
            // first.
            if (postVideoModel.content_url != null && postVideoModel.content_url!!.startsWith("http")) {
                videoUploaded = true
            }

            // If all three files are already remote, no upload is needed and the post API is
            // called at once.
            if (videoUploaded && audioUploaded && coverUploaded) {
                uploadVideo()
            } else {
                startUploading()
            }

        } else {
            insertVideoInDb()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun extractAudio() {

        // Audio is pulled out of the video only when no sound was chosen; with a chosen sound
        // there is no separate audio to upload.
        if (postVideoModel.audio == null) {
            postVideoModel.audio_url = audioExtractor.genVideoUsingMuxer(
                postVideoModel.content_url, FileUtils.getAudioPath(this), -1, -1, true, false
            )
            // null means the video has no audio track, so there is no audio to upload.
            if (postVideoModel.audio_url == null) audioUploaded = true
        } else {
            audioUploaded = true
        }
    }

    private fun extractCover() {
        // An IOException leaves the cover null; startUploading then finds no file for it and ends
        // the job through onError.
        postVideoModel.video_cover_url = try { getVideoThumbnail() } catch (e: IOException) { null }
    }


    /**
     * Starts only one upload, chosen in the order video, audio, cover. Each completion callback
     * calls this again for the next one. If the local file does not exist, no upload starts and
     * onError ends the job.
     */
    private fun startUploading() {
        if (!videoUploaded) {
            val fileimage = File(postVideoModel.content_url!!)
            // start upload
            if (fileimage.exists()) {
                uploadToS3.uploadFile(fileimage, "/UserVideos", this)
            } else {
                onError("File not found", 0)
            }
        } else if (!audioUploaded) {
            val fileimage = File(postVideoModel.audio_url!!)
            // start upload
            if (fileimage.exists()) {
                uploadToS3.uploadFile(fileimage, "/VideoSounds", this)
            } else {
                onError("File not found", 0)
            }

        } else if (!coverUploaded) {
            // The empty-string fallback makes a missing cover path fail the exists check instead
            // of throwing.
            val fileimage = File(postVideoModel.video_cover_url ?: "")
            // start upload
            if (fileimage.exists()) {
                uploadToS3.uploadFile(fileimage, "/VideosCover", this)
            } else {
                onError("File not found", 0)
            }
        }
    }

    private fun getVideoThumbnail(): String? {
        val bmThumbnail: Bitmap?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            bmThumbnail = ThumbnailUtils.createVideoThumbnail(
                File(postVideoModel.content_url!!), Size(720, 1280), null
            )
        } else {
            bmThumbnail = ThumbnailUtils.createVideoThumbnail(
                postVideoModel.content_url!!, MediaStore.Video.Thumbnails.MINI_KIND
            )
        }

        val thumbnailPath = FileUtils.getPathForCover(this)
        val outputFile = File(thumbnailPath)
        // The stream is opened outside the try, so a failure to create the file reaches
        // extractCover as an IOException.
        val outStream = FileOutputStream(outputFile)
        return try {
            // A null bitmap throws inside the try and the method returns null, the same as a
            // failed compress.
            bmThumbnail!!.compress(Bitmap.CompressFormat.JPEG, 80, outStream)
            outStream.flush()
            outStream.close()
            thumbnailPath
        } catch (e: Exception) {
            null
        } finally {
            outStream.close()
        }
    }

    /**
     * The URL's extension tells which upload finished: mp3 is audio, mp4 is video, jpg is cover.
     * Local audio and cover files are deleted once uploaded, but the local video stays until the
     * post succeeds, because dataVideos.contentUrl still holds its path. A URL with none of these
     * endings sets no flag, so startUploading starts the same upload again.
     */
    override fun onComplete(context: Context, message: String, requestId: Int, url: String) {

        when {
            url.endsWith("mp3") -> {
                deleteVideoFiles(postVideoModel.audio_url!!)
                postVideoModel.audio_url = url
                audioUploaded = true
            }
            url.endsWith("mp4") -> {
                postVideoModel.content_url = url
                videoUploaded = true
            }
            url.endsWith("jpg") -> {
                deleteVideoFiles(postVideoModel.video_cover_url!!)
                postVideoModel.video_cover_url = url
                coverUploaded = true
            }
        }

        if (videoUploaded && coverUploaded && audioUploaded) {
            uploadVideo()
        } else {
            startUploading()
        }
    }

    /**
     * Handles results exactly as onComplete does.
     */
    override fun onCompleteForDuet(context: Context, message: String, requestId: Int, url: String) {
        when {
            url.endsWith("mp3") -> {
                deleteVideoFiles(postVideoModel.audio_url!!)
                postVideoModel.audio_url = url
                audioUploaded = true
            }
            url.endsWith("mp4") -> {
                postVideoModel.content_url = url
                videoUploaded = true
            }
            url.endsWith("jpg") -> {
                deleteVideoFiles(postVideoModel.video_cover_url!!)
                postVideoModel.video_cover_url = url
                coverUploaded = true
            }
        }

        if (videoUploaded && coverUploaded && audioUploaded) {
            uploadVideo()
        } else {
            startUploading()
        }
    }

    /**
     * Handles results exactly as onComplete does; content is not used.
     */
    override fun onCompletewithContent(
        context: Context, message: String, requestId: Int, url: String, content: String
    ) {


        when {
            url.endsWith("mp3") -> {
                deleteVideoFiles(postVideoModel.audio_url!!)
                postVideoModel.audio_url = url
                audioUploaded = true
            }
            url.endsWith("mp4") -> {
                postVideoModel.content_url = url
                videoUploaded = true
            }
            url.endsWith("jpg") -> {
                deleteVideoFiles(postVideoModel.video_cover_url!!)
                postVideoModel.video_cover_url = url
                coverUploaded = true
            }
        }

        if (videoUploaded && coverUploaded && audioUploaded) {
            uploadVideo()
        } else {
            startUploading()
        }
    }

    /**
     * Used both for a post that is not uploaded now and for a failed API post; either way it ends
     * the job by clearing isRunning.
     */
    private fun insertVideoInDb() {
        (application as MyApplication).dbHelper.videosDao().insertVideo(dataVideos)
        isRunning.set(false)
    }

    override fun onProgress(progress: Int, message: String, requestId: Int) {
        Log.e("progress", "" + progress)
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("video_uploading").putExtra(
                "extra_progress", getCurrentprogress(progress)
            ).putExtra("extra_cover_pic", postVideoModel.video_cover_url)
        )
    }

    /**
     * Error, cancel and pause all reset listeners to 0 progress with no cover, and none of them
     * saves the record.
     */
    override fun onError(message: String, requestId: Int) {
        isRunning.set(false)
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("video_uploading").putExtra("extra_progress", 0)
                .putExtra("extra_cover_pic", "")
        )
    }

    override fun onCancel(message: String, requestId: Int) {
        isRunning.set(false)
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("video_uploading").putExtra("extra_progress", 0)
                .putExtra("extra_cover_pic", "")
        )
    }

    override fun onPaused(message: String, requestId: Int) {
        isRunning.set(false)
        LocalBroadcastManager.getInstance(this).sendBroadcast(
            Intent("video_uploading").putExtra("extra_progress", 0)
                .putExtra("extra_cover_pic", "")
        )
    }

    private fun generateVideoData() {
        // With user id 42 and a local file clip.mp4 the id is "42_clip.mp4"; a null user gives
        // "null_clip.mp4" through the string template.
        dataVideos._id = "${user?.id}_" + File(postVideoModel.content_url!!).name
        dataVideos.caption = postVideoModel.caption?.trim()
        dataVideos.contentUrl = postVideoModel.content_url
        dataVideos.videoCoverUrl = postVideoModel.video_cover_url
        // The incoming model must carry a status, or this throws.
        dataVideos.status = postVideoModel.status!!
        dataVideos.challange_id = challange_id

        dataVideos.posted_by = PostedBy()
        dataVideos.posted_by!!.setDraftData(user!!)
    }

    /**
     * Posts the model's API data with the stored access token; the resolver's two false flags are
     * passed as given.
     */
    private fun uploadVideo() {
        RestClient.get().postVideo(
            PrefsManager.with(
                this
            ).getString("pref_access_token", ""), postVideoModel.getApiData()
        ).enqueue(object : ResponseResolver<PojoCommon?>(this@VideoUploadService, false, false) {
            override fun success(pojoCommon: PojoCommon?) {
                Log.d("success", pojoCommon?.message)

                // The local video path is kept in dataVideos, so this removes the recorded file,
                // and the record is then deleted from the database.
                deleteVideoFiles(dataVideos.contentUrl!!)
                (application as MyApplication).dbHelper.videosDao().deleteVideo(dataVideos)
                isRunning.set(false)

                LocalBroadcastManager.getInstance(this@VideoUploadService).sendBroadcast(
                    Intent("video_uploading").putExtra(
                        "extra_progress", 0
                    ).putExtra("extra_cover_pic", "")
                )
                CommonFunctions.showToast(
                    getString(R.string.video_uploaded_please_wait), this@VideoUploadService
                )
            }

            override fun failure(error: APIError) {
                CommonFunctions.showToast(
                    getString(R.string.some_error_occurred_while_uploading_video),
                    this@VideoUploadService
                )
                // On failure the record is saved with status 2 and the cover URL the model holds
                // now, which after a cover upload is the remote URL.
                dataVideos.status = 2
                dataVideos.videoCoverUrl = postVideoModel.video_cover_url
                insertVideoInDb()

                LocalBroadcastManager.getInstance(this@VideoUploadService).sendBroadcast(
                    Intent("video_uploading").putExtra(
                        "extra_progress", 0
                    ).putExtra("extra_cover_pic", "")
                )
            }
        })
    }

    /**
     * Files that are already gone are skipped, so calling this twice on one path does no harm.
     */
    private fun deleteVideoFiles(path: String) {
        val file = File(path)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * Required by OnActionDone; upload results come only through the callbacks above.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {

    }

    /**
     * Splits overall progress into three equal stages in the same order as startUploading.
     * Example: 60 percent of the audio upload gives (60 + 100) / 3 = 53. Once all three flags are
     * set it returns 0.
     */
    private fun getCurrentprogress(currentProgress: Int): Int {
        if (!videoUploaded) {
            return currentProgress / 3
        } else if (!audioUploaded) {
            return (currentProgress + 100) / 3
        } else if (!coverUploaded) {
            return (currentProgress + 200) / 3
        }
        return 0
    }
}
