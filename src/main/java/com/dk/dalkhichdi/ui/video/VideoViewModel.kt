/*
 * Holds the single video shown on a video screen and the state of its comments dialog. The video
 * lives in the repository's LiveData: it is filled from intent JSON by updateVideoData, and
 * checkVideoData fetches it from the server when the URL or poster is missing. Comment listing,
 * paging and posting share one ModelPostComment and one comments LiveData stored in the
 * repository. The instance registers with SharedListeners on creation and unregisters in
 * onCleared, so like, follow and comment-count changes made elsewhere reach this video.
 */
package com.dk.dalkhichdi.ui.video

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.dk.core.data.ToolbarModel
import com.dk.core.data.apimodels.comments.DataComments
import com.dk.core.data.apimodels.comments.ModelPostComment
import com.dk.core.data.apimodels.comments.PojoComments
import com.dk.core.data.apimodels.comments.PojoPostComment
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PojoVideoData
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.database.PrefsManager
import com.dk.core.interfaces.CommentDialogModel
import com.dk.core.interfaces.LikeFollowListener
import com.dk.core.network.APIError
import com.dk.core.network.QueryMapBuilder
import com.dk.core.network.RestClient
import com.dk.core.network.ResponseResolver
import com.dk.core.repos.SharedListeners
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.UserRepository
import com.dk.dalkhichdi.ui.dialogs.comments.CommentDialog
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel
import com.google.gson.Gson

class VideoViewModel(application: Application) : HomeBaseViewModel(application), CommentDialogModel, LikeFollowListener {
    /**
     * Casts on every access, which works because repository starts as a VideoRepository; assigning
     * any other UserRepository would make this cast throw.
     */
    private val videoRepository: VideoRepository
        get() = repository as VideoRepository

    override var repository: UserRepository = VideoRepository(application)

    init {
        registerShareListener()
    }

    /**
     * Flips the poster's followed flag only when follow is false; the !! requires posted_by and
     * its followed value to be set.
     */
    var onFollowResponse: (Context, PostedBy, Boolean) -> Unit = { context, postedBy, follow ->
        if (!follow) {
            videoLiveData.value?.posted_by?.followed = !(videoLiveData.value?.posted_by?.followed!!)
        }
    }

    fun updateVideoData(intent: Intent) {
        // The extra is a Gson JSON string of DataVideos; without it the current video value is
        // left unchanged.
        if (intent.hasExtra("extra_video_data")) {
            videoRepository.currentVideoData.value =
                    Gson().fromJson(intent.getStringExtra("extra_video_data"), DataVideos::class.java)
        }
    }


    fun startVideo() {
        // Both play calls do nothing while no video is loaded.
        videoRepository.currentVideoData.value?.startVideo()
    }

    fun pauseVideo() {
        videoRepository.currentVideoData.value?.stopVideo(false)
    }

