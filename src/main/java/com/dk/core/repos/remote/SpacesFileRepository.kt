/*
 * Uploads local files to an S3-compatible bucket and downloads audio and video objects from it,
 * reporting progress and results through an OnActionDone listener or a lambda. The bucket name and
 * keys are read once from stored preferences when the shared instance is built. Each public method
 * starts an asynchronous TransferUtility transfer and attaches a TransferListener. That listener
 * turns byte counts into whole percentages and maps transfer states to the codes 101 (complete),
 * 102 (error) and 103 (paused). Callers should go through getInstance so that one client is reused
 * and the held Context is refreshed.
 */
package com.dk.core.repos.remote

import android.content.Context

import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.internal.StaticCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.dk.core.R
import com.dk.core.data.apimodels.constants.DataConstants
import com.dk.core.database.PrefsManager
import com.dk.core.plugins.Log
import com.dk.core.utils.BuildConfigHelper
import com.dk.core.utils.FileUtils

import java.io.File
import java.net.MalformedURLException
import java.net.URL

class SpacesFileRepository(var context: Context) {
    /**
     * The constants are read only when the instance is built. Because getInstance reuses one
     * instance, later changes to "pref_constants" are not picked up. A missing object or field
     * falls back to the empty-string defaults below.
     */
    val constantData = PrefsManager.with(context).getObject("pref_constants", DataConstants::class.java)
    private val accesskey = constantData?.bucket_access_key ?: ""
    private val secretkey = constantData?.bucket_secret_key ?: ""
    private val spacename = constantData?.bucket_name ?: ""

    /**
     * This value is nullable. The three video downloads use it when it is set and otherwise fall
     * back to spacename, while downloadAudioFile always reads from spacename.
     */
    private val spacenameDownload = constantData?.bucket_name_optimized

    private val spaceregion = SpaceRegion.AMS
    private val client: AmazonS3Client
    private val transferUtility: TransferUtility

    /**
     * This prefix starts every uploaded key. It is "Prod" only when the flavor is exactly
     * "production", and "test" for any other flavor.
     */
    private val rootPath = if (BuildConfigHelper.FLAVOR.equals("production")) "Prod" else "test"


    init {
        // create credentials for s3 client using the access and secret key
        val basicAWSCredentials = BasicAWSCredentials(accesskey, secretkey)
        val credentialsProvider = StaticCredentialsProvider(basicAWSCredentials)
        client = AmazonS3Client(credentialsProvider)

        // Outside production this endpoint stays in force. In production, the region and the
        // optional override below replace it.
        client.setEndpoint(spaceregion.endpoint())
        if(BuildConfigHelper.FLAVOR.equals("production")){
            client.setRegion(Region.getRegion(Regions.US_EAST_1))
            // setRegion resets the endpoint; a store set up for this machine takes it back
            BuildConfigHelper.STORE_ENDPOINT?.let { client.setEndpoint(it) }
        }
        // The client's endpoint and region must be set before this builder captures the client, so
        // every transfer uses that configuration.
        transferUtility = TransferUtility.builder().s3Client(client).context(context).build()
    }


