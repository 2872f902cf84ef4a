package com.dk.core.data.apimodels.videos

import com.google.gson.annotations.SerializedName

/**
 * Request body of videocontent/like; like false removes the like.
 */
class ModelLikeVideo {
    var like: Boolean = false

    @SerializedName("content_id")
    var contentId: String? = null
}
