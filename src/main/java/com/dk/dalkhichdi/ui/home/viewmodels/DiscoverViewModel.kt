/*
 * Backs the discover and search screens: it loads the discover list, runs debounced and paged
 * searches, and plays or fetches audio tracks. All list and empty-state data lives in a
 * DiscoverRepository, which the view model reads through typed getters and updates in place. A
 * search goes from modelTypeClicked to runSearchHandler, which posts a Runnable on searchHandler,
 * and then to searchData, whose callback parses the result with getParsedList. searchHandler and
 * searchCall hold the pending and in-flight search, so each new search can cancel the one before
 * it.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.dk.core.data.apimodels.ModelSearch
import com.dk.core.data.apimodels.PojoSearch
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.hashtags.DataVideoHashTags
import com.dk.core.data.apimodels.hashtags.PojoHashVideos
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.interfaces.LikeFollowListener
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.plugins.AudioPlayer
import com.dk.core.repos.remote.SpacesFileRepository
import com.dk.core.utils.FileUtils
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.UserRepository
import com.dk.dalkhichdi.plugins.exoplayer.VideoPreLoadingService
import com.dk.dalkhichdi.ui.home.repositories.DiscoverRepository

import java.io.File

import retrofit2.Call

/**
 * Replaces the base repository with a DiscoverRepository. Every like, follow, comment and share
 * callback from LikeFollowListener is an empty body here.
 */
class DiscoverViewModel(application: Application) : HomeBaseViewModel(application), LikeFollowListener {
    override var repository: UserRepository = DiscoverRepository(application)

    /**
     * The cast holds only while repository is a DiscoverRepository; assigning any other
     * UserRepository makes every getter below throw ClassCastException.
     */
    private fun getDiscoverRepository(): DiscoverRepository {
        return repository as DiscoverRepository
    }

    fun getDiscoverDataLive(): MutableLiveData<MutableList<DataVideoHashTags>> {
        return getDiscoverRepository().discoverData
    }

    fun getEmptyDiscover(): EmptyViewData {
        return getDiscoverRepository().emptyDiscover
    }

    /**
     * Resets the search placeholder to its prompt state; the final !! throws if the search model
     * or its emptyViewData is null.
     */
    fun updateSearchEmptyData(context: Context): EmptyViewData {
        getSearchModel()?.emptyViewData?.message = context.getString(R.string.type_text_in_search)
        getSearchModel()?.emptyViewData?.showEmpty = true
        return getSearchModel()?.emptyViewData!!
    }

    fun getSearchLivedata(): MutableLiveData<MutableList<Any>> {
        return getDiscoverRepository().searchData
    }

    fun getSearchModel(): ModelSearch? {
        return getDiscoverRepository().modelSearch
    }

    /**
     * Passes the fixed code 7 and the discover empty state to the base helper; !! throws if that
     * helper returns null.
     */
    fun getDiscoverEmptyData(context: Context): EmptyViewData {
        return getEmptyViewData(context, 7, getEmptyDiscover())!!
    }

    /**
     * Maps the chosen radio button to the backend model name; an id not listed leaves
     * searchInModel unchanged, yet the search still reruns at once as a first page.
     */
    fun updateSearchModel(id: Int, context: Context) {
        when (id) {
            R.id.rbAudio -> getSearchModel()!!.searchInModel = "AudioTrack"
            R.id.rbUser -> getSearchModel()!!.searchInModel = "User"
            R.id.rbVideo -> getSearchModel()!!.searchInModel = "VideoContent"
        }
        modelTypeClicked(context, false, true)
    }

    // Runs the search at once or after a 400 ms delay, cancelling a pending search first
    private fun runSearchHandler(context: Context, immediate: Boolean) {

        // The Runnable is built once and reused, so it keeps the context from the first call;
        // later contexts passed here are not used.
        if (searchRunnable == null) {
            searchRunnable = Runnable {
                searchData(context, false)
            }
        }
        searchHandler?.removeCallbacksAndMessages(null)
        // A request already in flight is cancelled before a new search is scheduled.
        if (searchCall?.isExecuted == true)
            searchCall?.cancel()
        if (immediate) {
            searchHandler?.post(searchRunnable!!)
        } else {
            searchHandler?.postDelayed(searchRunnable!!, 400)
        }
    }



