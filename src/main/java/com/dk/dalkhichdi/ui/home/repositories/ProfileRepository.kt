/*
 * Keeps the profile screen's video lists as LiveData and merges a user's stored draft videos with
 * the private videos. getDraftVideosForUser swaps which database query the mediator watches. Each
 * time that query emits, its list becomes the mediator's value, the current private videos are
 * appended, and the list is posted again. updateOtherProfile copies a poster's fields onto the
 * shared otherUserProfile object.
 */
package com.dk.dalkhichdi.ui.home.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.dk.core.MyApplication
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.user.ModelVideos
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.dalkhichdi.UserRepository

class ProfileRepository(var application: MyApplication) : UserRepository(application) {

     val allVideosLiveData = MutableLiveData<MutableList<DataVideos>>(mutableListOf())
     val favoriteLiveData = MutableLiveData<MutableList<DataVideos>>(mutableListOf())
     val privateLiveData = MutableLiveData<MutableList<DataVideos>>(mutableListOf())
     private var userDraftVideo: LiveData<List<DataVideos>>? = null
    val allPrivateVideos: MediatorLiveData<List<DataVideos>> = MediatorLiveData()

    val allVideosModel = ModelVideos()
    val favoriteVideosModel = ModelVideos()
    val privateVideosModel = ModelVideos()

    /**
     * Runs on each draft emission; the direct set must come first so the append extends the newly
     * loaded drafts.
     */
    private var onVideoDataChanged = Observer<List<DataVideos>> {
        allPrivateVideos.value = it
        checkAndPostData(it)
    }

    // Appends the private videos to the current draft list and re-posts it
    private fun checkAndPostData(it: List<DataVideos>) {
        privateLiveData.value?.let {
            (allPrivateVideos.value as? MutableList<DataVideos>)?.addAll(privateLiveData.value!!)
            allPrivateVideos.postValue(allPrivateVideos.value)
        }
    }

    var otherUserProfile: User = User()

    fun updateOtherProfile(postedBy: PostedBy) {
        otherUserProfile.id = postedBy.user_id
        otherUserProfile.followed = postedBy.followed
        otherUserProfile.yellowBadge = postedBy.yellowBadge
        otherUserProfile.profilePicture = postedBy.profilePicture
        otherUserProfile.name = postedBy.name
        otherUserProfile.username = postedBy.username
    }

    fun getDraftVideosForUser(userId: String) {
        userDraftVideo?.let {
            // Removing the previous query first means only the latest userId's drafts feed the
            // mediator.
            allPrivateVideos.removeSource(it)
        }
        userDraftVideo = dbHelper.videosDao().getUserVideos(userId)
        allPrivateVideos.addSource(userDraftVideo!!, onVideoDataChanged)
    }
}
