package com.dk.core.data.apimodels.user

import com.google.gson.annotations.SerializedName

/**
 * Request body of the profile and username updates. Gson leaves out null fields, so only the
 * edited field is sent.
 */
class UpdateUserModel {
    @SerializedName("profile_picture")
    var profilePicture: String? = null

    var bio: String? = null

    @SerializedName("profile_video")
    var profileVideo: String? = null

    var name: String? = null

    var username: String? = null

    @SerializedName("instagram_profile")
    var instagramProfile: String? = null
}
