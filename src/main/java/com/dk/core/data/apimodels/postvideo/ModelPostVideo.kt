/*
 * Observable, cloneable model for posting a video, with privateAccess and saveToAlbum exposed to
 * data binding. Before sending, a caller takes a snapshot through getFinalData or getApiData. Each
 * of these first mutates this instance and then returns a shallow clone.
 */
package com.dk.core.data.apimodels.postvideo

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.plugins.tokenizer.HashTagHelper
import com.google.gson.annotations.SerializedName

class ModelPostVideo : BaseObservable(), Cloneable {

    var audio: String? = null

    var audio_title: String? = null

    var audio_url: String? = null

    var caption: String? = null

    var category: InterestsData? = null

    var content_url: String? = null

    var hash_tags_used: List<String>? = null

    var language: LanguageData? = null

    var posted_by: String? = null

    /**
     * Serialized as is_private; the setter notifies BR.privateAccess so bound views update.
     */
    @SerializedName("is_private")
    @get:Bindable
    var privateAccess = false
        set(privateAccess) {
            field = privateAccess
            notifyPropertyChanged(BR.privateAccess)
        }

    var video_cover_url: String? = null

    var challange_id: String? = ""

    var is_challange: String? = "N"

    var status: Int? = 1

    @get:Bindable
    var saveToAlbum: Boolean? = false

    fun getApiData(): ModelPostVideo {
        // These nulls stay on this instance after the call, not only on the copy; Gson omits null
        // fields by default.
        status = null
        saveToAlbum = null
        return clone()
    }

    fun getFinalData(hashTagHelper: HashTagHelper, isDraft: Boolean): ModelPostVideo {
        // A draft gets status 2 and anything else gets 1, and the hash tags are read from the
        // helper at the moment of the call.
        status = if (isDraft) {
            2
        } else {
            1
        }
        this.hash_tags_used = hashTagHelper.allHashTags
        return clone()
    }

    /**
     * Object.clone is shallow, so category, language and the hash tag list are shared with the
     * copy.
     */
    public override fun clone(): ModelPostVideo {
        return super.clone() as ModelPostVideo
    }

    enum class Validation {
        DESCRIPTION
    }
}
