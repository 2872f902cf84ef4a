/*
 * Gson model of a comment returned after posting; commented_by arrives as a plain String.
 */
package com.dk.core.data.apimodels.comments

import com.google.gson.annotations.SerializedName

class DataPostComments {
    var created_at: String? = null

    var replies: List<Any>? = null

    var updated_at: String? = null

    var is_active: Boolean? = null

    @SerializedName("video_content_id")
    var videoContentId: String? = null

    @SerializedName("commented_by")
    var commentedBy: String? = null

    @SerializedName("comment_message")
    var commentMessage: String? = null

    var _id: String? = null

    var comment_id: String? = null

    /**
     * Not present in DataComments; it stays null when the response omits it.
     */
    var no_of_comments: Int? = null

    var __v: Int? = null
}