    /**
     * A blank key stops audio, drops any pending or running search and shows the typing prompt. A
     * non-blank key sets the no-results message first. Pagination then calls searchData directly,
     * skipping the delay and cancellation, so an in-flight first page is not cancelled.
     */
    fun modelTypeClicked(context: Context, isPagination: Boolean, immediate: Boolean) {
        getSearchModel()?.emptyViewData?.image = ContextCompat.getDrawable(context, R.drawable.ic_inbox_empty)
        if (getSearchModel()?.searchKey.isNullOrEmpty()) {
            audioPlayer.stopPlayingAudio()
            searchHandler?.removeCallbacksAndMessages(null)
            searchCall?.cancel()
            clearWhenNewData(false, getSearchLivedata())
            getSearchModel()?.emptyViewData?.showLoader = false
            getSearchModel()?.emptyViewData?.showEmpty = true
            getSearchModel()?.emptyViewData?.message = context.getString(R.string.type_text_in_search)
        } else {
            getSearchModel()?.emptyViewData?.message = context.getString(R.string.no_data_found)
            if (isPagination) {
                searchData(context, true)
            } else {
                audioPlayer.stopPlayingAudio()
                runSearchHandler(context, immediate)
            }
        }
    }


    /**
     * Builds one request from the search model and appends or replaces results. isDone is held
     * true while the request runs. On success it becomes true only when a short page arrives: with
     * limit 20, a 20-item page leaves it false, and a 12-item page sets it true.
     */
    private fun searchData(context: Context, isPagination: Boolean) {

        clearWhenNewData(isPagination, getSearchLivedata())
        if (!isPagination)
            // A fresh search always restarts at page 1; the success callback advances the page
            // after each result.
            getSearchModel()?.page = 1

        getSearchModel()?.emptyViewData?.showEmpty = false
        getSearchModel()?.emptyViewData?.showLoader = true
        getSearchModel()?.emptyViewData?.isDone = true

        getSearchModel()?.user_id = userInfoLive.value?.userId

        searchCall = RestClient.get().searchDatawithUserId(getSearchModel()?.getSearchQueryWithUserId()!!)
        searchCall!!.enqueue(object : ResponseResolver<PojoSearch>(context, false, false) {
            override fun success(response: PojoSearch?) {
                getSearchModel()?.emptyViewData?.showLoader=false
                // Shows the empty view only when the response has no items and either this is a
                // first page or nothing is listed yet, so an empty later page keeps earlier
                // results visible.
                getSearchModel()?.emptyViewData?.showEmpty = response?.getData().isNullOrEmpty() &&
                        (!isPagination || getSearchLivedata().value.isNullOrEmpty())
                if (response?.getData() != null) {
                    if (!isPagination) getSearchLivedata().value?.clear()
                    getParsedList(response.getData())?.let {
                        getSearchLivedata().value?.addAll(
                            it
                        )
                    }
                    getSearchModel()!!.page = getSearchModel()!!.page + 1
                    // The list was changed in place, which does not notify observers; assigning
                    // the same list back through setValue does.
                    getSearchLivedata().value = getSearchLivedata().value
                    getSearchModel()?.emptyViewData?.isDone = response.getData()!!.size < getSearchModel()?.limit!!
                }
            }

            override fun failure(error: APIError) {
                // On failure, paging is reopened and the empty view follows the current list; it
                // is left null if the LiveData holds no list.
                getSearchModel()?.emptyViewData?.isDone = false
                getSearchModel()?.emptyViewData?.showLoader=false
                getSearchModel()?.emptyViewData?.showEmpty = getSearchLivedata().value?.isEmpty()
            }

        })

    }
    /**
     * Hands the collected URLs to VideoPreLoadingService under "VIDEO_LIST", then empties the
     * list.
     */
    private fun startPreLoadingService(context: Context?) {
        Log.d("Preloading","Success")
        val serviceIntent = Intent(context, VideoPreLoadingService::class.java)
        Log.d("Preloading","Loaded")
        serviceIntent.putStringArrayListExtra("VIDEO_LIST", preloadUrls)
        context?.startService(serviceIntent)
        Log.d("Preloading","Service Started")
        preloadUrls.clear()

    }

    /**
     * Returns null for null or empty input. Otherwise it converts the raw list into users, audio
     * tracks and videos, and keeps the first of these, in that order, whose first element has its
     * key field set (user_id, audioId or contentUrl). If none match, it returns an empty list.
     */
    fun getParsedList(response: List<Any>?): List<Any>? {

        if (response.isNullOrEmpty())
            return null

        val isUser = ResponseResolver.getListFromMap(response, PostedBy::class.java as Class<*>)
        val isAudio = ResponseResolver.getListFromMap(response, AudioData::class.java as Class<*>)
        val isVideoContent = ResponseResolver.getListFromMap(response, DataVideos::class.java as Class<*>)

        val returnList: List<Any>? =
            if (isUser?.get(0) != null && (isUser[0] as PostedBy).user_id != null)
                isUser
            else if (isAudio?.get(0) != null && (isAudio[0] as AudioData).audioId != null)
                isAudio
            else if (isVideoContent?.get(0) != null && (isVideoContent[0] as DataVideos).contentUrl != null)
                isVideoContent
            else ArrayList()

        return returnList


    }

