/*
 * Backs the home feeds and the screens that reuse them: for-you, following, profile, liked,
 * private, challenge, search and discover videos, plus trending creators and video comments. Each
 * public update method either re-posts the cached list or calls a private fetcher. Fetchers set
 * loader and apiLoading flags on the repository's shared ModelVideos, stop playing videos, reset
 * list or model state for a fresh load, and enqueue an asynchronous call whose resolver is handed
 * this view model. Profile, challenge, search and discover results all share the for-you LiveData
 * and model, so only one of those requests can be in flight at a time.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.dk.core.MyApplication
import com.dk.core.data.ToolbarModel
import com.dk.core.data.apimodels.ModelSearch
import com.dk.core.data.apimodels.comments.DataComments
import com.dk.core.data.apimodels.comments.ModelPostComment
import com.dk.core.data.apimodels.constants.DataConstants
import com.dk.core.data.apimodels.user.ModelVideos
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.database.PrefsManager
import com.dk.core.interfaces.CommentDialogModel
import com.dk.core.interfaces.LikeFollowListener
import com.dk.core.network.RestClient
import com.dk.core.repos.SharedListeners
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.interfaces.ResetData
import com.dk.dalkhichdi.plugins.exoplayer.VideoPreLoadingService
import com.dk.dalkhichdi.ui.dialogs.comments.CommentDialog
import com.dk.dalkhichdi.ui.home.repositories.HomeRepository
import java.util.ArrayList

/**
 * Doubles as the comment dialog's model and as a like/follow listener, so events raised elsewhere
 * through SharedListeners update the lists held here.
 */
