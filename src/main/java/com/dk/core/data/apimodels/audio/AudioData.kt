/*
 * Describes one audio track as Gson parses it from the audio_* JSON keys. It also carries state
 * used only by the UI: the bindable audioPlaying flag and a placeholder drawable that setDummyData
 * sets together with the title.
 */
package com.dk.core.data.apimodels.audio

import android.graphics.drawable.Drawable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.google.gson.annotations.SerializedName

class AudioData : BaseObservable(), Cloneable {
    @SerializedName("audio_id")
    var audioId: String? = null
    var category: String? = null
    var genre: String? = null
    var artists: List<String>? = null

    @get:Bindable
    var audioPlaying: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.audioPlaying)
        }

    @SerializedName("audio_title")
    var audioTitle: String? = null

    @SerializedName("audio_logo")
    var audioLogo: String? = null

    @SerializedName("audio_url")
    var audioUrl: String? = null
    var _id: String? = null
    var dummyAudioImage: Drawable? = null


    /**
     * Object.clone makes a shallow copy, so the clone shares the artists list and the drawable
     * with the original.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): AudioData {
        return super.clone() as AudioData
    }

    fun setDummyData(text: String, image: Drawable): AudioData {
        audioTitle = text
        dummyAudioImage = image
        return this
    }

    /**
     * Returns the first artist, or an empty string when artists is null or empty. For example,
     * ["A","B"] gives "A". The value is computed on every read, and nothing here notifies
     * BR.artistName.
     */
    @get:Bindable
    val artistName: String get() = artists?.getOrNull(0) ?: ""
}