    fun uploadFile(file: File?, folderName: String, onActionDone: OnActionDone?) {
        if (file == null || !file.exists()) {
            // A missing file is reported with code 102, and no transfer is started.
            onActionDone?.onError(context.getString(R.string.file_not_found), 102)
            return
        }

        // The public URL is whatever spaceregion.path(spacename) returns, followed by "/" and the
        // object key. For example, rootPath "Prod", folder "/UserVideos" and file "a.mp4" give the
        // key "Prod/UserVideos/a.mp4". With FOLDER_ROOT the key is "Prod/a.mp4".
        val fileUrl = spaceregion.path(spacename) + "/" + rootPath + folderName + "/" + file.name

        // The object is stored with a public-read ACL, and the key built here must match the one
        // in fileUrl above.
        val tranferobserver = transferUtility.upload(spacename, "$rootPath$folderName/" + file.name, file, CannedAccessControlList.PublicRead)
        tranferobserver.setTransferListener(object : TransferListener {
            override fun onError(id: Int, ex: Exception?) {
                onActionDone?.onError(ex?.localizedMessage ?: ex?.message ?: "", 102)
            }

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // The division is done in Double. For example, 512 of 2048 bytes gives 25.0 and is
                // reported as 25. If bytesTotal is 0, the result is NaN or Infinity, which toInt()
                // turns into 0 or Int.MAX_VALUE.
                val percent = bytesCurrent / bytesTotal.toDouble() * 100
                onActionDone?.onProgress(percent.toInt(), context.getString(R.string.uploading), 100)
            }

            override fun onStateChanged(id: Int, state: TransferState?) {
                // This reads the repository's current context when the callback fires, which may
                // be a newer one set by getInstance.
                val context = this@SpacesFileRepository.context
                if (state == TransferState.COMPLETED) {
                    onActionDone?.onComplete(context, context.getString(R.string.upload_complete), 101, fileUrl)
                } else if (state == TransferState.PAUSED) {
                    // Only COMPLETED and PAUSED are passed on from this method, and every other
                    // state is ignored.
                    onActionDone?.onPaused(context.getString(R.string.internet_connection_problem), 103)
                }
            }
        })

    }

    fun downloadAudioFile(context: Context, audioUrl: String?, callback: (File, Exception?) -> Unit, onActionDone: OnActionDone?) {
        // The local file is named after the last URL segment, so ".../x/song.mp3" saves as
        // "song.mp3". A null audioUrl throws at the !! here.
        val path = FileUtils.getLocalAudioSavePath(audioUrl!!.substring(audioUrl.lastIndexOf('/') + 1), context)

        val file = File(path)

        // object key: URL path without the leading slash and the bucket name
        val org: String = URL(audioUrl).path
        // For example, the path "/bucket/Prod/a.mp3" with spacename "bucket" becomes
        // "/bucket/Prod/a.mp3" → "bucket/Prod/a.mp3" → "Prod/a.mp3". If the bucket name is not in
        // the path, only the leading slash is removed.
        val objName = org.replaceFirst("/", "").replaceFirst(spacename + "/", "")

        val tranferobserver = transferUtility.download(spacename, objName, file)
        tranferobserver.setTransferListener(object : TransferListener {

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                val percent = bytesCurrent / bytesTotal.toDouble() * 100
                onActionDone?.onProgress(percent.toInt(), context.getString(R.string.downloading_file), 100)

            }

            override fun onStateChanged(id: Int, state: TransferState?) {
                if (state == TransferState.COMPLETED) {
                    Log.i("S3 Download", "Completed")
                    // The lambda runs before the listener, and it gets the file with a null
                    // exception to mark success.
                    callback(file, null)
                    onActionDone?.onComplete(context, context.getString(R.string.upload_complete), 101, file.absolutePath)
                }

            }

            override fun onError(id: Int, ex: Exception?) {
                Log.e("S3 Download", ex.toString())
                // On failure only the lambda hears about it, with the same file and the exception,
                // and onActionDone is not called.
                callback(file, ex)
            }
        })
    }

    /**
     * The URL constructor below throws MalformedURLException for an unparsable audioUrl. The
     * sibling methods throw it the same way without declaring it.
     */
    @Throws(MalformedURLException::class)
    fun downloadVideo(context: Context, audioUrl: String?, onActionDone: OnActionDone?) {
        val path = FileUtils.getPublicDirectoryForVideo(null, audioUrl!!.substring(audioUrl.lastIndexOf('/') + 1))

        val file = File(path)

        val org: String = URL(audioUrl).path
        val objName = org.replaceFirst("/", "").replaceFirst(spacename + "/", "")

        // The key is stripped of spacename's prefix, but it is fetched from the optimized bucket
        // when one is configured.
        val tranferobserver = transferUtility.download(spacenameDownload ?: spacename, objName, file)
        tranferobserver.setTransferListener(object : TransferListener {

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                val percent = bytesCurrent / bytesTotal.toDouble() * 100
                onActionDone?.onProgress(percent.toInt(), context.getString(R.string.downloading_file), 100)

            }

            override fun onStateChanged(id: Int, state: TransferState?) {
                if (state == TransferState.COMPLETED) {
                    Log.i("S3 Download", "Completed")
                    onActionDone?.onComplete(context, context.getString(R.string.upload_complete), 101, file.absolutePath)
                }

            }

            override fun onError(id: Int, ex: Exception?) {
                Log.e("S3 Download", ex.toString())
                // Unlike downloadAudioFile, this method reports errors through onActionDone with
                // code 102.
                onActionDone?.onError(ex?.localizedMessage ?: ex?.message ?: "", 102)
            }
        })
    }

    /**
     * This method matches downloadVideo except that completion is sent to onCompleteForDuet.
     */
    fun downloadVideoForDuet(context: Context, audioUrl: String?, onActionDone: OnActionDone?) {
        val path = FileUtils.getPublicDirectoryForVideo(null, audioUrl!!.substring(audioUrl.lastIndexOf('/') + 1))

        val file = File(path)

        val org: String = URL(audioUrl).path
        val objName = org.replaceFirst("/", "").replaceFirst(spacename + "/", "")

        val tranferobserver = transferUtility.download(spacenameDownload ?: spacename, objName, file)
        tranferobserver.setTransferListener(object : TransferListener {

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                val percent = bytesCurrent / bytesTotal.toDouble() * 100
                onActionDone?.onProgress(percent.toInt(), context.getString(R.string.downloading_file), 100)

            }

            override fun onStateChanged(id: Int, state: TransferState?) {
                if (state == TransferState.COMPLETED) {
                    Log.i("S3 Download", "Completed")
                    onActionDone?.onCompleteForDuet(context, context.getString(R.string.upload_complete), 101, file.absolutePath)
                }

            }

            override fun onError(id: Int, ex: Exception?) {
                Log.e("S3 Download", ex.toString())
                onActionDone?.onError(ex?.localizedMessage ?: ex?.message ?: "", 102)
            }
        })
    }

    /**
     * The content value is not used during the transfer and is passed unchanged to
     * onCompletewithContent on completion.
     */
    fun downloadVideowithContent(context: Context, audioUrl: String?, onActionDone: OnActionDone?,content : String) {
        val path = FileUtils.getPublicDirectoryForVideo(null, audioUrl!!.substring(audioUrl.lastIndexOf('/') + 1))

        val file = File(path)

        val org: String = URL(audioUrl).path
        val objName = org.replaceFirst("/", "").replaceFirst(spacename + "/", "")

        val tranferobserver = transferUtility.download(spacenameDownload ?: spacename, objName, file)
        tranferobserver.setTransferListener(object : TransferListener {

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                val percent = bytesCurrent / bytesTotal.toDouble() * 100
                onActionDone?.onProgress(percent.toInt(), context.getString(R.string.downloading_file), 100)

            }

            override fun onStateChanged(id: Int, state: TransferState?) {
                if (state == TransferState.COMPLETED) {
                    Log.i("S3 Download", "Completed")
                    onActionDone?.onCompletewithContent(context, context.getString(R.string.upload_complete), 101, file.absolutePath,content)
                }

            }

            override fun onError(id: Int, ex: Exception?) {
                Log.e("S3 Download", ex.toString())
                onActionDone?.onError(ex?.localizedMessage ?: ex?.message ?: "", 102)
            }
        })
    }

    companion object {
        private var singleTon: SpacesFileRepository? = null
        /**
         * Folder names begin with "/" because they are appended directly after rootPath.
         * FOLDER_ROOT therefore puts files straight under it.
         */
        const val FOLDER_ROOT = ""
        const val FOLDER_USER_VIDEOS = "/UserVideos"
        const val FOLDER_COVER_VIDEOS = "/VideosCover"
        const val FOLDER_SOUND_VIDEOS = "/VideoSounds"
        const val FOLDER_PROFILE_PICS = "/ProfilePics"
        const val FOLDER_PROFILE_VIDEOS = "/ProfileVideos"
        /**
         * The first call builds the instance and reads credentials from that context. Every later
         * call returns the same instance and only swaps in the new context, which listeners use
         * for their strings.
         */
        fun getInstance(context: Context): SpacesFileRepository {
            if (singleTon == null) {
                singleTon = SpacesFileRepository(context)
            }
            singleTon!!.context = context
            return singleTon!!
        }
    }


}
