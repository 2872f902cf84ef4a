package com.dk.dalkhichdi.ui.video

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.dk.core.MyApplication
import com.dk.core.data.apimodels.comments.DataComments
import com.dk.core.data.apimodels.comments.ModelPostComment
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.dalkhichdi.UserRepository

/**
 * Holds the single video shown by VideoPlayActivity and the state of its comments dialog.
 */
class VideoRepository(application: Application) : UserRepository(application as MyApplication) {
    val currentVideoData: MutableLiveData<DataVideos> = MutableLiveData()
    var modelPostComments: ModelPostComment? = null
    val commentsLiveData: MutableLiveData<MutableList<DataComments>> = MutableLiveData(arrayListOf())
}
