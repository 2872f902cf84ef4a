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
import com.dk.core.data.apimodels.comments.GetCommentDataModel
import com.dk.core.data.apimodels.comments.ModelPostComment
import com.dk.core.data.apimodels.constants.DataConstants
import com.dk.core.data.apimodels.notification.DataNotification
import com.dk.core.data.apimodels.notification.NotificationCountPojo
import com.dk.core.data.apimodels.user.ModelVideos
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PojoFollowingUsersData
import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.database.PrefsManager
import com.dk.core.interfaces.CommentDialogModel
import com.dk.core.interfaces.LikeFollowListener
import com.dk.core.network.NetworkCallback
import com.dk.core.network.RestClient
import com.dk.core.repos.SharedListeners
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.interfaces.ResetData
import com.dk.dalkhichdi.plugins.exoplayer.VideoPreLoadingService
import com.dk.dalkhichdi.ui.dialogs.comments.CommentDialog
import com.dk.dalkhichdi.ui.home.repositories.HomeRepository
import retrofit2.Call
import retrofit2.Response
import java.util.ArrayList

class HomeViewModel(application: Application) : HomeBaseViewModel(application), ResetData, CommentDialogModel,
    LikeFollowListener {

    var navigateToFirst: (() -> Unit)? = null

    var userUpdated: Boolean = false
    private var videoList: List<DataVideos>?= null
    var followingObservable = ObservableBoolean()
    /**
     * -1 is the starting value until a video id is assigned.
     */
    var lastvideoid: Int = -1
    var lastvideoFid: Int = -1

    var notificationCount = ObservableInt()
    var coverUrl = ObservableField<String>("")
    var uploadProgress = ObservableInt()

    private var videoList1: ArrayList<String> = ArrayList()


    lateinit var onFollowResponse: (Context, PostedBy, Boolean) -> Unit


    init {
        // The repository is assigned before the listener is registered, so any callback arriving
        // through SharedListeners already finds homeRepository set.
        repository = HomeRepository(application as MyApplication)
        registerShareListener()
        // A no-op default means invoking onFollowResponse before a screen assigns its own handler
        // never throws for an uninitialized lateinit property.
        onFollowResponse = { _, _, _ -> }
    }


    private val homeRepository: HomeRepository
        get() = repository as HomeRepository

    /**
     * Only the fourth setValues slot gets a drawable, the white back icon; every other slot is
     * null.
     */
    fun getToolbarModel(context: Context) = ToolbarModel()
        .setValues(
            null,
            null,
            null,
            ContextCompat.getDrawable(context, R.drawable.ic_back_white),
            null
        )

    fun getPublicHomeRepository(): HomeRepository {
        return repository as HomeRepository
    }

    fun getForyouLiveList(): MutableLiveData<MutableList<DataVideos>> {
        return homeRepository.getForYouVideos()
    }

    fun getFollowingLList(): MutableLiveData<MutableList<DataVideos>> {
        return homeRepository.getFollowingVideos()
    }

    fun getFollowingLiveList(): MutableLiveData<MutableList<PostedBy>> {
        return homeRepository.getTrendingCreators()
    }

    fun getEmptyView(context: Context, type: Int): EmptyViewData {
        // Type 2 selects the trending empty view; every other type uses the for-you model. The !!
        // throws if getEmptyViewData returns null.
        return if (type == 2) {
            getEmptyViewData(context, type, homeRepository.getEmptyTrending())!!
        } else {
            getEmptyViewData(context, type, homeRepository.getModelForYou().getEmptyViewData())!!
        }
    }

    fun updateForYouData(context: Context, force: Boolean, isPagination: Boolean) {
        // The for-you feed sets followingObservable to false, and the following feed sets it to
        // true.
        followingObservable.set(false)
        // A cached, non-empty list is re-posted without a network call unless force or pagination
        // is requested. postValue re-sends the same list instance so observers bind to it again.
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
            Log.d("FORYOU2","DETECTED")
        } else {
            getForyouData(context, isPagination)
            Log.d("FORYOU1","DETECTED")
        }
    }
    fun updateFollowingData(context: Context, force: Boolean, isPagination: Boolean) {
        followingObservable.set(true)
        if (getFollowingLList().value?.isNotEmpty() == true && !force && !isPagination) {
            getFollowingLList().postValue(getFollowingLList().value)
            Log.d("FOLLOW1","DETECTED")
        } else {
            getFollowingData(context, isPagination)
            Log.d("FOLLOW1","DETECTED")
        }
    }

    fun updateForYouDataPause(context: Context, force: Boolean, isPagination: Boolean) {
        followingObservable.set(false)
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            getForyouDataPause(context, isPagination)
        }
    }


    fun updateProfileVideosData(
        context: Context, userId: String, force: Boolean, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        followingObservable.set(false)
        // The same cache check as for the for-you feed applies here. A non-empty list from any
        // earlier feed is re-posted instead of loading this user's videos, unless force or
        // isPagination is set.
        if (getForyouLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getForyouLiveList().postValue(getForyouLiveList().value)
        } else {
            getUserIdByVideos(context, userId, isPagination, position, checkPageState)
        }
    }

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

    fun getSearchModel(): ModelSearch? {
        return homeRepository.getModelSearch()
    }

    fun setIntentData(intent: Intent?) {
        // The search scope is always set to "VideoContent". The search key is set only when the
        // intent carries extra_screen_nav, and it may be null if the intent lacks "searchKey".
        getSearchModel()!!.setSearchInModel("VideoContent")
        if (intent != null && intent.hasExtra("extra_screen_nav")) {
            getSearchModel()?.setSearchInModel("VideoContent")
            getSearchModel()?.setSearchKey(intent.getStringExtra("searchKey"))
        }
    }

    fun getNotificationCount(context: Context) {
        val or = getUserInfoLive().value?.id ?: ""

        RestClient.get()
            .getNotificationsCount(PrefsManager.with(context).getString("pref_access_token", ""))
            .enqueue(object : NetworkCallback<NotificationCountPojo>(context, false, false) {
                override fun onSuccess(call: Call<NotificationCountPojo>, response: Response<NotificationCountPojo>) {
                    super.onSuccess(call, response)
                    response.body()?.let { data ->
                        val data: NotificationCountPojo? = response.body()
                        if (data != null) {
                            val dataNotification: ArrayList<DataNotification>
                            val data1 = data.data
                            if (data1 == null)
                                dataNotification = ArrayList()
                            else {
                                dataNotification = data1
                            }
                            dataNotification.let {
                                for (notif in it) {
                                    // Each entry overwrites the count, so the last notification in
                                    // the reply decides the value. A null or empty data list
                                    // leaves the previous count in place.
                                    notificationCount.set(notif.cnt ?: 0)
                                }
                            }
                        }
                    }

                }
            })
    }

    fun getForYouModel(): ModelVideos {
        return homeRepository.getModelForYou()
    }

    private fun getForyouDataPause(context: Context, isPagination: Boolean) {
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            // The list is cleared before apiLoading is set and before the model is reset. Both
            // calls receive isPagination, so a next-page load keeps the existing items.
            clearWhenNewData(isPagination, getForyouLiveList())
            getForYouModel().getEmptyViewData().setApiLoading(true)
            getForYouModel().clearWhenNew(isPagination)
            RestClient.get().getForyouVideos(homeRepository.getForYouQueryMap())
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {

                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        // A reply without a body returns early, before navigateToFirst and before
                        // the list is updated, but onFinish still clears apiLoading.
                        val pojo = response.body() ?: return
                        // In this variant, navigateToFirst runs before the new page is added. In
                        // getForyouData, it runs after the list has been reassigned.
                        navigateToFirst?.invoke()

                        checkIfVideoPlaying()
                        if (pojo.getData() != null) {
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                            videoList = pojo.getData()
                            if(!videoList.isNullOrEmpty()){
                                for(video in videoList!!) {
                                    Log.d("Preloading",video.toString())
                                    // Only videos that have a dash URL are queued for preloading;
                                    // videos without one are left out of the list without error.
                                    video.getDashcontentUrl()?.let { videoList1.add(it) }
                                }
                            }
                            // The preload service starts only when the reply had a data list, and
                            // it receives just the URLs gathered from this page.
                            startPreLoadingService(context)
                        }
                        getForyouLiveList().value = getForyouLiveList().value
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        // An error shows the empty view but does not clear the list, so items from
                        // earlier pages stay in place.
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }




    private fun getForyouData(context: Context, isPagination: Boolean) {
        // apiLoading blocks a second request while one is in flight; it is set before enqueue and
        // cleared only in onFinish. When userUpdated is true, this call is skipped and the flag is
        // reset, so it suppresses exactly one fetch and the next call goes through.
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                // Playback is stopped before clearWhenNewData runs so that no video being removed
                // from the list is still playing when its item goes away.
                checkIfVideoPlaying()
            }
            clearWhenNewData(isPagination, getForyouLiveList())
            getForYouModel().getEmptyViewData().setApiLoading(true)
            getForYouModel().clearWhenNew(isPagination)
            RestClient.get().getForyouVideos(homeRepository.getForYouQueryMapNew(context))
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {

                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        checkIfVideoPlaying()
                        if (pojo.getData() != null) {
                            // The page advances only when the reply carries a data list. A null
                            // body returns early above, and a null list skips this block, so a
                            // failed page is requested again with the same page number.
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            // A page shorter than the requested limit marks the end of the feed.
                            // With limit 10, a reply of 7 videos sets done; a reply of exactly 10
                            // leaves more pages to load.
                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }
                        // addAll changed the list in place, which LiveData cannot see; assigning
                        // the same list back is what notifies observers. setValue must run on the
                        // main thread, where Retrofit's enqueue callbacks are delivered on
                        // Android.
                        getForyouLiveList().value = getForyouLiveList().value
                        navigateToFirst?.invoke()
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    private fun getFollowingData(context: Context, isPagination: Boolean) {
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            clearWhenNewData(isPagination, getForyouLiveList())
            getForYouModel().getEmptyViewData().setApiLoading(true)
            getForYouModel().clearWhenNew(isPagination)
            RestClient.get().getFollowingTabVideos(homeRepository.getForYouQueryMap())
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {

                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        checkIfVideoPlaying()
                        if (pojo.getData() != null) {
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }
                        getForyouLiveList().value = getForyouLiveList().value
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    /**
     * A null context starts no service, but the URL list is still cleared.
     */
    private fun startPreLoadingService(context: Context?) {
        Log.d("Preloading","Success")
        val serviceIntent = Intent(context, VideoPreLoadingService::class.java)
        Log.d("Preloading","Loaded")
        serviceIntent.putStringArrayListExtra("VIDEO_LIST", videoList1)
        context?.startService(serviceIntent)
        Log.d("Preloading","Service Started")
        // The URL list is emptied after each start, so the next batch of preload URLs begins empty
        // rather than repeating this batch.
        videoList1.clear()
    }


    private fun getForyouDataRefresh(context: Context, isPagination: Boolean) {
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            clearWhenNewData(isPagination, getForyouLiveList())
            getForYouModel().getEmptyViewData().setApiLoading(true)
            getForYouModel().clearWhenNew(isPagination)
            RestClient.get().getForyouVideos(homeRepository.getForYouQueryMap())
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {

                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        checkIfVideoPlaying()
                        if (pojo.getData() != null) {
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }
                        getForyouLiveList().value = getForyouLiveList().value

                        // navigateToFirst runs after the list has been reassigned, so observers
                        // already hold the new page when it is called.
                        navigateToFirst?.invoke()
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    private fun getUserIdByVideos(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            // When checkPageState is false, the model keeps whatever limit it had before.
            if (checkPageState) {
                // Round the limit up to the end of the page that holds the given position
                val limit = (position / 10 + 1) * 10
                getForYouModel().setLimit(limit)
            }
            RestClient.get().getUserIdByVideos(homeRepository.getUserVideoQueryMap(userId))
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {
                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        if (pojo.getData() != null) {
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }
                        getForyouLiveList().value = getForyouLiveList().value
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    private fun getUserIdByVideosLike(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                // Worked example of the rounding: position 23 gives (2 + 1) * 10 = 30, position 9
                // gives 10, and position 10 gives 20. Because setDone compares the reply size
                // against this limit, a reply shorter than the rounded value ends pagination.
                val limit = (position / 10 + 1) * 10
                getForYouModel().setLimit(limit)
            }
            RestClient.get().getUserIdByVideosLike(homeRepository.getUserVideoLikeQueryMap(userId))
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {
                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        if (pojo.getData() != null) {
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }
                        getForyouLiveList().value = getForyouLiveList().value
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    /**
     * This path fills the list from an already fetched profile reply instead of calling the
     * network. It neither checks nor sets apiLoading, and userUpdated has no effect here.
     */
    private fun getUserIdByVideosLikeFirst(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean, profileData: PojoVideos
    ) {

        if (profileData.getData() != null) {
            getForYouModel().setPage(getForYouModel().getPage() + 1)

            // The profile data is appended to whatever the for-you list already holds. Nothing
            // here clears the list first.
            getForyouLiveList()
                .value?.addAll(profileData.getData() ?: throw NullPointerException())

            getForYouModel().getEmptyViewData().setDone(
                profileData.getData()!!
                    .size < getForYouModel().getLimit()
            )

            getForyouLiveList().value = getForyouLiveList().value
            // Here a null list value counts as empty, and the empty view is shown.
            getForYouModel().getEmptyViewData().setShowEmpty(
                getForyouLiveList().value?.isEmpty() ?: true
            )


            // The same preload steps as the paused for-you fetch apply: dash URLs from this reply
            // are queued, then the service starts.
            videoList = profileData.getData()
            if(!videoList.isNullOrEmpty()){
                for(video in videoList!!) {
                    Log.d("Preloading",video.toString())
                    video.getDashcontentUrl()?.let { videoList1.add(it) }
                }
            }
            startPreLoadingService(context)

        }

    }

    private fun getUserIdByVideosPrivate(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                // Same rounding as above, so the first request covers the opened position;
                // position 45 gives a limit of 50.
                val limit = (position / 10 + 1) * 10
                getForYouModel().setLimit(limit)
            }
            RestClient.get().getUserIdByVideosPrivate(homeRepository.getUserVideoLikeQueryMap(userId))
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {
                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        if (pojo.getData() != null) {
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }
                        getForyouLiveList().value = getForyouLiveList().value
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    private fun getChallangeVideos(
        context: Context, userId: String, isPagination: Boolean, position: Int,
        checkPageState: Boolean
    ) {
        // The challenge id comes from the stored constants object. It is the empty string when no
        // constants are stored or the id is null, and that value is passed on as is.
        val getChallangeId: String = PrefsManager.with(context).getObject("pref_constants", DataConstants::class.java)
            ?.getChallange_id()?.toString() ?: ""
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                // Same rounding as above; position 0 gives a limit of 10.
                val limit = (position / 10 + 1) * 10
                getForYouModel().setLimit(limit)
            }
            RestClient.get().getChallangeIdByVideos(homeRepository.getChallangeVideoQueryMap(userId,getChallangeId))
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {
                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        if (pojo.getData() != null) {

                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }

                        getForyouLiveList().value = getForyouLiveList().value
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    /**
     * Throws NullPointerException when the for-you LiveData has no value yet, so every fetch path
     * that calls this needs the repository to have seeded that list first. Videos flagged to pause
     * are skipped here and left to their own pause handling.
     */
    private fun checkIfVideoPlaying(){
        for(videos in getForyouLiveList().value?: throw NullPointerException()){
            if(videos.getVideoPlaying() && !videos.getShouldPause()){
                videos.stopVideo(false)
            }
        }
    }

    private fun checkIfVideoPlayingFollowing(){
        for(videos in getFollowingLList().value?: throw NullPointerException()){
            if(videos.getVideoPlaying() && !videos.getShouldPause()){
                videos.stopVideo(false)
            }
        }
    }

    private fun searchData(context: Context, isPagination: Boolean, position: Int, checkPageState: Boolean) {
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                // Same rounding as above; position 19 gives a limit of 20.
                val limit = (position / 10 + 1) * 10
                getForYouModel().setLimit(limit)
            }
            RestClient.get().getDiscoverVideos(homeRepository.getDiscoverQueryData())
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {
                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        if (pojo.getData() != null) {
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }

                        getForyouLiveList().value = getForyouLiveList().value
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    private fun discoverData(context: Context, isPagination: Boolean, position: Int, checkPageState: Boolean) {
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            if (checkPageState) {
                // Same rounding as above; position 31 gives a limit of 40.
                val limit = (position / 10 + 1) * 10
                getForYouModel().setLimit(limit)
            }
            RestClient.get().getDiscoverVideos2(homeRepository.getDiscoverQueryData())
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {
                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        if (pojo.getData() != null) {
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }

                        getForyouLiveList().value = getForyouLiveList().value
                    }

                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    /**
     * This uses the same discover query as searchData; the userId parameter is not passed to the
     * request.
     */
    private fun searchDataUser(context: Context, userId: String, isPagination: Boolean) {
        if (!getForYouModel().getEmptyViewData().getApiLoading() && !userUpdated) {
            getForYouModel().getEmptyViewData().setShowLoader(!isPagination)
            if (!isPagination){
                checkIfVideoPlaying()
            }
            getForYouModel().clearWhenNew(isPagination)
            RestClient.get().getDiscoverVideos(homeRepository.getDiscoverQueryData())
                .enqueue(object : NetworkCallback<PojoVideos>(context, false, false) {
                    override fun onSuccess(call: Call<PojoVideos>, response: Response<PojoVideos>) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        if (pojo.getData() != null) {
                            getForYouModel().setPage(getForYouModel().getPage() + 1)
                            val data = pojo.getData()
                            getForyouLiveList()
                                .value?.addAll(data ?: throw NullPointerException())

                            getForYouModel().getEmptyViewData().setDone(
                                pojo.getData()!!
                                    .size < getForYouModel().getLimit()
                            )

                            getForyouLiveList().value = getForyouLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(
                                getForyouLiveList().value?.isEmpty() == true
                            )
                        }

                        getForyouLiveList().value = getForyouLiveList().value
                    }


                    override fun onError(call: Call<PojoVideos>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }

                    override fun onFinish() {
                        super.onFinish()
                        getForYouModel().getEmptyViewData().setApiLoading(false)
                    }
                })
        } else userUpdated = false
    }

    fun updateTrendingData(context: Context, force: Boolean, isPagination: Boolean) {
        followingObservable.set(true)
        // For trending, the cached creator list is re-posted when it is non-empty and neither
        // force nor isPagination is set. Otherwise the creators are fetched.
        if (getFollowingLiveList().value?.isNotEmpty() == true && !force && !isPagination) {
            getFollowingLiveList().postValue(getFollowingLiveList().value)
        } else {
            getFollowingTrendingData(context, isPagination)
        }

    }

    fun updateUploadProgress(intent: Intent) {
        val cover = intent.getStringExtra("extra_cover_pic")
        val progress = intent.getIntExtra("extra_progress", 0)
         // A missing or empty cover clears the cover and leaves the progress value unchanged.
         // Progress defaults to 0 when the extra is absent.
         if (cover.isNullOrEmpty()) {
             coverUrl.set("")
        } else {
             uploadProgress.set(progress)
             coverUrl.set(cover)
        }
    }

    private fun getFollowingTrendingData(context: Context, isPagination: Boolean) {
        // This fetch is gated by the trending empty-view done flag instead of apiLoading. Once
        // done is set, further calls do nothing except reset userUpdated.
        if (!homeRepository.getEmptyTrending().isDone() && !userUpdated) {
            homeRepository.getEmptyTrending().setShowLoader(true)
            clearWhenNewData(isPagination, getFollowingLiveList())
            RestClient.get().getFollowingVideos(homeRepository.getFollowingQueryData())
                .enqueue(object : NetworkCallback<PojoFollowingUsersData>(context, false, false) {

                    override fun onSuccess(
                        call: Call<PojoFollowingUsersData>, response: Response<PojoFollowingUsersData>
                    ) {
                        super.onSuccess(call, response)
                        val pojo = response.body() ?: return
                        if (pojo.getData() != null) {
                            // The repository stores the creator list. Reassigning the LiveData
                            // value on the next line then notifies observers of the stored data.
                            homeRepository.setTrendingCreatorsData(pojo.getData() ?: throw NullPointerException())
                            getFollowingLiveList().value = getFollowingLiveList().value
                            getForYouModel().getEmptyViewData().setShowEmpty(true)

                            // When the reply holds no creators, navigateToFirst is invoked.
                            if(getFollowingLiveList().value.isNullOrEmpty()){
                                navigateToFirst?.invoke()
                            }
                            else{
                                getForYouModel().getEmptyViewData().setShowEmpty(true)
                            }
                            getFollowingLiveList().value = getFollowingLiveList().value
                        }
                    }


                    override fun onError(call: Call<PojoFollowingUsersData>, msg: String) {
                        getForYouModel().getEmptyViewData().setShowEmpty(true)
                    }


                    // The trending loader and loading flag are cleared here after both success and
                    // error.
                    override fun onFinish() {
                        super.onFinish()
                        homeRepository.getEmptyTrending().setApiLoading(false)
                        homeRepository.getEmptyTrending().setShowLoader(false)
                    }
                })
        } else userUpdated = false
    }

    /**
     * The lists are cleared in place, so observers are not notified by the clears themselves.
     */
    override fun onDataReset() {
        getFollowingLiveList().value?.clear()
        getForyouLiveList().value?.clear()
        homeRepository.getUpdatedLiveData()
    }

    override fun getCommentDialogModel(): ModelPostComment {
        // The comment model is created on first use and stored in the repository, so later calls
        // return that same instance.
        homeRepository.setModelPostComments(homeRepository.getModelPostComments() ?: ModelPostComment())
        return homeRepository.getModelPostComments() ?: throw NullPointerException()
    }

    override fun getCommentsLivedata(): MutableLiveData<MutableList<DataComments>> {
        return homeRepository.getCommentsLiveData()
    }

    override fun postComment(context: Context) {
        val model = getCommentDialogModel().getPostCommentModel()
        // Nothing is sent when the message is null or empty, or when getLoginStatus returns false.
        if (!model.getCommentMessage().isNullOrEmpty()
            && getLoginStatus(context, true)
        ) {
            getCommentDialogModel().setCommentMessage("")
            RestClient.get()
                .postComment(
                    PrefsManager.with(context)
                        .getString(
                            "pref_access_token",
                            ""
                        ), model
                )
                .enqueue(object :
                    NetworkCallback<ModelPostComment>(context, false, true) {

                    override fun onSuccess(call: Call<ModelPostComment>, response: Response<ModelPostComment>) {
                        super.onSuccess(call, response)
                        // After a post, the comment list is reloaded from the first page because
                        // isPagination is false.
                        getCommentList(context, false)
                        // The comment count is changed only when getPatentComment is null; a
                        // comment posted with a getPatentComment value leaves the count alone.
                        if (model.getPatentComment() == null) {
                            getPublicHomeRepository().setCommentsCount(
                                model.getVideoContentId() ?: ""
                            )
                        }
                    }

                    override fun onError(call: Call<ModelPostComment>, msg: String) {
                        showErrorInfo(msg)
                    }
                })
        }
    }

    override fun getCommentList(context: Context, isPagination: Boolean) {
        clearWhenNewData(isPagination, getCommentsLivedata())
        getCommentDialogModel().clearWhenNew(isPagination)
        RestClient.get().getComments(getCommentDialogModel().getGetModel())
            .enqueue(object : NetworkCallback<GetCommentDataModel>(context, false, false) {

                override fun onSuccess(call: Call<GetCommentDataModel>, response: Response<GetCommentDataModel>) {
                    super.onSuccess(call, response)
                    val pojo = response.body() ?: return
                    // Comments are loaded as a single page: done is set after the first successful
                    // reply, whatever its size.
                    if (pojo.getData() != null) {
                        getCommentDialogModel().setPage(getCommentDialogModel().getPage() + 1)
                        getCommentDialogModel().getEmptyViewData()
                            .setDone(true)
                        val data0 = getCommentsLivedata().value
                        val data1 = pojo.getData()

                        // Items are appended only when both the current list and the reply list
                        // exist; otherwise the list is left as it was, but it is still reassigned
                        // below.
                        if (data0 != null && data1 != null) {
                            data0.addAll(data1)
                        }
                    }
                    getCommentsLivedata().value = getCommentsLivedata().value
                }
            })
    }

    fun openCommentsDialog(activity: Activity, videoContentId: String) {
        // The dialog is built once and reused afterwards, and it keeps this ViewModel as its
        // model.
        if (getCommentsDialog() == null) {
            setCommentsDialog(CommentDialog(activity, this))
        }
        // The video id is set before show, so the dialog works with the current video and not the
        // one from an earlier opening.
        getCommentDialogModel().setVideoContentId(videoContentId)
        // Throws NullPointerException if setCommentsDialog did not leave a dialog to show.
        getCommentsDialog()?.show() ?: throw NullPointerException()
    }

    override fun onVideoLiked(contentId: String, liked: Boolean) {
        updateLikeStatus(homeRepository.getForYouVideos().value, contentId, liked)
    }

    override fun onUserFollowed(userId: String, follow: Boolean) {
        // A follow change is applied to both the for-you videos and the trending creators, keeping
        // the two screens consistent.
        updateFollowStatusFromVideo(homeRepository.getForYouVideos().value, userId, follow)
        updateFollowStatus(homeRepository.getTrendingCreators().value, userId, follow)
    }

    override fun onCommentCountUpdated(contentId: String, count: Int) {
        updateCommentsCount(getForyouLiveList().value, contentId, count)
    }

    /**
     * This is called from init and paired with the removal in onCleared. Without that removal,
     * SharedListeners would keep a reference to a cleared ViewModel and keep sending it events.
     */
    override fun registerShareListener() {
        SharedListeners.addListener(this)
    }

    override fun unregisterShareListener() {
        SharedListeners.removeListener(this)
    }

    override fun onCleared() {
        // Unregistering runs before super.onCleared, so no shared event reaches this ViewModel
        // once clearing begins.
        unregisterShareListener()
        super.onCleared()
    }
}
