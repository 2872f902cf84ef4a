package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.PojoCommon
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.ModelLikeVideo
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.repos.SharedListeners

/**
 * The caller has already toggled dataVideos.like. Success adjusts the like count and tells every
 * screen; failure puts the like flag back.
 */
class LikeVideoCallback(
    private val dataVideos: DataVideos,
    private val likeVideoModel: ModelLikeVideo,
    context: Context
) : ResponseResolver<PojoCommon>(context, false, false) {

    override fun success(response: PojoCommon?) {
        dataVideos.resPending = false
        dataVideos.noOfLikes = (dataVideos.noOfLikes + if (likeVideoModel.like) 1 else -1).coerceAtLeast(0)
        likeVideoModel.contentId?.let {
            SharedListeners.updateLikeData(it, likeVideoModel.like)
        }
    }

    override fun failure(apiError: APIError) {
        dataVideos.resPending = false
        dataVideos.like = !likeVideoModel.like
    }
}