class HomeViewModel(application: Application) : HomeBaseViewModel(application), ResetData, CommentDialogModel,
    LikeFollowListener {

    var navigateToFirst: (() -> Unit)? = null

    /**
     * When true, the next call to any guarded fetcher (including trending) sends nothing and only
     * resets this flag to false, so one true value suppresses exactly one fetch.
     */
    var userUpdated: Boolean = false
    /**
     * Holds the last page handed to getUserIdByVideosLikeFirst, kept only to collect its preload
     * URLs.
     */
    internal var videoList: List<DataVideos>?= null
    /**
     * Set to true by the following and trending updates and to false by every other update method,
     * so it records which kind of list last asked for data.
     */
    var followingObservable = ObservableBoolean()
    var lastForYouPosition: Int = -1
    var lastFollowingPosition: Int = -1

    /**
     * Data-binding observables; coverUrl and uploadProgress are written only by
     * updateUploadProgress.
     */
    var notificationCount = ObservableInt()
    var coverUrl = ObservableField<String>("")
    var uploadProgress = ObservableInt()

    /**
     * Accumulates DASH URLs for the preloading service; startPreLoadingService empties it after
     * each start.
     */
    internal var preloadUrls: ArrayList<String> = ArrayList()


    /**
     * Declared lateinit but given a no-op in init, so reading it before a screen assigns its own
     * handler does not throw UninitializedPropertyAccessException.
     */
    lateinit var onFollowResponse: (Context, PostedBy, Boolean) -> Unit


    /**
     * The repository is assigned before the listener is registered, because every listener
     * callback reads homeRepository and would fail on a repository of another type.
     */
    init {
        repository = HomeRepository(application as MyApplication)
        registerShareListener()
        onFollowResponse = { _, _, _ -> }
    }


    /**
     * Casts on every access and throws ClassCastException if the base repository is ever replaced
     * with a different type.
     */
    internal val homeRepository: HomeRepository
        get() = repository as HomeRepository

    /**
     * Only the fourth slot, a white back arrow, is filled; all other toolbar values stay null.
     */
    fun getToolbarModel(context: Context) = ToolbarModel()
        .setValues(
            null,
            null,
            null,
            ContextCompat.getDrawable(context, R.drawable.ic_back_white),
            null
        )

    /**
     * Same cast as homeRepository, exposed publicly for callers outside this module.
     */
    fun getPublicHomeRepository(): HomeRepository {
        return repository as HomeRepository
    }

    fun getForyouLiveList(): MutableLiveData<MutableList<DataVideos>> {
        return homeRepository.forYouVideos
    }

    fun getFollowingVideosList(): MutableLiveData<MutableList<DataVideos>> {
        return homeRepository.followingVideos
    }

    fun getTrendingCreatorsList(): MutableLiveData<MutableList<PostedBy>> {
        return homeRepository.trendingCreators
    }

    /**
     * Type 2 selects the trending empty state; any other value uses the for-you model's state. The
     * !! throws NullPointerException if getEmptyViewData returns null.
     */
    fun getEmptyView(context: Context, type: Int): EmptyViewData {
        return if (type == 2) {
            getEmptyViewData(context, type, homeRepository.emptyTrending)!!
        } else {
            getEmptyViewData(context, type, homeRepository.modelForYou.emptyViewData)!!
        }
    }

    /**
     * Example: a cached list of 12 items with force=false and isPagination=false is re-posted
     * unchanged, so observers are notified again without a network call. An empty or null list,
     * force=true or isPagination=true all lead to a fetch. postValue delivers on the main thread
     * later, not immediately.
     */
    fun updateForYouData(context: Context, force: Boolean, isPagination: Boolean) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
            Log.d("FORYOU2","DETECTED")
        } else {
            getForyouData(context, isPagination)
            Log.d("FORYOU1","DETECTED")
        }
    }
    /**
     * Same cache-or-fetch rule as updateForYouData, applied to the following list and marking
     * followingObservable as true.
     */
    fun updateFollowingData(context: Context, force: Boolean, isPagination: Boolean) {
        followingObservable.set(true)
        if (getFollowingVideosList().value?.isNotEmpty() == true && !force && !isPagination) {
            getFollowingVideosList().postValue(getFollowingVideosList().value)
            Log.d("FOLLOW1","DETECTED")
        } else {
            getFollowingData(context, isPagination)
            Log.d("FOLLOW1","DETECTED")
        }
    }

    /**
     * Differs from updateForYouData only in the fetcher it calls, which uses the plain query map
     * and a separate resolver.
     */
    fun updateForYouDataPause(context: Context, force: Boolean, isPagination: Boolean) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            getForyouDataPause(context, isPagination)
        }
    }


    /**
     * The cache check looks at the for-you list even though the fetch loads one user's videos,
     * because these results are delivered into that same LiveData.
     */
    fun updateProfileVideosData(
        context: Context, userId: String, force: Boolean, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            getUserIdByVideos(context, userId, isPagination, position, checkPageState)
        }
    }

    /**
     * Same rule as updateProfileVideosData, fetching the videos the user liked.
     */
    fun updateProfileLikeVideosData(
        context: Context, userId: String, force: Boolean, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            getUserIdByVideosLike(context, userId, isPagination, position, checkPageState)
        }
    }

    /**
     * On the fetch branch no request is made; the supplied profileData page is appended directly
     * by getUserIdByVideosLikeFirst.
     */
    fun updateProfileLikeVideosDataFirst(
        context: Context, userId: String, force: Boolean, isPagination: Boolean, position: Int,
        checkPageState: Boolean, profileData: PojoVideos
    ) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            getUserIdByVideosLikeFirst(
                context,
                userId,
                isPagination,
                position,
                checkPageState,
                profileData
            )
        }
    }

    /**
     * Same rule, fetching the user's private videos.
     */
    fun updateProfilePrivateVideosData(
        context: Context, userId: String, force: Boolean, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            getUserIdByVideosPrivate(context, userId, isPagination, position, checkPageState)
        }
    }

    /**
     * Same rule, fetching videos for the challenge id stored in preferences.
     */
    fun updateChallangeVideosData(
        context: Context, userId: String, force: Boolean, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            getChallangeVideos(context, userId, isPagination, position, checkPageState)
        }
    }

    /**
     * Same cache-or-fetch rule, loading search results into the for-you list.
     */
    fun updateSearchVideosData(
        context: Context, force: Boolean, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            searchData(context, isPagination, position, checkPageState)
        }
    }

    /**
     * Same rule, loading discover results through a second discover endpoint.
     */
    fun updateDiscoverVideosData(
        context: Context, force: Boolean, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            discoverData(context, isPagination, position, checkPageState)
        }
    }

    /**
     * May return null; setIntentData dereferences it with !! and throws if it is absent.
     */
    fun getSearchModel(): ModelSearch? {
        return homeRepository.modelSearch
    }

    /**
     * searchInModel is always set to "VideoContent"; searchKey is set only when the intent carries
     * "extra_screen_nav", and it becomes null if the "searchKey" extra is missing.
     */
    fun setIntentData(intent: Intent?) {
        getSearchModel()!!.searchInModel = "VideoContent"
        if (intent != null && intent.hasExtra("extra_screen_nav")) {
            getSearchModel()?.searchInModel = "VideoContent"
            getSearchModel()?.searchKey = intent.getStringExtra("searchKey")
        }
    }

    /**
     * The access token comes from preferences with an empty-string default, and the resolver
     * receives this view model to handle the reply.
     */
    fun getNotificationCount(context: Context) {
        val or = userInfoLive.value?.id ?: ""

        RestClient.get()
            .getNotificationsCount(PrefsManager.with(context).getString("pref_access_token", ""))
            .enqueue(NotificationCountResolver(context, false, false, this, context))
    }

    fun getForYouModel(): ModelVideos {
        return homeRepository.modelForYou
    }

    /**
     * Identical to getForyouData apart from building the query with getForYouQueryMap and replying
     * through ForyouDataPauseResolver.
     */
    private fun getForyouDataPause(context: Context, isPagination: Boolean) {
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                // Runs before clearWhenNewData because it iterates the current list, and it throws
                // NullPointerException if the list has no value yet.
                checkIfVideoPlaying()
            }
            clearWhenNewData(isPagination, getForyouLiveList())
            getForYouModel().emptyViewData.apiLoading = true
            getForYouModel().clearWhenNew(isPagination)
            RestClient.get().getForyouVideos(homeRepository.getForYouQueryMap())
                .enqueue(ForyouDataPauseResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }




    private fun getForyouData(context: Context, isPagination: Boolean) {
        // apiLoading blocks a second request while one is in flight; it is set before enqueue and
        // cleared by ForyouDataResolver on success or failure. When userUpdated is true, this call
        // is skipped and the flag is reset, so it suppresses exactly one fetch and the next call
        // goes through.
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
            }
            clearWhenNewData(isPagination, getForyouLiveList())
            getForYouModel().emptyViewData.apiLoading = true
            getForYouModel().clearWhenNew(isPagination)
            // Only this fetcher builds its query with getForYouQueryMapNew(context); the pause and
            // refresh variants use getForYouQueryMap.
            RestClient.get().getForyouVideos(homeRepository.getForYouQueryMapNew(context))
                .enqueue(ForyouDataResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    /**
     * Guards and flags use the for-you model even for the following tab, so a for-you request in
     * flight also blocks a following request.
     */
    private fun getFollowingData(context: Context, isPagination: Boolean) {
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
                // A fresh load stops playing videos in both lists before the following list is
                // reset.
                checkIfVideoPlayingFollowing()
            }
            clearWhenNewData(isPagination, getFollowingVideosList())
            getForYouModel().emptyViewData.apiLoading = true
            getForYouModel().clearWhenNew(isPagination)
            RestClient.get().getFollowingTabVideos(homeRepository.getForYouQueryMap())
                .enqueue(FollowingDataResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    /**
     * If context is null, no service is started, yet the URLs are still cleared, so that batch is
     * dropped.
     */
    internal fun startPreLoadingService(context: Context?) {
        Log.d("Preloading","Success")
        val serviceIntent = Intent(context, VideoPreLoadingService::class.java)
        Log.d("Preloading","Loaded")
        serviceIntent.putStringArrayListExtra("VIDEO_LIST", preloadUrls)
        context?.startService(serviceIntent)
        Log.d("Preloading","Service Started")
        preloadUrls.clear()
    }


    /**
     * Same flow as getForyouData, but it uses getForYouQueryMap and ForyouDataRefreshResolver.
     */
    private fun getForyouDataRefresh(context: Context, isPagination: Boolean) {
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
            }
            clearWhenNewData(isPagination, getForyouLiveList())
            getForYouModel().emptyViewData.apiLoading = true
            getForYouModel().clearWhenNew(isPagination)
            RestClient.get().getForyouVideos(homeRepository.getForYouQueryMap())
                .enqueue(ForyouDataRefreshResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    /**
     * Unlike the for-you fetchers, this one does not reset the LiveData list; it only resets model
     * state through clearWhenNew.
     */
    private fun getUserIdByVideos(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                // Round the limit up to the end of the page that holds the given position
                val limit = (position / 10 + 1) * 10
                // The rounded limit is written after clearWhenNew and before the query map is
                // built for the request.
                getForYouModel().limit = limit
            }
            getForYouModel().emptyViewData.apiLoading = true
            RestClient.get().getUserIdByVideos(homeRepository.getUserVideoQueryMap(userId))
                .enqueue(UserIdByVideosResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    /**
     * Uses getUserVideoLikeQueryMap and the liked-videos endpoint; otherwise it follows the same
     * flow as getUserIdByVideos.
     */
    private fun getUserIdByVideosLike(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                // Worked example of the rounding: position 23 gives (2 + 1) * 10 = 30, position 9
                // gives 10, and position 10 gives 20. Because isDone compares the reply size
                // against this limit, a reply shorter than the rounded value ends pagination.
                val limit = (position / 10 + 1) * 10
                getForYouModel().limit = limit
            }
            getForYouModel().emptyViewData.apiLoading = true
            RestClient.get().getUserIdByVideosLike(homeRepository.getUserVideoLikeQueryMap(userId))
                .enqueue(UserIdByVideosLikeResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    /**
     * Appends a page that is already loaded instead of requesting one, and it does not check or
     * set apiLoading. Nothing happens when profileData.data is null.
     */
    private fun getUserIdByVideosLikeFirst(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean, profileData: PojoVideos
    ) {

        if (profileData.data != null) {
            // Advances the page counter by one, as a fetched page would, so the next paginated
            // request asks for the following page.
            getForYouModel().page = getForYouModel().page + 1

            getForyouLiveList()
                .value?.addAll(profileData.data ?: throw NullPointerException())

            // Example: with limit 10, a page of 7 items sets isDone to true and a page of 10
            // leaves it false.
            getForYouModel().emptyViewData.isDone =
                profileData.data!!
                    .size < getForYouModel().limit

            // addAll changed the list in place, which does not notify observers; reassigning the
            // same list with setValue does, and it must run on the main thread.
            getForyouLiveList().value = getForyouLiveList().value
            // True when the list is empty or the LiveData has no value.
            getForYouModel().emptyViewData.showEmpty =
                getForyouLiveList().value?.isEmpty() ?: true


            videoList = profileData.data
            if(!videoList.isNullOrEmpty()){
                for(video in videoList!!) {
                    Log.d("Preloading",video.toString())
                    // Only videos with a non-null dashcontentUrl are queued for preloading.
                    video.dashcontentUrl?.let { preloadUrls.add(it) }
                }
            }
            startPreLoadingService(context)

        }

    }

    /**
     * Reuses the liked-videos query map but calls the private-videos endpoint.
     */
    private fun getUserIdByVideosPrivate(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                val limit = (position / 10 + 1) * 10
                getForYouModel().limit = limit
            }
            getForYouModel().emptyViewData.apiLoading = true
            RestClient.get().getUserIdByVideosPrivate(homeRepository.getUserVideoLikeQueryMap(userId))
                .enqueue(UserIdByVideosPrivateResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    private fun getChallangeVideos(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        // Read from the stored constants object, giving "" when the object or its challange_id is
        // missing; the read happens even when the guard below skips the request.
        val getChallangeId: String = PrefsManager.with(context).getObject("pref_constants", DataConstants::class.java)
            ?.challange_id?.toString() ?: ""
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                val limit = (position / 10 + 1) * 10
                getForYouModel().limit = limit
            }
            getForYouModel().emptyViewData.apiLoading = true
            // The query combines the user id with the stored challenge id.
            RestClient.get().getChallangeIdByVideos(homeRepository.getChallangeVideoQueryMap(userId,getChallangeId))
                .enqueue(ChallangeVideosResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    /**
     * Stops every item that is playing and not marked shouldPause. A missing list value throws
     * NullPointerException rather than being skipped.
     */
    internal fun checkIfVideoPlaying(){
        for(videos in getForyouLiveList().value?: throw NullPointerException()){
            if(videos.videoPlaying && !videos.shouldPause){
                videos.stopVideo(false)
            }
        }
    }

    /**
     * Same as checkIfVideoPlaying, applied to the following list.
     */
    internal fun checkIfVideoPlayingFollowing(){
        for(videos in getFollowingVideosList().value?: throw NullPointerException()){
            if(videos.videoPlaying && !videos.shouldPause){
                videos.stopVideo(false)
            }
        }
    }

    /**
     * Search and discover build the same discover query data; search calls getDiscoverVideos,
     * while discoverData calls getDiscoverVideos2, and each uses its own resolver.
     */
    private fun searchData(context: Context, isPagination: Boolean, position: Int, checkPageState: Boolean) {
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                val limit = (position / 10 + 1) * 10
                getForYouModel().limit = limit
            }
            getForYouModel().emptyViewData.apiLoading = true
            RestClient.get().getDiscoverVideos(homeRepository.getDiscoverQueryData())
                .enqueue(SearchDataResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    private fun discoverData(context: Context, isPagination: Boolean, position: Int, checkPageState: Boolean) {
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                val limit = (position / 10 + 1) * 10
                getForYouModel().limit = limit
            }
            getForYouModel().emptyViewData.apiLoading = true
            RestClient.get().getDiscoverVideos2(homeRepository.getDiscoverQueryData())
                .enqueue(DiscoverDataResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    /**
     * Same as searchData but never adjusts the limit, and it replies through
     * SearchDataUserResolver.
     */
    private fun searchDataUser(context: Context, userId: String, isPagination: Boolean) {
        if (!getForYouModel().emptyViewData.apiLoading && !userUpdated) {
            getForYouModel().emptyViewData.showLoader = !isPagination
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            getForYouModel().emptyViewData.apiLoading = true
            RestClient.get().getDiscoverVideos(homeRepository.getDiscoverQueryData())
                .enqueue(SearchDataUserResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    /**
     * Same cache-or-fetch rule for trending creators, also setting followingObservable to true.
     */
    fun updateTrendingData(context: Context, force: Boolean, isPagination: Boolean) {
        followingObservable.set(true)
        if (getTrendingCreatorsList().value?.isNotEmpty() == true && !force && !isPagination) {
            getTrendingCreatorsList().postValue(getTrendingCreatorsList().value)
        } else {
            getFollowingTrendingData(context, isPagination)
        }

    }

    /**
     * Example: a missing or empty "extra_cover_pic" only sets coverUrl to "" and leaves
     * uploadProgress as it was. A non-empty cover sets the progress first (0 when "extra_progress"
     * is absent) and then the cover.
     */
    fun updateUploadProgress(intent: Intent) {
        val cover = intent.getStringExtra("extra_cover_pic")
        val progress = intent.getIntExtra("extra_progress", 0)
         if (cover.isNullOrEmpty()) {
             coverUrl.set("")
        } else {
             uploadProgress.set(progress)
             coverUrl.set(cover)
        }
    }

    /**
     * The guard uses emptyTrending.isDone instead of apiLoading, so once the list is marked done
     * no further trending fetch is sent. showLoader is set even on pagination.
     */
    private fun getFollowingTrendingData(context: Context, isPagination: Boolean) {
        if (!homeRepository.emptyTrending.isDone && !userUpdated) {
            homeRepository.emptyTrending.showLoader = true
            clearWhenNewData(isPagination, getTrendingCreatorsList())
            RestClient.get().getFollowingVideos(homeRepository.getFollowingQueryData())
                .enqueue(FollowingTrendingDataResolver(this, isPagination, context, context, false, false))
        } else userUpdated = false
    }

    /**
     * The lists are cleared in place, which notifies no observer by itself; the repository is then
     * asked to update its LiveData.
     */
    override fun onDataReset() {
        getTrendingCreatorsList().value?.clear()
        getForyouLiveList().value?.clear()
        homeRepository.getUpdatedLiveData()
    }

    /**
     * Creates the post model on first use and stores it in the repository, so later calls return
     * the same instance.
     */
    override fun getCommentDialogModel(): ModelPostComment {
        homeRepository.modelPostComments = homeRepository.modelPostComments ?: ModelPostComment()
        return homeRepository.modelPostComments ?: throw NullPointerException()
    }

    override fun getCommentsLivedata(): MutableLiveData<MutableList<DataComments>> {
        return homeRepository.commentsLiveData
    }

    /**
     * Sends nothing unless the message is non-empty and getLoginStatus passes. The dialog model's
     * message is emptied before the call is enqueued.
     */
    override fun postComment(context: Context) {
        val model = getCommentDialogModel().getPostCommentModel()
        if (!model.commentMessage.isNullOrEmpty()
            && getLoginStatus(context, true)
        ) {
            getCommentDialogModel().commentMessage = ""
            RestClient.get()
                .postComment(
                    PrefsManager.with(context)
                        .getString(
                            "pref_access_token",
                            ""
                        ), model
                )
                .enqueue(PostCommentResolver(this, model, context, false, true))
        }
    }

    /**
     * Resets the comments list and the dialog model for a fresh load before requesting with
     * getModel.
     */
    override fun getCommentList(context: Context, isPagination: Boolean) {
        clearWhenNewData(isPagination, getCommentsLivedata())
        getCommentDialogModel().clearWhenNew(isPagination)
        RestClient.get().getComments(getCommentDialogModel().getModel)
            .enqueue(CommentListResolver(this, isPagination, context, context, false, false))
    }

    fun openCommentsDialog(activity: Activity, videoContentId: String) {
        // The dialog is built once per activity and reused afterwards, and it keeps this ViewModel
        // as its model.
        if (commentsDialog?.activity !== activity) {
            commentsDialog = CommentDialog(activity, this)
        }
        // Set before show so the dialog works with the chosen video.
        getCommentDialogModel().videoContentId = videoContentId
        // Throws NullPointerException if commentsDialog was not left holding a dialog to show.
        commentsDialog?.show() ?: throw NullPointerException()
    }

    /**
     * Only the for-you list is updated; the following list is left unchanged.
     */
    override fun onVideoLiked(contentId: String, liked: Boolean) {
        updateLikeStatus(homeRepository.forYouVideos.value, contentId, liked)
    }

    /**
     * Updates the poster on for-you videos and the matching entry among trending creators.
     */
    override fun onUserFollowed(userId: String, follow: Boolean) {
        updateFollowStatusFromVideo(homeRepository.forYouVideos.value, userId, follow)
        updateFollowStatus(homeRepository.trendingCreators.value, userId, follow)
    }

    /**
     * Only for-you items get the new comment count.
     */
    override fun onCommentCountUpdated(contentId: String, count: Int) {
        updateCommentsCount(getForyouLiveList().value, contentId, count)
    }

    override fun registerShareListener() {
        SharedListeners.addListener(this)
    }

    override fun unregisterShareListener() {
        SharedListeners.removeListener(this)
    }

    override fun onCleared() {
        // Pairs with the registration in init, so SharedListeners stops calling this view model
        // once it is cleared.
        unregisterShareListener()
        super.onCleared()
    }
}
