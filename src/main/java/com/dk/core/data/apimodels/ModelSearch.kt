/*
 * Keeps paging and search state for a search screen and turns it into request parameter maps
 * through QueryMapBuilder. Each getter builds a fresh HashMap from the current field values, so
 * callers set page, searchKey, user_id or searchInModel first and then ask for the map. The four
 * getters differ only in which keys they include. searchInModel is bindable, so views watching it
 * update when the search target changes.
 */
package com.dk.core.data.apimodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.dk.core.network.QueryMapBuilder
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.google.gson.annotations.SerializedName

class ModelSearch : BaseObservable() {

    var limit = 20

    /**
     * Gson reads and writes this field under the JSON name current_page. Paging starts at 1.
     */
    @SerializedName("current_page")
    var page = 1

    var user_id: String? = null
    var emptyViewData = EmptyViewData()

    var searchKey: String? = null

    @get:Bindable
    var searchInModel: String = TYPE_USER
        set(value) {
            field = value
            notifyPropertyChanged(BR.searchInModel)
        }

    fun getSearchQuery(): HashMap<String, Any> {
        return QueryMapBuilder.Builder()
                .add("current_page", page)
                .add("limit", limit)
                .add("search_in_model", searchInModel)
                .add("search_key", searchKey)
                .build()
                .map
    }

    fun getSearchQueryWithUserId(): HashMap<String, Any> {
        return QueryMapBuilder.Builder()
                .add("current_page", page)
                .add("limit", limit)
                .add("search_in_model", searchInModel)
                .add("search_key", searchKey)
                .add("user_id", user_id)
                .build()
                .map
    }

    fun getUserSearchQuery(): HashMap<String, Any> {
        return QueryMapBuilder.Builder()
                .add("search_key", searchKey)
                .build()
                .map
    }

    fun getUserSearchQueryId(): HashMap<String, Any> {
        return QueryMapBuilder.Builder()
                .add("user_id", user_id)
                .build()
                .map
    }

    /**
     * These are the values meant for searchInModel, which is sent as search_in_model.
     */
    companion object {
        const val TYPE_USER = "User"
        const val TYPE_VIDEO_CONTENT = "VideoContent"
        const val TYPE_AUDIO_TRACK = "AudioTrack"
    }
}
