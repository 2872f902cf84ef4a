/*
 * Holds observable state for a discover screen: hashtag results, mixed search results, an
 * empty-view descriptor and a list of header sound entries. When built, it puts the current user's
 * id into the search model and fills the header list with three fixed entries.
 */
package com.dk.dalkhichdi.ui.home.repositories

import android.app.Application

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.ModelSearch
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.hashtags.DataVideoHashTags
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.UserRepository

/**
 * The cast throws a ClassCastException if the given Application is not a MyApplication.
 */
class DiscoverRepository(application: Application) : UserRepository(application as MyApplication) {
    val discoverData = MutableLiveData<MutableList<DataVideoHashTags>>(ArrayList())
    val searchData = MutableLiveData<MutableList<Any>>(ArrayList())
    var emptyDiscover = EmptyViewData()
    var headerSoundData=MutableLiveData<MutableList<AudioData>>(ArrayList())

    /**
     * The getter creates a ModelSearch on first read, so it never returns null and the init
     * block's safe call always runs.
     */
    var modelSearch:ModelSearch? = null
    get() {
        if (field == null) field = ModelSearch()
        return field
    }

    init {
        modelSearch?.apply {
            user_id = getUserLive().value?.userId
        }
        // Entries are appended in place to the list the LiveData already holds. The drawables are
        // forced non-null, so a missing resource throws here.
        headerSoundData.value!!.add(AudioData().setDummyData("B Praak",ContextCompat.getDrawable(application,R.drawable.dummy_bprak)!!))
        headerSoundData.value!!.add(AudioData().setDummyData("Arijit Singh",ContextCompat.getDrawable(application,R.drawable.dummy_arjit)!!))
        headerSoundData.value!!.add(AudioData().setDummyData("Badshah",ContextCompat.getDrawable(application,R.drawable.dummy_badshah)!!))

    }
}
