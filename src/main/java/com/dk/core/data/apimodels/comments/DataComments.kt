/*
 * Gson model of a fetched comment; unannotated properties such as _id and __v use their own names
 * as JSON keys.
 */
package com.dk.core.data.apimodels.comments

import com.dk.core.data.apimodels.videos.PostedBy
import com.google.gson.annotations.SerializedName

class DataComments {

    var created_at: String? = null

    var replies: List<Any>? = null

    var updated_at: String? = null

    var is_active: Boolean? = null

    @SerializedName("video_content_id")
    var videoContentId: String? = null

    /**
     * A nested PostedBy object here, whereas DataPostComments reads the same key as a String.
     */
    @SerializedName("commented_by")
    var commentedBy: PostedBy? = null

    @SerializedName("comment_message")
    var commentMessage: String? = null

    var _id: String? = null

    var comment_id: String? = null

    var __v: Int? = null
}
