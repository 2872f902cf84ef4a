/*
 * Backs a two-tab follow screen, where type 4 is the following list and type 5 the followers list,
 * for either the signed-in user or another user passed as JSON in the intent. setOtherProfile must
 * run before loading, because it writes the user id and toolbar title into the repository's
 * ModelFollow objects. getFollowData either re-posts the cached LiveData list or fetches a page
 * through updateFollowData. Follow actions flip PostedBy.followed before the request, and
 * onFollowResponse drops the row or reverts the flag. The instance registers with SharedListeners
 * at init and unregisters in onCleared, so follow changes elsewhere reach these lists.
 */
package com.dk.dalkhichdi.ui.follow

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.ToolbarModel
import com.dk.core.data.apimodels.PojoCommon
import com.dk.core.data.apimodels.follow.ModelFollow
import com.dk.core.data.apimodels.follow.PojoFollow
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.user.FollowUserModel
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.database.PrefsManager
import com.dk.core.interfaces.LikeFollowListener
import com.dk.core.network.APIError
import com.dk.core.network.RestClient
import com.dk.core.network.ResponseResolver
import com.dk.core.repos.SharedListeners
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.UserRepository
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel
import com.dk.dalkhichdi.uimodels.FragmentModel
import com.google.gson.Gson

class FollowViewModel(application: Application) : HomeBaseViewModel(application), LikeFollowListener {
    /**
     * Read by followUser and onFollowResponse to pick the list; the default 0 falls through to the
     * following list in getCurrentListData.
     */
    var type: Int = 0
    var ownProfile = false
    override var repository: UserRepository = FollowRepository(application as MyApplication)
    /**
     * Shared completion handler for both the follow call and removeFollower, so either action
     * updates rows the same way.
     */
    private lateinit var onFollowResponse: (Context, PostedBy, Boolean) -> Unit

    init {
        registerShareListener()

        onFollowResponse = { context, postedBy, success ->
            if (success) {
                if (ownProfile) {
                    // On the own profile a successful unfollow or removal drops the row, since the
                    // user no longer belongs in that list.
                    getCurrentListData(type).value?.remove(postedBy)
                    getCurrentFollowModel(type).emptyViewData.showEmpty = getCurrentListData(type).value?.isEmpty()
                    // Removing an item does not notify observers, so the same list is reassigned
                    // to fire the LiveData.
                    getCurrentListData(type).value = getCurrentListData(type).value
                } else {
                    postedBy.notifyChange()
                }
            } else {
                // Failure undoes the optimistic toggle made before the request.
                postedBy.followed = !postedBy.followed
                postedBy.notifyChange()
            }
        }
    }

    private val followRepository: FollowRepository
        get() = repository as FollowRepository

    // Type 4 is the following list, type 5 the followers list
    fun getFollowEmptyData(type: Int): EmptyViewData? {
        // Any other type returns null, so callers must handle a missing empty view.
        return when (type) {
            4 -> {
                followRepository.modelFollowing.emptyViewData
            }
            5 -> {
                followRepository.modelFollowers.emptyViewData
            }
            else -> {
                null
            }
        }
    }

    fun getToolbarModel(context: Context): ToolbarModel {
        return followRepository.toolbarModel.setValues(null,
                ContextCompat.getColor(context, R.color.white), null,
                ContextCompat.getDrawable(context, R.drawable.ic_back_white), null)
    }

    fun setOtherProfile(intent: Intent) {
        // Without the extra this is the signed-in user's profile; ids then come from userInfoLive
        // and stay null if it holds no User.
        ownProfile = !intent.hasExtra("extra_other_user")
        if (ownProfile) {
            followRepository.modelFollowing.userId = (userInfoLive.value as? User)?.id
            followRepository.modelFollowers.userId = (userInfoLive.value as? User)?.id
            followRepository.toolbarModel.toolbarText = (userInfoLive.value as? User)?.name
        } else {
            val user = Gson().fromJson(intent.getStringExtra("extra_other_user"), User::class.java)
            followRepository.toolbarModel.toolbarText = user.name
            followRepository.modelFollowing.userId = user.id
            followRepository.modelFollowers.userId = user.id
        }
    }

    fun getFragment(context: Context): List<FragmentModel> {
        // Fragments are built once per repository, so later calls reuse the same two tabs.
        if (followRepository.fragmentModelList.isNotEmpty()) {
            return followRepository.fragmentModelList
        }

        var bundle = Bundle()
        bundle.putInt("extra_fragment_type", 4)
        var fragment = FollowerFragment()
        fragment.arguments = bundle
        followRepository.fragmentModelList.add(FragmentModel(fragment, context.getString(R.string.following)))

        bundle = Bundle()
        bundle.putInt("extra_fragment_type", 5)
        fragment = FollowerFragment()
        fragment.arguments = bundle
        followRepository.fragmentModelList.add(FragmentModel(fragment, context.getString(R.string.followers)))

        return followRepository.fragmentModelList
    }

    fun getFollowData(type: Int, context: Context, isForce: Boolean, isPagination: Boolean) {
        // A non-forced, non-paged request with cached rows only re-posts the list so observers
        // redraw without a network call; the !! throws if the LiveData holds null.
        if (!isForce && !isPagination && getCurrentListData(type).value!!.isNotEmpty()) {
            getCurrentListData(type).postValue(getCurrentListData(type).value)
            return
        }
        updateFollowData(getCurrentFollowModel(type), getCurrentListData(type), context, isPagination)
    }

