/*
 * Builds the post-video payload and hands it to a background upload service, then sends the user
 * to the home screen. setPostVideoData fills the shared modelPostVideo from the launching Intent,
 * and updatePrivacy changes that same model. postVideo reads content_url from the model, so
 * setPostVideoData has to run first. postVideo may copy the video into a public directory, then
 * serializes the model's final data into an Intent for VideoUploadService. searchHashTags keeps a
 * single hashtag request in flight and republishes its results through hashtagsLive.
 */
package com.dk.recorder.postvideo

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dk.core.MyApplication
import com.dk.core.data.ToolbarModel
import com.dk.core.data.apimodels.hashtags.DataHashTag
import com.dk.core.data.apimodels.hashtags.PojoHashtag
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.postvideo.ModelPostVideo
import com.dk.core.network.APIError
import com.dk.core.network.RestClient
import com.dk.core.network.ResponseResolver
import com.dk.core.plugins.CommonFunctions
import com.dk.core.plugins.tokenizer.HashTagHelper
import com.dk.core.services.VideoUploadService
import com.dk.core.utils.FileUtils
import com.dk.recorder.R
import com.dk.recorder.UserRepository
import com.dk.recorder.models.FilterModel
import com.google.gson.Gson
import java.io.File
import retrofit2.Call

class PostViewModel(application: Application) : AndroidViewModel(application) {
    var userRepository: UserRepository =
        UserRepository((application as MyApplication))
    /**
     * Thumbnail path read from the launching Intent; setPostVideoData also copies it into
     * video_cover_url.
     */
    var mThumbnailurl: String?=null
    val toolbarModel: ToolbarModel = ToolbarModel()

    /**
     * One instance shared by setPostVideoData, updatePrivacy and postVideo, so values set by
     * earlier calls stay until overwritten.
     */
    val modelPostVideo = ModelPostVideo()
    val validateLiveData: MutableLiveData<ModelPostVideo.Validation> = MutableLiveData()

    fun updatePrivacy(privateAccess: Boolean) {
        modelPostVideo.privateAccess = privateAccess
    }

    /**
     * The audio title falls back to "Audio By <username>" when the filter data has a null or empty
     * title. For example, "" with username "sam" gives "Audio By sam". If the user LiveData has no
     * value yet, the template prints "null" and posted_by is null.
     */
    fun setPostVideoData(intent: Intent): ModelPostVideo {
        val visibleFilterModal: FilterModel =
            Gson().fromJson(intent.getStringExtra("extra_video_data"), FilterModel::class.java)

        mThumbnailurl = intent.getStringExtra("mThumbnailPath")
        val selectedAudio = if (visibleFilterModal.audioTitle == null) {
            "Audio By ${userRepository.getUserLive().value?.username}"
        } else if (visibleFilterModal.audioTitle == "") {
            "Audio By ${userRepository.getUserLive().value?.username}"
        } else {
            visibleFilterModal.audioTitle
        }
        modelPostVideo.audio = visibleFilterModal.audio
        modelPostVideo.audio_title = selectedAudio
        modelPostVideo.posted_by = userRepository.getUserLive().value?.id
        modelPostVideo.content_url = visibleFilterModal?.mergedFileName
        modelPostVideo.video_cover_url = mThumbnailurl

        return modelPostVideo
    }


    fun getUserLiveData(): LiveData<User> = userRepository.getUserLive()

    /**
     * Refills the shared toolbarModel on each call with the post title, white colour and
     * back-arrow drawable, and returns that same instance.
     */
    fun getToolbarModelPost(context: Context): ToolbarModel {
        toolbarModel.setValues(
            context.getString(R.string.post_video),
            ContextCompat.getColor(context, R.color.white),
            null,
            ContextCompat.getDrawable(context, R.drawable.ic_back_white),
            null
        )
        return toolbarModel
    }




    /**
     * When saveToAlbum is true, the copy to the public directory runs synchronously before the
     * upload service starts. createNewFile makes the empty target that the copy then fills. The
     * service receives getFinalData(hashtag, draftSave) as JSON under the same extra key that
     * setPostVideoData reads.
     */
    fun postVideo(context: Context,hashtag:HashTagHelper,draftSave:Boolean) {
        if(modelPostVideo.saveToAlbum == true){
            val contentFile =
                File(FileUtils.getPublicDirectoryForVideo(this@PostViewModel.getUserLiveData().value!!,null))
            contentFile.createNewFile()
            CommonFunctions.copyFileToPublicDirectory(
                contentFile,
                File(modelPostVideo.content_url!!),
                null
            )
            CommonFunctions.scanFile(context, contentFile.absolutePath)
        }

        val postVideoServiceIntent = Intent(context, VideoUploadService::class.java)
        postVideoServiceIntent.putExtra("extra_video_data", Gson().toJson(
            modelPostVideo.getFinalData(
                hashtag,
                draftSave
            )
        ))
        context.startService(postVideoServiceIntent)
        // moving user to home activity
        val homeActivityIntent = Intent(
            context, Class.forName("com.dk.dalkhichdi.ui.home.HomeActivity")
        )
        homeActivityIntent.putExtra("extra_video_posted", true)
        context.startActivity(homeActivityIntent)

    }

    /**
     * Keeps the latest hashtag request so the next search can cancel it.
     */
    var hashTagCall: Call<PojoHashtag>? = null

    val hashtagsLive: MutableLiveData<MutableList<DataHashTag>> = MutableLiveData(mutableListOf())
    fun searchHashTags(context: Context, text: String) {
        // Cancelling the previous call keeps only the newest query in flight while the user types.
        hashTagCall?.cancel()
        hashTagCall = RestClient.get().getHashTag(text)
        hashTagCall!!.enqueue(object : ResponseResolver<PojoHashtag?>(context, false, false) {
            override fun success(t: PojoHashtag?) {
                if (t?.data != null) {
                    // Clears and refills the same list, then reassigns it so observers fire. A
                    // response with null data leaves the previous results, and failures are
                    // ignored.
                    hashtagsLive.value?.clear()
                    hashtagsLive.value?.addAll(t.data!!)
                    hashtagsLive.value = hashtagsLive.value // notify observers
                }
            }

            override fun failure(error: APIError) {

            }
        })
    }

}
