/*
 * Gson model of the user profile attached to an audio as its original user: record id, user id,
 * name, username and picture.
 */
package com.dk.core.data.apimodels.audio_selection

import com.google.gson.annotations.SerializedName

class AudioOriginalUsedBy {
    @SerializedName("_id")
    val id: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("profile_picture")
    val profilePicture: String? = null

    @SerializedName("user_id")
    val userId: String? = null

    @SerializedName("username")
    val username: String? = null

}
