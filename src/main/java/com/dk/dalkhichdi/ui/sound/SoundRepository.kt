package com.dk.dalkhichdi.ui.sound

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import com.dk.core.MyApplication
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.audio.AudioGroupData
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.UserRepository

/**
 * The cast throws unless the application is a MyApplication.
 */
class SoundRepository(application: Application) : UserRepository(application as MyApplication) {
    lateinit var audioGroupLiveData: MutableLiveData<MutableList<AudioGroupData>>
    var mainGroupModel: AudioGroupData = AudioGroupData()

    lateinit var headerSoundData: MutableLiveData<MutableList<AudioData>>
    lateinit var searchLiveData: MutableLiveData<MutableList<AudioData>>

    init {
        audioGroupLiveData = MutableLiveData(arrayListOf())
        searchLiveData = MutableLiveData(arrayListOf())
        headerSoundData = MutableLiveData(arrayListOf())
        headerSoundData.value!!.add(
            AudioData().setDummyData(
                "B Praak",
                ContextCompat.getDrawable(application, R.drawable.dummy_bprak)!!
            )
        )
        headerSoundData.value!!.add(
            AudioData().setDummyData(
                "Arijit Singh",
                ContextCompat.getDrawable(application, R.drawable.dummy_arjit)!!
            )
        )
        headerSoundData.value!!.add(
            AudioData().setDummyData(
                "Badshah",
                ContextCompat.getDrawable(application, R.drawable.dummy_badshah)!!
            )
        )
    }

    fun parseApiData(list: List<AudioData>) {
        // Groups are rebuilt into a fresh list on every call, so earlier results never carry over.
        val groups = arrayListOf<AudioGroupData>()
        list.forEach { soundData ->
            // Group sounds by genre, matching group titles case-insensitively
            val group = groups.find { soundData.genre.equals(it.title, true) }
            if (group != null) {
                group.audios.add(soundData)
                // isDone stays true only while the group holds fewer than limit audios; with limit
                // 3, it turns false on the third audio.
                group.isDone = group.audios.size < group.limit
            } else {
                AudioGroupData().apply {
                    title = soundData.genre
                    audios.add(soundData)
                    this.isDone = this.audios.size < this.limit
                }.also { groups.add(it) }
            }
        }
        // Empty input leaves no groups, which turns the empty view on.
        mainGroupModel.emptyViewData.showEmpty = groups.isEmpty()
        // The rebuilt list is posted so observers are notified; postValue lets this run
        // off the main thread.
        audioGroupLiveData.postValue(groups)
    }
}
