/*
 * Models a user profile that Gson fills from the JSON keys named in @SerializedName and that data
 * binding observes through BaseObservable. The companion keeps one shared current user:
 * setCurrentUser stores a copy of it, and checkIfSameUser tests whether an id belongs to it. Each
 * Bindable property notifies its BR id whenever it is assigned. So updateUser, updateFollowingData
 * and updateOtherProfileData refresh bound views as they overwrite fields. getLanguagesIdData and
 * getCategoriesIdData turn the nested language and interest lists into plain id lists.
 */
package com.dk.core.data.apimodels.loginsignup

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.data.apimodels.user.UpdateUserModel
import com.dk.core.data.apimodels.videos.DataVideos
import com.google.gson.annotations.SerializedName

class User : BaseObservable(), Cloneable {

    // get current logged in user to use for other places
    companion object {
        /**
         * Holds the clone made in setCurrentUser rather than the caller's object, so later edits
         * to the passed User do not reach it.
         */
        var singleTon: User? = null

        fun setCurrentUser(user: User) {
            singleTon = user.clone()
        }

        private fun getCurrentUser(): User? {
            return singleTon
        }

        /**
         * With no user stored, the left side is null, so this returns true only when userId is
         * also null.
         */
        fun checkIfSameUser(userId: String?): Boolean {
            return getCurrentUser()?.id == userId
        }
    }

    @SerializedName("_id")
    var id: String? = null

    var name: String? = null
    var phone: String? = null
    var email: String? = null
    var username: String? = null
    var dob: String? = null

    var oldProfilePic: String? = null

    /**
     * Assigning this property, including from the merge methods below, calls notifyPropertyChanged
     * so that bound views refresh.
     */
    @Bindable
    @SerializedName("profile_picture")
    var profilePicture: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.profilePicture)
        }

    @Bindable
    var bio: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.bio)
        }

    @SerializedName("profile_video")
    var profileVideo: String? = null

    @Bindable
    @SerializedName("total_likes")
    var totalLikes: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalLikes)
        }

    @Bindable
    @SerializedName("followers_count")
    var followersCount: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.followersCount)
        }

    @Bindable
    @SerializedName("following_count")
    var followingCount: Int? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.followingCount)
        }

    @SerializedName("videos_posted")
    var videosPosted: List<DataVideos>? = null

    @SerializedName("videos_liked")
    var videosLiked: List<DataVideos>? = null

    @SerializedName("videos_private")
    var videosPrivate: List<DataVideos>? = null

    @SerializedName("content_interests")
    var contentInterests: List<InterestsData>? = null

    @SerializedName("content_languages")
    var contentLanguages: List<LanguageData>? = null

    @Bindable
    @SerializedName("is_followed")
    var followed: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.followed)
        }

    @SerializedName("fb_id")
    var fbId: String? = null

    @SerializedName("google_id")
    var googleId: String? = null

    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("account_type")
    var accountType: String? = null

    @Bindable
    @SerializedName("instagram_profile")
    var instagramProfile: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.instagramProfile)
        }

    @SerializedName("youtube_channel")
    var youtubeChannel: String? = null

    @SerializedName("yellow_badge")
    var yellowBadge: Boolean? = false

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null
    var otp: Int? = null

    var roles: List<String>? = null

    /**
     * Returns null when contentLanguages is null and an empty list when it is empty. A null
     * language_id in any entry throws through the !! operator.
     */
    fun getLanguagesIdData(): ArrayList<String>? {
        val languagesBindingIds = ArrayList<String>()
        val languages = contentLanguages ?: return null
        languages.forEach { languageData ->
            languagesBindingIds.add(languageData.language_id!!)
        }

        return languagesBindingIds
    }

    /**
     * Follows the same pattern as getLanguagesIdData, collecting category_id from each interest
     * instead.
     */
    fun getCategoriesIdData(): ArrayList<String>? {
        val categoriesBindingIds = ArrayList<String>()
        val interests = contentInterests ?: return null
        interests.forEach { interestsData ->
            categoriesBindingIds.add(interestsData.category_id!!)
        }
        return categoriesBindingIds
    }


    /**
     * Object.clone copies fields shallowly, so the copy still shares its lists and nested objects
     * with the original.
     */
    public override fun clone(): User {
        return super.clone() as User
    }

    /**
     * Applies only the first non-null field, in the order profilePicture, bio, profileVideo, name,
     * username, instagramProfile. For example, an update carrying both bio and name changes bio
     * only.
     */
    fun updateUser(user: UpdateUserModel) {
        if (user.profilePicture != null) {
            this.profilePicture = user.profilePicture
            this.oldProfilePic = null
        } else if (user.bio != null)
            this.bio = user.bio
        else if (user.profileVideo != null) {
            this.profileVideo = user.profileVideo
        } else if (user.name != null) {
            this.name = user.name
        } else if (user.username != null) {
            this.username = user.username
        } else if (user.instagramProfile != null) {
            this.instagramProfile = user.instagramProfile
        }
    }

    var roomId:Int ?= 1

    /**
     * Copies the three counters even when the source values are null, so a source without them
     * sets these to null.
     */
    fun updateFollowingData(user: User) {
        this.followersCount = user.followersCount
        this.followingCount = user.followingCount
        this.totalLikes = user.totalLikes
    }

    /**
     * Also overwrites followed, bio and instagramProfile, and each Bindable assignment notifies
     * bound views.
     */
    fun updateOtherProfileData(user: User) {
        this.followed = user.followed
        this.followersCount = user.followersCount
        this.followingCount = user.followingCount
        this.totalLikes = user.totalLikes
        this.bio = user.bio
        this.instagramProfile = user.instagramProfile
    }
}
