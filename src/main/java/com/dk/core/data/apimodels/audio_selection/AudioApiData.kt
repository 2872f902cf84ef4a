/*
 * Gson target for an audio lookup response, bundling the audio's details, the user who first used
 * it, and the videos that use it.
 */
package com.dk.core.data.apimodels.audio_selection

import com.dk.core.data.apimodels.videos.DataVideos
import com.google.gson.annotations.SerializedName

class AudioApiData {

    @SerializedName("audio_details")
    val audioDetails: AudioDetailsData? = null

    @SerializedName("original_used_by")
    val originalUsedBy: AudioOriginalUsedBy? = null

    @SerializedName("videos")
    var videoArray: List<DataVideos>? = null

}
