/*
 * Gson model of one audio track's id, title, logo, stream URL and first poster; every field is
 * nullable and stays null when its key is missing.
 */
package com.dk.core.data.apimodels.audio_selection

import com.google.gson.annotations.SerializedName

class AudioDetailsData {
    @SerializedName("audio_id")
    val audioId: String? = null

    @SerializedName("audio_logo")
    val audioLogo: String? = null

    @SerializedName("audio_title")
    val audioTitle: String? = null

    @SerializedName("audio_url")
    val audioURL: String? = null

    @SerializedName("first_posted_by")
    val firstPostedBy: String? = null

}
