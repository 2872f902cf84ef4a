/*
 * View model for the audio selection screen. At construction it swaps in an
 * AudioSelectionRepository, then exposes that repository typed, its matchedVideos list as data,
 * and a toolbar setup.
 */
package com.dk.dalkhichdi.ui.audio_selection

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.ToolbarModel
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.repos.remote.OnActionDone
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel

class AudioSelectionViewModel(application: Application):
    HomeBaseViewModel(application), OnActionDone {
    /**
     * Reads through the getter each time, so it returns the same LiveData instance that the
     * repository holds.
     */
    val data: MutableLiveData<List<DataVideos>> get() = audioSelectionRepository.matchedVideos
    init {
        // Must run at construction because audioSelectionRepository casts repository to
        // AudioSelectionRepository; any other repository type makes that cast throw.
        repository = AudioSelectionRepository(application as MyApplication)
    }
    val audioSelectionRepository: AudioSelectionRepository get() = repository as AudioSelectionRepository

    /**
     * Only the fourth argument gets a value, the white back icon; every other ToolbarModel slot is
     * passed null.
     */
    fun getToolbarModel(context: Context): ToolbarModel {
        return ToolbarModel().setValues(
            null, null, null,
            ContextCompat.getDrawable(
                context, R.drawable.ic_back_white
            ),
            null
        )
    }
}
