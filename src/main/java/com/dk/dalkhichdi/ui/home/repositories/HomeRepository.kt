/*
 * Builds query-parameter maps for video feed, following, discover and search requests, and holds
 * the LiveData lists that their results fill. Paging comes from the shared modelForYou, so its
 * limit and page must be set before a builder is called. Several builders also write the current
 * user's id into it. The search builders read modelSearch, which is created on first access.
 */
package com.dk.dalkhichdi.ui.home.repositories

import android.content.Context
import android.provider.Settings

import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.ModelSearch
import com.dk.core.data.apimodels.comments.DataComments
import com.dk.core.data.apimodels.comments.ModelPostComment
import com.dk.core.data.apimodels.user.ModelVideos
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.network.QueryMapBuilder
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.UserRepository

class HomeRepository(application: MyApplication) : UserRepository(application) {
    var forYouVideos = MutableLiveData<MutableList<DataVideos>>(ArrayList())
    var followingVideos = MutableLiveData<MutableList<DataVideos>>(ArrayList())
    var trendingCreators = MutableLiveData<MutableList<PostedBy>>(ArrayList())
    var emptyTrending = EmptyViewData()
    var commentsLiveData = MutableLiveData<MutableList<DataComments>>(ArrayList())
    var modelPostComments: ModelPostComment? = null
    /**
     * Paging state shared by the feed, challenge, discover and getSearchQuery builders. Changing
     * its page changes what each of them sends next.
     */
    var modelForYou: ModelVideos = ModelVideos()

    /**
     * Read from secure settings once, on first use, then reused by getForYouQueryMap. It can be
     * null.
     */
    private val deviceId: String? by lazy {
        Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
    }

    var videoList = MutableLiveData<MutableList<DataVideos>>(ArrayList())

    /**
     * The getter replaces a null field with a new ModelSearch, so the safe calls in the search
     * builders always reach a model.
     */
    var modelSearch: ModelSearch? = null
        get() {
            if (field == null)
                field = ModelSearch()
            return field
        }

    fun getForYouQueryMap():HashMap<String,Any>{
        modelForYou.userId = getUserLive().value?.userId
        return QueryMapBuilder.Builder()
            .add("user_id",modelForYou.userId)
            .add("limit",modelForYou.limit)
            .add("current_page",modelForYou.page)
            .add("device_id",deviceId)
            .build()
            .map

    }
    /**
     * Unlike getForYouQueryMap, this reads ANDROID_ID from the given context on every call instead
     * of using the cached deviceId.
     */
    fun getForYouQueryMapNew(context:Context):HashMap<String,Any>{
        val id: String =
            Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
        modelForYou.userId = getUserLive().value?.userId

        return QueryMapBuilder.Builder()
            .add("user_id",modelForYou.userId)
            .add("limit",modelForYou.limit)
            .add("current_page",modelForYou.page)
            .add("device_id",id)
            .build()
            .map

    }

    /**
     * Sends postedById as user_id, so the request names that poster. The current user's id is
     * stored in modelForYou but is not sent.
     */
    fun getUserVideoQueryMap(postedById:String):HashMap<String,Any>{
        modelForYou.userId = getUserLive().value?.userId
        return QueryMapBuilder.Builder()
            .add("user_id",postedById
                )
            .add("limit",modelForYou.limit)
            .add("current_page",modelForYou.page)
            .build()
            .map

    }
    fun getUserVideoLikeQueryMap(postedById:String):HashMap<String,Any>{
        modelForYou.userId = getUserLive().value?.userId
        return QueryMapBuilder.Builder()
            .add("user_id",getUserLive().value?.userId
            )
            .add("limit",modelForYou.limit)
            .add("current_page",modelForYou.page)
            .build()
            .map

    }

    /**
     * Adds challange_id to the current user's id and the shared paging values.
     */
    fun getChallangeVideoQueryMap(postedById:String,challange_id:String):HashMap<String,Any>{
        modelForYou.userId = getUserLive().value?.userId
        return QueryMapBuilder.Builder()
            .add("user_id",getUserLive().value?.userId
            )
            .add("limit",modelForYou.limit)
            .add("current_page",modelForYou.page)
            .add("challange_id",challange_id)
            .build()
            .map

    }

    /**
     * Sends only the current user's id, with no paging values.
     */
    fun getFollowingQueryData(): HashMap<String, Any> {
        return QueryMapBuilder.Builder()
            .add("user_id",getUserLive().value?.userId)
            .build()
            .map
    }

    fun getDiscoverQueryData(): HashMap<String, Any> {
        return QueryMapBuilder.Builder()
            .add("user_id",getUserLive().value?.userId)
            .add("limit",modelForYou.limit)
            .add("current_page",modelForYou.page)
            .add("search_key",modelSearch?.searchKey)
            .build()
            .map
    }
    /**
     * Sends no user id: only paging, the model to search in and the search key.
     */
    fun getSearchQuery(): HashMap<String, Any> {
        return QueryMapBuilder.Builder()
            .add("current_page",modelForYou.page)
            .add("limit",modelForYou.limit)
            .add("search_in_model",modelSearch?.searchInModel)
            .add("search_key",modelSearch?.searchKey)
            .build()
            .map
    }

    /**
     * Sends only the search key, with no paging or user id.
     */
    fun getUserSearchQuery(): HashMap<String, Any> {
        return QueryMapBuilder.Builder()
            .add("search_key",modelSearch?.searchKey)
            .build()
            .map
    }
}
