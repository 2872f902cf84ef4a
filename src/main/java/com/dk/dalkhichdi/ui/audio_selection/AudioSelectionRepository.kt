/*
 * Builds the query for the matched-videos request and holds the state behind it. matchedVideos
 * starts as an empty list and is exposed by AudioSelectionViewModel as data, while modelForYou
 * supplies the paging values.
 */
package com.dk.dalkhichdi.ui.audio_selection

import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.user.ModelVideos
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.network.QueryMapBuilder
import com.dk.dalkhichdi.UserRepository

import java.util.HashMap

class AudioSelectionRepository(application: MyApplication) :
    UserRepository(application) {
    var matchedVideos: MutableLiveData<List<DataVideos>> = MutableLiveData(arrayListOf())
    var modelForYou = ModelVideos()

    /**
     * Stores the current user id on modelForYou, possibly null, then returns a map of audio_id,
     * limit and current_page, the last two taken from modelForYou.
     */
    fun getAudioSelectionQueryMap(audioId: String): HashMap<String, Any> {
        modelForYou.userId = getUserLive().value?.userId
        val qmap = QueryMapBuilder.Builder().
        add("audio_id", audioId)
            .add("limit", modelForYou.audioLimit)
            .add("current_page", modelForYou.page)
            .build().map
        return qmap
    }
}
