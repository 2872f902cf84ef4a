/*
 * Holds one notification parsed from JSON, with Gson mapping the snake_case keys onto these
 * fields. The bindable getters choose which actor to read (liker, commenter or follower) from
 * push_type. The two conversion methods turn that actor into PostedBy or DataVideos objects. Each
 * getter recomputes from the current fields on every call and caches nothing.
 */
package com.dk.core.data.apimodels.notifications

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.utils.dateutils.DatePatterns
import com.dk.core.utils.dateutils.DateUtils
import com.google.gson.annotations.SerializedName

class NotificationData : BaseObservable() {
    var _id: String? = null
    var __v: Int? = null
    var content_id: String? = null
    var created_at: String? = null
    var is_active: Boolean? = null
    var is_deleted: Boolean? = null

    /**
     * Gson fills this from the JSON key is_read, while most other fields take their property names
     * as keys.
     */
    @SerializedName("is_read")
    var read: Boolean? = null
    var message: String? = null
    var notification_id: String? = null

    var push_type: String? = null
    var updated_at: String? = null
    var user_id: String? = null

    @SerializedName("liked_by")
    var likedBy: FollowedBy? = null

    @SerializedName("commented_by")
    var commentedBy: FollowedBy? = null

    @SerializedName("followed_by")
    var followedBy: FollowedBy? = null


    @Bindable
    fun getProfilePic(): String {
        // A null or unrecognised push_type gives an empty string, and so does a matching actor
        // that is null; for example, "follow-push" reads only followedBy.
        return when (push_type) {
            TYPE_LIKE -> likedBy?.profilePicture ?: ""
            TYPE_COMMENT -> commentedBy?.profilePicture ?: ""
            TYPE_FOLLOW -> followedBy?.profilePicture ?: ""
            else -> ""
        }
    }

    @Bindable
    fun getName(): String {
        return when (push_type) {
            // Prefers username and falls back to name, then to an empty string.
            TYPE_LIKE -> likedBy?.username ?: likedBy?.name ?: ""
            TYPE_COMMENT -> commentedBy?.username ?: commentedBy?.name ?: ""
            TYPE_FOLLOW -> followedBy?.username ?: followedBy?.name ?: ""
            else -> ""
        }
    }


    @Bindable
    fun getTime(): String {
        // The formatting of created_at is left entirely to DateUtils, and a null created_at is
        // passed through unchanged.
        return DateUtils.getDateForNotification(
            created_at,
            DatePatterns.PATTERN_6.toString(),
            DatePatterns.PATTERN_31.toString(),
            true
        )
    }

    /**
     * push_type is compared against these exact strings, so any other value falls to the else
     * branches above.
     */
    companion object{
        const val TYPE_LIKE="like-push"
        const val TYPE_COMMENT="comment-push"
        const val TYPE_FOLLOW="follow-push"
    }

    fun getPostedByForProfie(): PostedBy?{
       // Unlike the getters, this ignores push_type and takes the first non-null actor in the
       // order liker, follower, commenter. Both _id and user_id receive the actor's _id, and the
       // result is null when all three actors are null.
       val likeData= likedBy?:followedBy?:commentedBy
       return  likeData?.let {
            val postedBy= PostedBy()
            postedBy._id=it._id
            postedBy.user_id=it._id
            postedBy.name=it.name
            postedBy.username=it.username
            postedBy.profilePicture=it.profilePicture
            postedBy
        }
    }


    fun getPostedByForVideo(): DataVideos?{
        val video= DataVideos()
        video.content_id=content_id

        // Only the liker, then the commenter, is considered, so a notification with just
        // followedBy returns null even though a DataVideos was already built.
        val likeData= likedBy?:commentedBy
       return  likeData?.let {
            val postedBy= PostedBy()
            postedBy._id=it._id
            postedBy.user_id=it._id
            postedBy.name=it.name
            postedBy.username=it.username
            postedBy.profilePicture=it.profilePicture
            video.posted_by=postedBy
            video
        }
    }


}
