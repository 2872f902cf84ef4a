/*
 * Holds the FilterModel for the filter screen. setIntentData replaces it with one parsed by Gson
 * from the Intent's "extra_video_path" JSON string. Before that call, filterModel is a default
 * instance.
 */
package com.dk.recorder.filters

import android.app.Application
import android.content.Intent

import androidx.lifecycle.AndroidViewModel

import com.dk.core.MyApplication
import com.dk.recorder.UserRepository
import com.dk.recorder.models.FilterModel
import com.google.gson.Gson

class FilterViewModel(application: Application) : AndroidViewModel(application) {

    var userRepository = UserRepository((application as MyApplication?)!!)
    var filterModel = FilterModel()
    fun setIntentData(intent: Intent) {
        // This swaps in a new object rather than filling the old one, so anything bound before
        // this call still points at the previous instance.
        filterModel = Gson().fromJson(
            intent.getStringExtra("extra_video_path"),
            FilterModel::class.java
        )

    }
}
