package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.PojoCommon
import com.dk.core.data.apimodels.videos.ModelLikeVideo
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.repos.SharedListeners

/**
 * Removing a favourite from the profile grid: on success every screen hears of the new like state
 * (the own profile reloads its favourites then).
 */
class UnlikeVideoFromProfileCallback(
    private val likeVideoModel: ModelLikeVideo,
    context: Context
) : ResponseResolver<PojoCommon>(context, false, true) {

    override fun success(response: PojoCommon?) {
        likeVideoModel.contentId?.let {
            SharedListeners.updateLikeData(it, likeVideoModel.like)
        }
    }

    override fun failure(apiError: APIError) {
    }
}
