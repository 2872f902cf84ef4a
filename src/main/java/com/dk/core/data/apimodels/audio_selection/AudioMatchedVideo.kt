/*
 * Gson model of a video that uses an audio track: its playable URLs (plain, DASH, HLS), cover,
 * poster and like count.
 */
package com.dk.core.data.apimodels.audio_selection

import androidx.databinding.BaseObservable
import com.google.gson.annotations.SerializedName

class AudioMatchedVideo : BaseObservable() {
    @SerializedName("audio")
    var audioId: String? = null

    @SerializedName("content_id")
    var contentId: String? = null

    @SerializedName("content_url")
    var contentURL: String? = null

    @SerializedName("dash_content_url")
    var dashcontentUrl: String? = null

    /**
     * Stays false when the key is absent, because Gson keeps constructor defaults for unlisted
     * keys; numOfLikes likewise keeps 0, while isActive stays null.
     */
    @SerializedName("is_original")
    var isOriginal: Boolean? = false

    @SerializedName("hls_content_url")
    var hlscontentUrl: String? = null

    @SerializedName("posted_by")
    var postedBy: String? = null

    @SerializedName("video_cover_url")
    var videoCoverURL: String? = null

    @SerializedName("is_active")
    var isActive: Boolean? = null

    @SerializedName("no_of_likes")
    var numOfLikes: Int? = 0

}