    private fun getCurrentFollowModel(type: Int): ModelFollow {
        return if (type == 5) {
            followRepository.modelFollowers
        } else {
            followRepository.modelFollowing
        }
    }

    fun getCurrentListData(type: Int): MutableLiveData<MutableList<PostedBy>> {
        return if (type == 5) {
            followRepository.followerList
        } else {
            followRepository.followingList
        }
    }

    private fun updateFollowData(modelFollow: ModelFollow, list: MutableLiveData<MutableList<PostedBy>>, context: Context, isPagination: Boolean) {
        // A fresh load resets both the list and the model's paging before the request.
        clearWhenNewData(isPagination, list)
        modelFollow.clearWhenNew(isPagination)

        // An empty stored token is sent as null.
        val access_token = PrefsManager.with(context).getString("pref_access_token", "")
        val call = RestClient.get()
                .getFollowers(if (access_token.isEmpty()) null else access_token,
                        modelFollow.getQueryMapForGet())

        call.enqueue(object : ResponseResolver<PojoFollow>(context, false, true) {
            override fun success(pojoFollow: PojoFollow?) {
                modelFollow.emptyViewData.showLoader = false
                // With no userDetails the list and page counter stay as they were, and only the
                // loader is hidden.
                if (pojoFollow?.userDetails == null) {
                    return
                }
                // Clearing here, not before the call, keeps old rows visible until new data
                // arrives.
                if (!isPagination) {
                    list.value?.clear()
                }

                // Fewer rows than the limit marks the end: with limit 20, a page of 12 sets isDone
                // true. If both followers and followings are present, the second assignment
                // decides isDone.
                pojoFollow.userDetails?.followers?.let {
                    list.value?.addAll(it)
                    modelFollow.emptyViewData.isDone = it.size < modelFollow.limit
                }
                pojoFollow.userDetails?.followings?.let {
                    list.value?.addAll(it)
                    modelFollow.emptyViewData.isDone = it.size < modelFollow.limit
                }

                // The page advances only on success, so a failed page is requested again.
                modelFollow.current_page += 1
                modelFollow.emptyViewData.showEmpty = list.value?.isEmpty()
                list.value = list.value
            }

            override fun failure(error: APIError) {
                // isDone stays false after a failure so the next scroll can retry.
                modelFollow.emptyViewData.isDone = false
                modelFollow.emptyViewData.showLoader = false
                modelFollow.emptyViewData.showEmpty = list.value?.isEmpty()
            }
        })
    }

    fun followUser(context: Context, postedBy: PostedBy) {
        // Non-logged-in users get no request.
        if (!getLoginStatus(context, true)) {
            return
        }

        // On the own profile every action is a removal: the following tab unfollows, and the
        // followers tab removes the follower.
        if (ownProfile) {
            postedBy.followed = false
            if (type == 4) {
                followUser(context, postedBy, onFollowResponse)
            } else {
                removeFollower(context, postedBy)
            }
        } else {
            // On another user's profile the own row is skipped, and the flag is toggled and
            // notified before the request so the button changes at once.
            if (postedBy._id != (userInfoLive.value as? User)?.id) {
                postedBy.followed = !postedBy.followed
                postedBy.notifyChange()
                followUser(context, postedBy, onFollowResponse)
            }
        }
    }

    private fun removeFollower(context: Context, postedBy: PostedBy) {
        // resPending blocks a second request for the same row while one is in flight.
        if (postedBy.resPending) {
            return
        }
        if (postedBy._id == (userInfoLive.value as? User)?.id) {
            return
        }

        postedBy.resPending = true
        val followUserModel = FollowUserModel()
        // The request carries user_id, while the self check above compares _id.
        followUserModel.userId = postedBy.user_id
        val call = RestClient.get()
                .removeFollower(PrefsManager.with(context).getString("pref_access_token", ""),
                        followUserModel)

        call.enqueue(object : ResponseResolver<PojoCommon>(context, false, true) {
            override fun success(pojoCommon: PojoCommon?) {
                postedBy.resPending = false
                onFollowResponse(context, postedBy, true)
            }

            override fun failure(error: APIError) {
                postedBy.resPending = false
                onFollowResponse(context, postedBy, false)
            }
        })
    }

    override fun onUserFollowed(userId: String, follow: Boolean) {
        if (ownProfile) {
            // In the own profile the following list is emptied when it does not already show the
            // change (an unfollow from this list has removed its row), so the next non-forced
            // getFollowData fetches it again instead of reusing the cache.
            if (getCurrentListData(4).value?.any { it._id == userId } != follow) getCurrentListData(4).value?.clear()
        } else {
            // Another profile's lists keep their rows and only update the follow flag of the
            // matching user in both tabs.
            updateFollowStatus(getCurrentListData(4).value, userId, follow)
            updateFollowStatus(getCurrentListData(5).value, userId, follow)
        }
    }

    /**
     * Likes and comment counts do not appear on this screen, so these callbacks do nothing.
     */
    override fun onVideoLiked(contentId: String, liked: Boolean) {
    }

    override fun onCommentCountUpdated(contentId: String, count: Int) {
    }

    override fun registerShareListener() {
        // Called from init so follow changes from other screens reach this instance for its whole
        // life.
        SharedListeners.addListener(this)
    }

    override fun unregisterShareListener() {
        SharedListeners.removeListener(this)
    }

    override fun onCleared() {
        // Unregistering stops SharedListeners from keeping and calling this cleared ViewModel.
        unregisterShareListener()
        super.onCleared()
    }
}