    fun getToolbarModel(context: Context): ToolbarModel {
        // Only the back icon slot is filled; the other toolbar slots stay null.
        return ToolbarModel().setValues(
            null, null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_back_white), null
        )
    }

    /**
     * This is the repository's own LiveData, so assigning through this property replaces the
     * repository's video.
     */
    val videoLiveData: MutableLiveData<DataVideos>
        get() = videoRepository.currentVideoData

    override fun getCommentDialogModel(): ModelPostComment {
        // Created on first use and kept in the repository, so the dialog and every request read
        // the same model.
        videoRepository.modelPostComments = videoRepository.modelPostComments ?: ModelPostComment()
        return videoRepository.modelPostComments!!
    }

    override fun getCommentsLivedata(): MutableLiveData<MutableList<DataComments>> {
        return videoRepository.commentsLiveData
    }

    override fun postComment(context: Context) {
        // The request model is captured before the input is cleared, so the message still goes out
        // and can be restored on failure.
        val postCommentModel = getCommentDialogModel().getPostCommentModel()
        if (postCommentModel.commentMessage.isNullOrEmpty())
            return
        if (!getLoginStatus(context, true))
            return
        // The input is emptied before the response arrives.
        getCommentDialogModel().commentMessage = ""
        RestClient.get().postComment(
            PrefsManager.with(context).getString("pref_access_token", ""),
            postCommentModel
        )
            .enqueue(object : ResponseResolver<PojoPostComment>(context, false, true) {
                override fun success(t: PojoPostComment?) {
                    // The dialog can be repointed to another video while the request is pending,
                    // so the new comment is added only if it still shows the same video.
                    if (postCommentModel.videoContentId == getCommentDialogModel().videoContentId) {
                        getCommentsLivedata().value?.add(generateSelfCommentData(t?.data!!))
                        getCommentDialogModel().emptyViewData?.showEmpty = false
                        // Reassigning the same list notifies observers, because adding to it in
                        // place does not.
                        getCommentsLivedata().value = getCommentsLivedata().value
                    }
                    // The count is broadcast even when the dialog has moved on, and falls back to
                    // 0 when the response has no count.
                    SharedListeners.updateCommentCount(
                        postCommentModel.videoContentId!!,
                        t?.data?.no_of_comments ?: 0
                    )
                }

                override fun failure(error: APIError) {
                    if (postCommentModel.videoContentId == getCommentDialogModel().videoContentId)
                        // The unsent text comes back only for the same video, so a draft for
                        // another video is not overwritten.
                        getCommentDialogModel().commentMessage = postCommentModel.commentMessage ?: ""
                }
            })
    }


    override fun getCommentList(context: Context, isPagination: Boolean) {
        // A fresh load clears the list and the paging state; a pagination call keeps both.
        clearWhenNewData(isPagination, getCommentsLivedata())
        getCommentDialogModel().clearWhenNew(isPagination)
        RestClient.get().getComments(getCommentDialogModel().getModel)
            .enqueue(object : ResponseResolver<PojoComments>(context, false, false) {
                override fun success(t: PojoComments?) {
                    getCommentDialogModel().emptyViewData?.showLoader = false
                    if (t?.data != null) {
                        if (!isPagination)
                            getCommentsLivedata().value?.clear()
                        getCommentsLivedata().value?.addAll(t.data!!)
                        // The page advances only when data arrived, so a failed or empty call
                        // repeats the same page.
                        getCommentDialogModel().currentPage = getCommentDialogModel().currentPage?.plus(1)
                        // A short page ends paging: with limit 10, a reply of 7 comments sets
                        // isDone.
                        getCommentDialogModel().emptyViewData?.isDone = t.data!!.size < getCommentDialogModel().limit!!
                        getCommentsLivedata().value = getCommentsLivedata().value
                    }
                    // The empty state follows the list after every reply, including one with no
                    // data.
                    getCommentDialogModel().emptyViewData?.showEmpty = (getCommentsLivedata().value == null ||
                            getCommentsLivedata().value!!.isEmpty())
                }

                override fun failure(error: APIError) {
                    getCommentDialogModel().emptyViewData?.showLoader = false
                    getCommentDialogModel().emptyViewData?.showEmpty = (getCommentsLivedata().value == null ||
                            getCommentsLivedata().value!!.isEmpty())
                }
            })
    }

    fun openCommentsDialog(activity: Activity, videoContentId: String) {
        // One dialog is created per activity and reused, and it is pointed at the requested video
        // before it is shown.
        if (commentsDialog?.activity !== activity) {
            commentsDialog = CommentDialog(activity, this)
        }
        getCommentDialogModel().videoContentId = videoContentId
        commentsDialog!!.show()
    }

    override fun onVideoLiked(contentId: String, liked: Boolean) {
        // Single items are wrapped in lists so the base class's list helpers can update them.
        updateLikeStatusSingle(videoLiveData.value, contentId, liked)
    }

    override fun onUserFollowed(userId: String, follow: Boolean) {
        videoLiveData.value?.posted_by?.let { updateFollowStatus(arrayListOf(it), userId, follow) }
    }

    override fun onCommentCountUpdated(contentId: String, count: Int) {
        videoLiveData.value?.let { updateCommentsCount(arrayListOf(it), contentId, count) }
    }

    override fun registerShareListener() {
        SharedListeners.addListener(this)
    }

    override fun unregisterShareListener() {
        SharedListeners.removeListener(this)
    }

    override fun onCleared() {
        // Unregistering first stops SharedListeners from calling into a cleared model.
        unregisterShareListener()
        super.onCleared()
    }

    fun updateVideoPlayState() {
        // Acts as a toggle: when shouldPause is true the video starts, otherwise it is stopped
        // with true.
        if (videoLiveData.value?.shouldPause == true)
            videoLiveData.value?.startVideo()
        else
            videoLiveData.value?.stopVideo(true)
    }

    fun checkValidProfileTransaction(): Boolean {
        // True only when a video with a content id is loaded and its poster id differs from the
        // logged-in user's id.
        return (videoLiveData.value != null && videoLiveData.value?.content_id != null
                && videoLiveData.value?.posted_by?._id != userInfoLive.value?.id)

    }

    private fun getVideoContentId(context: Context) {
        val queryMap = QueryMapBuilder.Builder()
            .add("content_id", videoLiveData.value?.content_id)
            .build()
            .getMap()
        val token = PrefsManager.with(context).getString("pref_access_token", "")
        // An empty stored token is sent as null.
        RestClient.get().getVideoDataContent(if (token.isEmpty()) null else token, queryMap)
            .enqueue(object : ResponseResolver<PojoVideoData>(
                context,
                false,
                true,
                object : DoubleBtnDialog.OnActionPerformed {
                    override fun positive() {
                        // Retrying simply reissues the same request.
                        getVideoContentId(context)
                    }

                    // Assumes the context is an Activity, which is closed when the user declines
                    // to retry.
                    override fun negative() {
                        (context as Activity).finish()
                    }
                }
            ) {
                override fun success(t: PojoVideoData?) {
                    if (t?.data != null)
                        // A reply without data leaves the current video as it is.
                        videoLiveData.value = t.data
                }

                override fun failure(error: APIError) {

                }
            })
    }

    fun checkVideoData(context: Context) {
        // A video needs both a playable URL and a poster; if either is missing, the full data is
        // fetched by content id.
        if (videoLiveData.value?.contentUrl != null && videoLiveData.value?.posted_by != null)
            return
        getVideoContentId(context)
    }
}
