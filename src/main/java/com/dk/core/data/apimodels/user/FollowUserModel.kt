package com.dk.core.data.apimodels.user

import com.google.gson.annotations.SerializedName

/**
 * Request body of follow/unfollow, block and remove-follower.
 */
class FollowUserModel {
    @SerializedName("user_id")
    var userId: String? = null

    var unfollow: Boolean = false
}
