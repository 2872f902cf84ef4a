/*
 * Backs an audio screen: it loads paged audio lists and search results from the REST client into
 * the sound repository's live data, and it downloads an audio file to local storage before it is
 * played through the shared AudioPlayer. The public getSoundListing picks between loading the
 * first page and the next page, and the private overload sends the request, which onResultResponse
 * then applies. Search is debounced: initSearchHandler must run first, then updateSearchText
 * schedules SearchRunnable, which calls searchAudios. The repository's mainGroupModel is shared
 * state across all of these, holding the search text, page counters and the empty-view and loader
 * flags.
 */
package com.dk.dalkhichdi.ui.sound

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Handler

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.audio.AudioGroupData
import com.dk.core.data.apimodels.audio.PojoAudio
import com.dk.core.network.APIError
import com.dk.core.network.RestClient
import com.dk.core.network.ResponseResolver
import com.dk.core.plugins.AudioPlayer
import com.dk.core.repos.remote.OnActionDone
import com.dk.core.repos.remote.SpacesFileRepository
import com.dk.core.utils.FileUtils
import com.dk.dalkhichdi.UserRepository
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel

import java.io.File

import retrofit2.Call

class SoundViewModel
/**
 * @param application : application for creating viewmodel
 */
    (application: Application) : HomeBaseViewModel(application), OnActionDone {
    // Holds the one in-flight listing request; the private getSoundListing cancels it before
    // sending a new one, so only the latest listing or page response arrives. Search requests are
    // not stored here.
    private var call: Call<PojoAudio>? = null
    var searchHandler: Handler? = null
    private var searchRunnable: SearchRunnable? = null
    // Hides the loader on the given group, or on the main model when none is given. For an API
    // page with a group, it appends the items, advances the page and marks the group done when
    // fewer than limit items came back (limit 20 with 12 returned gives isDone true).
    var onResultResponse: (isApiCall:Boolean,groupData :AudioGroupData?, data:List<AudioData>) -> Unit = {isApiCall,it,data->
        val audioGroupData = it ?: soundRepository.mainGroupModel
        audioGroupData.emptyViewData.showLoader = false

        if (isApiCall){
            if(it!=null){
                it.audios.addAll(data)
                it.currentPage++
                it.isDone=data.size<it.limit
                // The list was changed in place, so this change notice is what tells bound views
                // to redraw.
                it.notifyChange()
            }else {
                (application as MyApplication).appExecutors.diskIO().execute {
                    // A first page with no group is parsed by the repository on the disk IO
                    // executor, off the calling thread.
                    soundRepository.parseApiData(data)
                }
            }
        }
    }


    var currentAudioModel: AudioData? = null
    private var onSoundDownloaded: ((File, java.lang.Exception?) -> Unit)? = null
    override var repository: UserRepository = SoundRepository(application)

    // The repository field is assigned a SoundRepository above, so this cast holds unless the
    // field is reassigned.
    val soundRepository: SoundRepository
        get() = repository as SoundRepository

    private val audioPlayer: AudioPlayer = AudioPlayer.getInstance(application)
    fun getEmptyData() = soundRepository.mainGroupModel.emptyViewData

    // The local name is the URL's last segment, so ".../tracks/rain.mp3" becomes "rain.mp3".
    // audioUrl must be non-null. An existing file is passed to the callback at once with a null
    // exception; otherwise it is downloaded, with this object receiving the progress.
    fun checkAndDownloadFile(audioData: AudioData, context: Activity, onSoundDownloaded: ((File, java.lang.Exception?) -> Unit)) {
        // Created on the first call and reused on later ones.
        this.spacesFileRepository = if (spacesFileRepository == null) SpacesFileRepository(context) else spacesFileRepository
        this.onSoundDownloaded = onSoundDownloaded
        this.currentAudioModel = audioData
        val fileName = audioData.audioUrl!!.substring(audioData.audioUrl!!.lastIndexOf('/') + 1)
        val file = File(FileUtils.getLocalAudioSavePath(fileName, context))
        startLoader(context, true)

        if (file.exists()) {
            onSoundDownloaded.invoke(file, null)
        } else {
            spacesFileRepository!!.downloadAudioFile(context, audioData.audioUrl, onSoundDownloaded,this)
        }
    }


    fun getAudioGroupData() = soundRepository.audioGroupLiveData
    fun getAudioSearchData() = soundRepository.searchLiveData
    override fun onProgress(progress: Int, message: String, requestId: Int) {
        loaderDialog?.updateProgress(progress)
    }

    // When isPagination is false, playback stops. The first page is fetched again only when
    // nothing is cached or isForce is set; otherwise the cached value is assigned back to the live
    // data so observers emit it again, and showEmpty is set from it.
    fun getSoundListing(context: Context, isForce: Boolean, isPagination: Boolean, audioData: AudioGroupData?) {

        if (isPagination) {
            getSoundListing(context,audioData,true)
        } else {
            stopPlayingAudio()
            if (soundRepository.audioGroupLiveData.value.isNullOrEmpty() || isForce) {
                soundRepository.mainGroupModel.emptyViewData.showLoader = true
                getSoundListing(context,null, false)
            } else {
                soundRepository.audioGroupLiveData.value = soundRepository.audioGroupLiveData.value
                soundRepository.mainGroupModel.emptyViewData.showEmpty = soundRepository.audioGroupLiveData.value?.isEmpty()
            }
        }
    }


    private fun getSoundListing(context: Context,audioData: AudioGroupData?, isPagination: Boolean) {
        call?.cancel()
        val callBack = object : ResponseResolver<PojoAudio>(context, false, !isPagination) {
            override fun success(t: PojoAudio?) {
                onResultResponse(true,audioData,t?.data ?:ArrayList())
            }

            // Hides the loader on the group that was being paged, or on the main model for a first
            // load.
            override fun failure(error: APIError) {
                // Failure only hides the loader; the page counter and done flag stay as they are.
                (audioData?:soundRepository.mainGroupModel).emptyViewData.showLoader = false
            }

        }

        if (isPagination){
            // A group without apiData leaves call null, so nothing is sent.
            call = audioData?.apiData?.let { RestClient.get().getAudioGenre(it) }
            call?.enqueue(callBack)
        } else {
            // apiData is read before the reset calls below, and the request is then built from it.
            val mainModel = soundRepository.mainGroupModel
            val apiData = mainModel.apiData
            clearWhenNewData(isPagination,soundRepository.audioGroupLiveData)
            soundRepository.mainGroupModel.onNewData(false)

            call = RestClient.get().getAudios(apiData)
            call?.enqueue(callBack)
        }
    }


    fun initSearchHandler(context: Context) {
        // Drops any search pending on the old handler. The no-argument Handler binds to the looper
        // of the calling thread. Until this runs, updateSearchText only stores the text.
        searchHandler?.removeCallbacksAndMessages(null)
        searchHandler = Handler()
        searchRunnable = SearchRunnable(context)
    }

    // Unchanged text is ignored. Each change cancels the pending search and restarts the delay, so
    // typing "ra" then "rai" within the delay sends a single search for "rai".
    fun updateSearchText(text: String, delay: Long) {
        if (text != soundRepository.mainGroupModel.searchText) {
            soundRepository.mainGroupModel.searchText = text
            searchHandler?.removeCallbacksAndMessages(null)
            searchHandler?.postDelayed(searchRunnable!!, delay)
        }
    }

    fun getMainSoundModel(): AudioGroupData {
        return soundRepository.mainGroupModel
    }


    private inner class SearchRunnable(var context: Context) : Runnable {
        override fun run() {
            searchAudios(context,false)
        }
    }

    fun searchAudios(context: Context, isPagination: Boolean) {
        clearWhenNewData(isPagination,soundRepository.searchLiveData)
        soundRepository.mainGroupModel.onNewData(isPagination)
        if (!isPagination)
            stopPlayingAudio()
        soundRepository.mainGroupModel.emptyViewData.showLoader = true
        // The query text is captured when the request is sent, so the check in success can discard
        // results for text that has since changed. The loader is hidden first in either case.
        val requestedText = soundRepository.mainGroupModel.searchText
        RestClient.get().getSearchAudio(soundRepository.mainGroupModel.searchApiData).enqueue(object : ResponseResolver<PojoAudio>(context, false, false) {
            override fun success(t: PojoAudio?) {
                soundRepository.mainGroupModel.emptyViewData.showLoader = false
                if (requestedText != soundRepository.mainGroupModel.searchText) return
                val data = t?.data
                if (data != null) {
                    if (!isPagination) {
                        soundRepository.searchLiveData.value?.clear()
                    }

                    // The page counter is advanced before the items are appended. The done flag is
                    // set when a page comes back shorter than limit.
                    soundRepository.mainGroupModel.currentPage = soundRepository.mainGroupModel.currentPage+1
                    soundRepository.searchLiveData.value?.addAll(data)
                    soundRepository.mainGroupModel.emptyViewData.isDone= data.size<soundRepository.mainGroupModel.limit

                    // The live data is re-emitted and the empty state updated only while the
                    // search text is non-empty.
                    if (soundRepository.mainGroupModel.searchText.isNullOrEmpty()==false){
                        soundRepository.searchLiveData.value = soundRepository.searchLiveData.value
                        soundRepository.mainGroupModel.emptyViewData.showEmpty = soundRepository.searchLiveData.value?.isEmpty()
                    }
                }
            }

            override fun failure(error: APIError) {
                // Both flags are updated only while there is search text.
                if (soundRepository.mainGroupModel.searchText.isNullOrEmpty()==false){
                    soundRepository.mainGroupModel.emptyViewData.showEmpty=soundRepository.searchLiveData.value?.isEmpty()
                    soundRepository.mainGroupModel.emptyViewData.showLoader = false
                }
            }
        })
    }

    fun startPlayingAudio(audioData: AudioData) {
        audioPlayer.startPlayingAudio(audioData)
    }

    fun getHeaderData() = soundRepository.headerSoundData

    fun stopPlayingAudio() {
        audioPlayer.stopPlayingAudio()
    }

    // Download completion is delivered through the callback passed to downloadAudioFile, so these
    // listener hooks do nothing here.
    override fun onComplete(context: Context, message: String, requestId: Int, url: String) {
    }

    override fun onPaused(message: String, requestId: Int) {
    }

    override fun onCancel(message: String, requestId: Int) {
    }

    override fun onError(message: String, requestId: Int) {
    }
}
