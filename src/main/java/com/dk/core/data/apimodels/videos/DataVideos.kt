/*
 * Represents one video from the API as a Gson model that is also a data-binding observable, so
 * list items update when likes, comments or playback change. Playback is held in shouldPause,
 * videoPlaying and seekTime. The start methods clear shouldPause and the stop methods set it, and
 * the shouldPause setter clears videoPlaying unless seekTime is -1. Each start or stop method that
 * acts ends with notifyChange, so every binding refreshes. The companion binding adapter shows the
 * caption with highlighted hashtags, and a click on a tag comes back to onHashTagClicked.
 */
package com.dk.core.data.apimodels.videos

import android.content.ComponentName
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import androidx.databinding.library.baseAdapters.BR

import com.dk.core.R
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.plugins.tokenizer.HashTagHelper
import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmStatic

class DataVideos : BaseObservable(), HashTagHelper.OnHashTagClickListener {
    var created_at: String? = null
    var _id: String? = null
    var audio: AudioData? = null
    var challange_id: String? = null
    var updated_at: String? = null
    var content_id: String? = null
    var caption: String? = null
    var __v: Int? = null
    var category: InterestsData? = null
    var posted_by: PostedBy? = null
    var language: LanguageData? = null

    /**
     * Each bindable setter here stores the value and then fires its BR id, so bound views refresh
     * on every assignment, even when the value is equal.
     */
    @SerializedName("no_of_likes")
    @Bindable
    var noOfLikes = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.noOfLikes)
        }

    @SerializedName("is_active")
    var isActive: Boolean? = null

    @SerializedName("is_liked")
    @Bindable
    var like = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.like)
        }

    @Bindable
    var no_of_comments = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.no_of_comments)
        }

    @SerializedName("video_cover_url")
    var videoCoverUrl: String? = null
    var hash_tags_used: List<String>? = null

    @SerializedName("content_url")
    var contentUrl: String? = null

    @SerializedName("dash_content_url")
    var dashcontentUrl: String? = null

    @SerializedName("hls_content_url")
    var hlscontentUrl: String? = null

    @SerializedName("aspectRatio")
    var aspectRatio: String? = null

    // Custom Field
    var resPending = false

    /**
     * Playback position; -1 marks a saved state, which the shouldPause setter does not treat as a
     * reset.
     */
    var seekTime : Int = 0

    @Bindable
    var videoPlaying = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.videoPlaying)
        }

    var status = 1

    @Bindable
    var shouldPause = true
        set(value) {
            field = value
            // pausing without a saved position (seekTime != -1) resets the player, so the video
            // is no longer playing
            if (value && seekTime != -1) videoPlaying = false
            notifyPropertyChanged(BR.shouldPause)
        }
    private var userId: String? = null

    fun setUserId(userId: String?) {
        this.userId = userId
    }

    /**
     * An explicitly set userId takes priority over posted_by.user_id; the result is null when
     * neither is present.
     */
    fun getUserId() : String?{
        return userId ?: posted_by?.user_id
    }

    /**
     * Does nothing when already started, so repeated calls fire no extra notifications.
     */
    fun startVideo() {
        if (shouldPause) {
            shouldPause = false
            notifyChange()
        }
    }

    /**
     * With shouldSaveState, seekTime becomes -1, so the shouldPause setter leaves videoPlaying
     * alone. Otherwise seekTime is reset to 0.
     */
    fun stopVideo(shouldSaveState : Boolean){
        seekTime = if(shouldSaveState) -1 else 0
        videoPlaying = false
        shouldPause = true
        notifyChange()
    }

    /**
     * Example: stopVideoState(false, 4000) stores seekTime 0 and videoPlaying false, and ignores
     * sTime.
     */
    fun stopVideoState(shouldSaveState : Boolean, sTime : Int){

        // Unless sTime is -1, setting shouldPause next also sets videoPlaying to false, which
        // overrides the line below.
        seekTime = if(shouldSaveState) sTime else 0
        videoPlaying = shouldSaveState
        shouldPause = true
        notifyChange()
    }

    /**
     * seekTime is set before shouldPause, so the new position is already in place when the pause
     * change is notified. A video that is not paused keeps its position.
     */
    fun startVideoState(sTime : Int){
        if (shouldPause) {
            seekTime = sTime
            shouldPause = false
            notifyChange()
        }
    }

    companion object {
        @BindingAdapter("setCaptions")
        @JvmStatic
        fun TextView.setHashTag(dataVideos: DataVideos?) {
            // A null model leaves the view unchanged, and a null caption shows as a single space.
            if (dataVideos == null) return
            text = ""
            append((dataVideos.caption?.trim() ?: "") + " ")
            // The helper gets this model as its click listener, so tapping a tag calls
            // onHashTagClicked.
            HashTagHelper.Creator.create(ContextCompat.getColor(context, R.color.yellow_dark),
                    dataVideos)?.handle(this)
        }
    }


    override fun onHashTagClicked(view: View?, hashTag: String?) {

        // Opens the search screen by explicit component, with the tapped tag as searchKey and
        // extra_screen_nav set to VideoContent. Nothing starts if the view or its context is null.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.component = ComponentName("com.dk.dalkhichdi", "com.dk.dalkhichdi.ui.search.SearchActivity")
        Log.v("TAG", "onHashTagClicked [" + hashTag + "]");
        view?.context?.let { ContextCompat.startActivity(it, intent.putExtra("extra_screen_nav", "VideoContent").putExtra("searchKey", hashTag), null) };
    }
}