    override fun onCommentCountUpdated(contentId: String, count: Int) {
    }

    override fun onUserFollowed(userId: String, follow: Boolean) {
    }

    override fun onVideoLiked(contentId: String, liked: Boolean) {
    }

    override fun registerShareListener() {
    }

    override fun unregisterShareListener() {
    }

    /**
     * URLs waiting to be passed to the preloading service.
     */
    private var preloadUrls = arrayListOf<String>()

    /**
     * Only "VideoContent" and "AudioTrack" preset the search; any other value, or a missing extra,
     * leaves the model untouched. searchKey may be set to null if that extra is absent.
     */
    fun setIntentData(intent: Intent?) {

        if (intent == null || !intent.hasExtra("extra_screen_nav")) return

        when (intent.getStringExtra("extra_screen_nav")) {

            "VideoContent" -> {
                getSearchModel()?.searchInModel = "VideoContent"
                getSearchModel()?.searchKey = intent.getStringExtra("searchKey")
            }

            "AudioTrack" -> {
                getSearchModel()?.searchInModel = "AudioTrack"
                getSearchModel()?.searchKey = intent.getStringExtra("searchKey")
            }


        }
    }

    var currentAudioModel: AudioData? = null
    private var searchCall: Call<PojoSearch>? = null
    /**
     * Set on each download request; it is stored here but not read in this class.
     */
    private var onSoundDownloaded: ((File, Exception?) -> Unit)? = null
    /**
     * Handler() binds to the looper of the thread that builds the view model, so searches start on
     * that thread.
     */
    private var searchHandler: Handler? = Handler()
    private var searchRunnable: Runnable? = null
    /**
     * Shared player instance; both searches and the public play and stop methods drive it.
     */
    private val audioPlayer = AudioPlayer.getInstance(application)

    fun startPlayingAudio(audioData: AudioData) {
        audioPlayer.startPlayingAudio(audioData)
    }

    fun stopPlayingAudio() {
        audioPlayer.stopPlayingAudio()
    }

    /**
     * Takes the file name from the URL after its last slash, so ".../tracks/beat.mp3" maps to
     * "beat.mp3". The loader starts on both paths: a cached file goes straight to the callback
     * with no error, and otherwise the repository downloads it. The repository is created once,
     * with the first Activity passed in.
     */
    fun checkAndDownloadFile(
        audioData: AudioData,
        context: Activity,
        onSoundDownloaded: (File, Exception?) -> Unit
    ) {
        if (spacesFileRepository == null)
            spacesFileRepository = SpacesFileRepository(context)

        this.onSoundDownloaded = onSoundDownloaded
        currentAudioModel = audioData
        val fileName = audioData.audioUrl!!.substring((audioData.audioUrl!!.lastIndexOf('/')+1))
        val localaudioPath = FileUtils.getLocalAudioSavePath(fileName, context)
        val audioFile = File(localaudioPath)
        startLoader(context, true)
        if (audioFile.exists()) {
            onSoundDownloaded(audioFile, null)
        } else {
            spacesFileRepository!!.downloadAudioFile(
                context,
                audioData.audioUrl,
                onSoundDownloaded,
                this
            )
        }
    }

    fun getHeaderData(): MutableLiveData<MutableList<AudioData>>{
        return getDiscoverRepository().headerSoundData
    }

    /**
     * Reuses cached data unless forced, republishing the same list so new observers get it; !!
     * throws if the LiveData holds no list.
     */
    fun getDiscoverVideosData(context: Context, isForce: Boolean){
        if (getDiscoverRepository().discoverData.value!!.isNotEmpty() && !isForce)
            getDiscoverDataLive().value = getDiscoverDataLive().value
        else
            getUpdatedData(context)
    }
    /**
     * Clears the list, shows the loader, then replaces the contents in place and republishes the
     * list on success.
     */
    private fun getUpdatedData(context: Context) {
        clearWhenNewData(false, getDiscoverDataLive())
        getEmptyDiscover().showLoader = true
        RestClient.get().getDiscoverData().enqueue(object : ResponseResolver<PojoHashVideos>(context, false, true) {
            override fun success(response: PojoHashVideos?) {
                getEmptyDiscover().showLoader = false
                if (response?.getData() != null) {
                    getDiscoverDataLive().value?.clear()
                    getDiscoverDataLive().value?.addAll(response.getData()!!)
                    getDiscoverDataLive().value = getDiscoverDataLive().value
                }
                // A null or empty response shows the empty state but keeps the list cleared above.
                getEmptyDiscover().showEmpty = response?.getData().isNullOrEmpty()
            }

            override fun failure(error: APIError) {
                getEmptyDiscover().showLoader = false
                getEmptyDiscover().showEmpty = true
            }

        })
    }


}
