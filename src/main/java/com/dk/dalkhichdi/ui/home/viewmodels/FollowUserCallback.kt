package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.PojoCommon
import com.dk.core.data.apimodels.user.FollowUserModel
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.repos.SharedListeners

/**
 * The caller has already flipped postedBy.followed. onResponse gets true on success and false on
 * failure (the handlers undo the flip then); a success is also shared with every screen.
 */
class FollowUserCallback(
    private val postedBy: PostedBy,
    private val followUserModel: FollowUserModel,
    private val onResponse: ((Context, PostedBy, Boolean) -> Unit)?,
    private val context: Context
) : ResponseResolver<PojoCommon>(context, false, true) {

    override fun success(response: PojoCommon?) {
        postedBy.resPending = false
        onResponse?.invoke(context, postedBy, true)
        followUserModel.userId?.let {
            SharedListeners.updatefollow(it, !followUserModel.unfollow)
        }
    }

    override fun failure(apiError: APIError) {
        postedBy.resPending = false
        onResponse?.invoke(context, postedBy, false)
    }
}
