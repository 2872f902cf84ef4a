package com.dk.core.data.apimodels.notifications

import com.google.gson.annotations.SerializedName

/**
 * The user who liked, commented on or followed, as sent inside a notification.
 */
class FollowedBy {
    var _id: String? = null
    var name: String? = null
    var username: String? = null

    @SerializedName("profile_picture")
    var profilePicture: String? = null
}
