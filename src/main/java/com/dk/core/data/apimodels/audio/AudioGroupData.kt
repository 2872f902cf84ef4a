/*
 * Holds one group of audio tracks with its own paging state. The title is sent as the genre when
 * listing the group, and searchText is sent as the name when searching within it.
 */
package com.dk.core.data.apimodels.audio

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.dk.core.network.QueryMapBuilder
import com.dk.core.utils.customviews.emptyview.EmptyViewData

class AudioGroupData : BaseObservable() {

    var title: String? = null
    var audios: MutableList<AudioData> = ArrayList()
    var limit = 10
    var currentPage = 1
    var isDone = false
    var emptyViewData: EmptyViewData = EmptyViewData()

    @get:Bindable
    var searchText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.searchText)
        }

    /**
     * Both getters rebuild the map on every read, so they use whatever currentPage holds at that
     * moment.
     */
    val apiData get() = QueryMapBuilder.Builder().add("current_page", currentPage).add("genre", title).add("limit", limit).build().map

    val searchApiData get() = QueryMapBuilder.Builder().add("current_page", currentPage).add("name", searchText).add("limit", limit).build().map

    /**
     * A load that is not pagination resets currentPage to 1. The audios list and isDone are not
     * changed here.
     */
    fun onNewData(isPagination: Boolean) {
        if (!isPagination) {
            currentPage = 1
        }

    }

}
