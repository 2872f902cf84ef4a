/*
 * Gson model of one video posted to a challenge, with its content URLs, moderation and visibility
 * flags, counters and timestamps. The poster and audio objects are kept as raw org.json JSONObject
 * values rather than typed classes, so readers pull their fields by key.
 */
package com.dk.core.data.apimodels.challenge

import com.dk.core.data.apimodels.leaderboard.OrgJsonObjectDeserializer
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import org.json.JSONObject

class ChallengeData() {
    @SerializedName("posted_by")
    @JsonAdapter(OrgJsonObjectDeserializer::class)
    val posted_by: JSONObject? = null

    @SerializedName("is_active")
    val is_active: Boolean? = null

    @SerializedName("report_reason")
    val report_reason: String? = null

    @SerializedName("is_rejected")
    val is_rejected: Boolean? = null

    @SerializedName("is_private")
    val is_private: Boolean? = null

    @SerializedName("hls_content_url")
    val hls_content_url: String? = null

    @SerializedName("is_reported")
    val is_reported: Boolean? = null

    @SerializedName("updated_at")
    val updated_at: String? = null

    @SerializedName("no_of_likes")
    val no_of_likes: Int? = null

    @SerializedName("created_at")
    val created_at: String? = null

    @SerializedName("_id")
    val id: String? = null

    @SerializedName("no_of_comments")
    val no_of_comments: Int? = null

    /**
     * Unlike the other is_ flags, this one is typed String, so comparisons must use its text form
     * rather than a Boolean.
     */
    @SerializedName("is_challange")
    val is_challange: String? = null

    @SerializedName("is_hls_true")
    val is_hls_true: Boolean? = null

    @SerializedName("content_id")
    val content_id: String? = null

    @SerializedName("video_cover_url")
    val video_cover_url: String? = null

    @SerializedName("verified_content")
    val verified_content: Int? = null

    @SerializedName("watermark_content_url")
    val watermark_content_url: String? = null

    @SerializedName("is_deleted")
    val is_deleted: Boolean? = null

    @SerializedName("is_checked")
    val is_checked: Boolean? = null

    @SerializedName("dash_content_url")
    val dash_content_url: String? = null

    /**
     * Received as a String rather than a number, so any arithmetic on it needs parsing first.
     */
    @SerializedName("aspectRatio")
    val aspectRatio: String? = null

    @SerializedName("content_url")
    val content_url: String? = null

    @SerializedName("audio")
    @JsonAdapter(OrgJsonObjectDeserializer::class)
    val audio: JSONObject? = null
}
