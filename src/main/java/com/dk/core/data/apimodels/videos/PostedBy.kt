/*
 * Describes a user who posted videos, filled by Gson or by setDraftData from a User. As a
 * data-binding observable, it notifies views when followed or shouldPause change. It also exposes
 * firstVideoUrl, so a profile card can play the first posted video. startVideo clears shouldPause
 * and refreshes every binding, and stopVideo sets it back.
 */
package com.dk.core.data.apimodels.videos

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.data.apimodels.loginsignup.User
import com.google.gson.annotations.SerializedName

class PostedBy : BaseObservable() {
    @SerializedName("yellow_badge")
    var yellowBadge: Boolean? = false
    var created_at: String? = null
    var fb_id: String? = null
    var _id: String? = null
    var dob: String? = null
    var email: String? = null
    var updated_at: String? = null
    var account_type: String? = null
    var content_interests: List<InterestsData>? = null
    var __v: Int? = null
    var password: String? = null
    var phone: String? = null
    var videos_posted: List<DataVideos>? = null
    var user_id: String? = null
    var username: String? = null
    var content_languages: List<LanguageData>? = null

    @SerializedName("profile_picture")
    var profilePicture: String? = null
    var total_videos_posted: Int? = null
    var role: String? = null
    var name: String? = null

    @SerializedName("is_followed")
    @Bindable
    var followed = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.followed)
        }
    var hideFollow = false


    @Bindable
    var shouldPause: Boolean = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.shouldPause)
        }


    var resPending = false

    /**
     * Runs only while paused, so calling it again fires nothing.
     */
    fun startVideo() {
        if (shouldPause) {
            shouldPause = false
            notifyChange()
        }
    }

    /**
     * Empty string when no videos are posted; otherwise the contentUrl of the first entry in
     * videos_posted.
     */
    @get:Bindable
    val firstVideoUrl: String
        get() = if (videos_posted.isNullOrEmpty()) "" else videos_posted!![0].contentUrl!!

    fun stopVideo(shouldSaveState: Boolean) {
        shouldPause = true
    }

    /**
     * user.id fills both user_id and _id. A null user.followed throws NullPointerException after
     * those two ids are set, so username, profilePicture and name keep their old values.
     */
    fun setDraftData(user: User) {
        user_id = user.id
        _id = user.id
        followed = user.followed ?: throw NullPointerException()
        username = user.username
        profilePicture = user.profilePicture
        name = user.name

    }
}
