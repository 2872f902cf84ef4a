/*
 * Backs the profile screens: it loads three paged video lists (posted, liked and private) for
 * either the signed-in user or another user, and handles profile edits, picture upload, follow,
 * block and video deletion. Each list is a LiveData paired with a ModelVideos paging model, both
 * held by the ProfileRepository created in init. getUpdatedData decides whether to call the
 * network or repost the cached list; the success callbacks mutate the held list in place, advance
 * the page and post the same list back. The ownProfile flag chooses between userInfoLive and the
 * repository's otherUserProfile, so callers set it before loading. Edits are routed by matching
 * currentEditTitle against string resources.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.dk.core.MyApplication
import com.dk.core.data.apimodels.PojoCommon
import com.dk.core.data.apimodels.loginsignup.PojoSignup
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.user.DeleteUserVidModel
import com.dk.core.data.apimodels.user.ModelVideos
import com.dk.core.data.apimodels.user.UpdateUserModel
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.database.PrefsManager
import com.dk.core.interfaces.LikeFollowListener
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.plugins.CommonFunctions
import com.dk.core.plugins.GetSampledImage
import com.dk.core.plugins.ImagePickerClass
import com.dk.core.plugins.RequestPermissionInterface
import com.dk.core.plugins.RequestPermissions
import com.dk.core.repos.SharedListeners
import com.dk.core.repos.remote.OnActionDone
import com.dk.core.repos.remote.SpacesFileRepository
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.core.utils.customviews.loader.LoaderView
import com.dk.core.utils.customviews.loader.LoadingBox
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.interfaces.ResetData
import com.dk.dalkhichdi.plugins.exoplayer.VideoPreLoadingService
import com.dk.dalkhichdi.ui.home.HomeActivity
import com.dk.dalkhichdi.ui.home.repositories.ProfileRepository
import com.dk.dalkhichdi.uimodels.FragmentModel
import com.google.gson.Gson
import java.io.File

class ProfileViewmodel(application: Application) :
    HomeBaseViewModel(application), OnActionDone, ResetData, LikeFollowListener {



    private var videoList: List<DataVideos>? = null
    /**
     * Reused across calls: it is passed into getEmptyViewData and then replaced by whatever that
     * call returns.
     */
    private var emptyProfileData = EmptyViewData()
    /**
     * Holds the heading of the field being edited, and saveProfile, updateData, getHelperText and
     * updateProfile branch on it by comparing it with string resources; injectOtherProfileData
     * also stores the other user's name here.
     */
    var currentEditTitle = ObservableField("")
    /**
     * Text of the edit field; saveProfile trims it before sending and updateData fills it from the
     * user.
     */
    var editDataValue = ObservableField("")
    /**
     * True means the loaders and follow handlers act on userInfoLive, false means on the
     * repository's otherUserProfile; callbacks read it when they run, not when the request was
     * made.
     */
    var ownProfile = true
        /**
         * The repository must be assigned before anything calls getProfileRepository, whose cast
         * relies on it being a ProfileRepository; registering here lets SharedListeners deliver
         * like, follow and comment events to this object.
         */
        init {
            repository = ProfileRepository(getApplication())
            registerShareListener()
        }

    /**
     * Unchecked cast of the inherited repository field; it holds only because init stores a
     * ProfileRepository there.
     */
    fun getProfileRepository() = repository as ProfileRepository


    /**
     * Only the own profile with a null or empty user id gets the login prompt; another user's
     * profile always gets the type 5 empty view, built on top of the previous emptyProfileData.
     */
    fun getEmptyViewForProfile(context: Context, user: User?): EmptyViewData {
        return if (user?.id.isNullOrEmpty() && ownProfile) {
            getLoginEmptyViewData(context, null)!!
        } else {
            emptyProfileData =
                getEmptyViewData(context, type = 5, emptyViewData = emptyProfileData)!!
            emptyProfileData

        }

    }


    /**
     * Own and other profiles show different tab sets, both supplied by the repository.
     */
    fun getFragmentModel(isOwn: Boolean): List<FragmentModel> {
        return if (isOwn) {
            getProfileRepository().getOwnProfileFragModel()
        } else {
            getProfileRepository().getOtherProfileFragmentModel()
        }
    }

    /**
     * Tab type codes used throughout: 1 posted videos, 2 favourites, 3 private; any other code
     * gives null.
     */
    fun getAllVideosMutableData(type: Int): MutableLiveData<List<DataVideos>>? {
        return when (type) {
            1 -> getProfileRepository().allVideosLiveData as MutableLiveData<List<DataVideos>>
            2 -> getProfileRepository().favoriteLiveData as MutableLiveData<List<DataVideos>>
            3 -> getProfileRepository().allPrivateVideos as MutableLiveData<List<DataVideos>>
            else -> null
        }

    }

    /**
     * Same type codes as getAllVideosMutableData, returning the paging model that carries page,
     * limit and the tab's EmptyViewData.
     */
    fun getCurrentModel(type: Int): ModelVideos? {
        return when (type) {
            1 -> getProfileRepository().allVideosModel
            2 -> getProfileRepository().favoriteVideosModel
            3 -> getProfileRepository().privateVideosModel
            else -> null
        }

    }

    // Reposts the cached list unless a reload is forced, the list is empty or the next page is requested.
    fun getUpdatedData(context: Context, type: Int, isForce: Boolean, isPagination: Boolean) {
        when (type) {
            1 -> {
                // The value!! requires the LiveData to already hold a list. Example: isForce
                // false, isPagination false and 10 cached items means no request; the same list is
                // reposted so observers redraw it.
                if (isForce || getProfileRepository().allVideosLiveData.value!!.isEmpty() || isPagination) {
                    getAllVideos(context, isPagination)
                } else {
                    getProfileRepository().allVideosLiveData.postValue(getProfileRepository().allVideosLiveData.value)
                }
            }
            2 -> {
                if (isForce || getProfileRepository().favoriteLiveData.value!!.isEmpty() || isPagination) {
                    getFavoriteVideos(context, isPagination)
                } else {
                    getProfileRepository().favoriteLiveData.postValue(getProfileRepository().favoriteLiveData.value)
                }
            }
            3 -> {
                if (isForce || getProfileRepository().privateLiveData.value!!.isEmpty() || isPagination) {
                    getPrivateVideos(context, isPagination)
                } else {
                    getProfileRepository().allPrivateVideos.postValue(
                        getProfileRepository().allPrivateVideos.value
                    )
                }
            }

        }

    }

    /**
     * Sets the paging model's user id from whichever profile is shown, then calls the own or the
     * other-user endpoint; both callbacks do the same work on the response.
     */
    private fun getAllVideos(context: Context, isPagination: Boolean) {
        getProfileRepository().allVideosModel.userId =
            if (ownProfile) userInfoLive.value?.id else getProfileRepository().otherUserProfile.id
        // Both reset calls receive isPagination, so the paging model and the held list are
        // prepared differently for a fresh load and a next-page load before the request body is
        // built from the model.
        getProfileRepository().allVideosModel.clearWhenNew(isPagination)
        clearWhenNewData(isPagination, getProfileRepository().allVideosLiveData)
        // An empty stored token is passed as null rather than as an empty string.
        val token = PrefsManager.with(context).getString("pref_access_token", "")
        if (ownProfile) {
            RestClient.get().getUserAllVideos(
                if (token.isEmpty()) null else token,
                getProfileRepository().allVideosModel.getAllVideosData() as HashMap<String, Any>
            ).enqueue(object : ResponseResolver<PojoSignup>(context, false, true) {
                // The loader flag is switched off before the body is checked, so it also stops
                // when userDetails is null.
                override fun success(t: PojoSignup?) {
                    getProfileRepository().allVideosModel.emptyViewData.showLoader = false
                    if (t?.userDetails != null) {
                        // A fresh load replaces the list, while a paginated load appends to what
                        // is already shown.
                        if (!isPagination) {
                            getProfileRepository().allVideosLiveData.value?.clear()
                        }
                        // The response also refreshes the profile header data of whichever user is
                        // shown.
                        if (ownProfile) userInfoLive.value?.updateFollowingData(t.userDetails!!) else getProfileRepository().otherUserProfile.updateOtherProfileData(
                            t.userDetails!!
                        )
                        // Posted videos end only when a page comes back empty, e.g. a page of 0
                        // items sets isDone; size!! throws if videosPosted is null.
                        getProfileRepository().allVideosModel.emptyViewData.isDone =
                            t.userDetails?.videosPosted?.size!! == 0

                        // The list is mutated in place and the same instance is posted below, so
                        // observers are notified without a new list being created.
                        getProfileRepository().allVideosLiveData.value?.addAll(
                            t.userDetails?.videosPosted ?: throw NullPointerException()
                        )
                        // showEmpty looks at the accumulated list, not this page: a second page of
                        // 0 items after 10 earlier ones leaves showEmpty false.
                        getProfileRepository().allVideosModel.emptyViewData.showEmpty =
                            !(getProfileRepository().allVideosLiveData.value?.isNotEmpty() ?: false)
                        // The page advances only on a successful response with userDetails, so a
                        // failed request leaves the page unchanged and a retry asks for the same
                        // page.
                        getProfileRepository().allVideosModel.page++
                        getProfileRepository().allVideosLiveData.postValue(getProfileRepository().allVideosLiveData.value)
                    }

                }

                // isDone is reset to false so the list can still ask for more after an error.
                override fun failure(error: APIError) {
                    getProfileRepository().allVideosModel.emptyViewData.showLoader = false
                    getProfileRepository().allVideosModel.emptyViewData.isDone = false
                }
            })
        } else {
            // Other-user variant of the request; its callback repeats the own-profile handling.
            RestClient.get().getUserAllVideosOTH(
                if (token.isEmpty()) null else token,
                getProfileRepository().allVideosModel.getAllVideosData() as HashMap<String, Any>
            ).enqueue(object : ResponseResolver<PojoSignup>(context, false, true) {
                override fun success(t: PojoSignup?) {
                    getProfileRepository().allVideosModel.emptyViewData.showLoader = false
                    if (t?.userDetails != null) {
                        if (!isPagination) {
                            getProfileRepository().allVideosLiveData.value?.clear()
                        }
                        if (ownProfile) userInfoLive.value?.updateFollowingData(t.userDetails!!) else getProfileRepository().otherUserProfile.updateOtherProfileData(
                            t.userDetails!!
                        )
                        getProfileRepository().allVideosModel.emptyViewData.isDone =
                            t.userDetails?.videosPosted?.size!! == 0

                        getProfileRepository().allVideosLiveData.value?.addAll(
                            t.userDetails?.videosPosted ?: throw NullPointerException()
                        )
                        getProfileRepository().allVideosModel.emptyViewData.showEmpty =
                            !(getProfileRepository().allVideosLiveData.value?.isNotEmpty() ?: false)
                        getProfileRepository().allVideosModel.page++
                        getProfileRepository().allVideosLiveData.postValue(getProfileRepository().allVideosLiveData.value)
                    }

                }

                override fun failure(error: APIError) {
                    getProfileRepository().allVideosModel.emptyViewData.showLoader = false
                    getProfileRepository().allVideosModel.emptyViewData.isDone = false
                }
            })
        }

    }

    /**
     * Hands the collected preloadUrls to VideoPreLoadingService and then empties them; with a null
     * context no service starts but the list is still cleared.
     */
    private fun startPreLoadingService(context: Context?) {
        Log.d("Preloading", "Success")
        val serviceIntent = Intent(context, VideoPreLoadingService::class.java)
        Log.d("Preloading", "Loaded")
        serviceIntent.putStringArrayListExtra("VIDEO_LIST", preloadUrls)
        context?.startService(serviceIntent)
        Log.d("Preloading", "Service Started")
        preloadUrls.clear()

    }

    /**
     * Favourites for the shown user; unlike posted videos, the end is detected when a page is
     * shorter than the model's limit.
     */
    private fun getFavoriteVideos(context: Context, isPagination: Boolean) {
        getProfileRepository().favoriteVideosModel.userId =
            if (ownProfile) userInfoLive.value?.id else getProfileRepository().otherUserProfile.id
        getProfileRepository().favoriteVideosModel.clearWhenNew(isPagination)
        clearWhenNewData(isPagination, getProfileRepository().favoriteLiveData)
        val token = PrefsManager.with(context).getString("pref_access_token", "")
        RestClient.get().getFavoriteVideos(
            if (token.isEmpty()) null else token,
            getProfileRepository().favoriteVideosModel.getAllVideosData() as HashMap<String, Any>
        ).enqueue(object : ResponseResolver<PojoSignup>(context, false, true) {
            override fun success(t: PojoSignup?) {
                getProfileRepository().favoriteVideosModel.emptyViewData.showLoader = false
                if (t?.userDetails != null) {
                    if (!isPagination) {
                        getProfileRepository().favoriteLiveData.value?.clear()
                    }
                    // Example: limit 10 and 7 liked videos returned sets isDone to true; exactly
                    // 10 keeps pagination open. size!! throws if videosLiked is null.
                    getProfileRepository().favoriteVideosModel.emptyViewData.isDone =
                        t.userDetails?.videosLiked?.size!! < getProfileRepository().favoriteVideosModel.limit
                    getProfileRepository().favoriteLiveData.value?.addAll(
                        t.userDetails?.videosLiked ?: throw NullPointerException()
                    )
                    getProfileRepository().favoriteVideosModel.emptyViewData.showEmpty =
                        !(getProfileRepository().favoriteLiveData.value?.isNotEmpty() ?: false)
                    getProfileRepository().favoriteVideosModel.page++
                    getProfileRepository().favoriteLiveData.postValue(getProfileRepository().favoriteLiveData.value)
                }

            }

            override fun failure(error: APIError) {
                getProfileRepository().favoriteVideosModel.emptyViewData.showLoader = false
                getProfileRepository().favoriteVideosModel.emptyViewData.isDone = false
            }

        })
    }

    /**
     * Private videos set no user id on the model and send the stored token as is, even when it is
     * empty.
     */
    private fun getPrivateVideos(context: Context, isPagination: Boolean) {

        clearWhenNewData(isPagination, getProfileRepository().privateLiveData)
        getProfileRepository().privateVideosModel.clearWhenNew(isPagination)

        RestClient.get().getPrivateUsers(
            PrefsManager.with(context).getString("pref_access_token", ""),
            getProfileRepository().privateVideosModel.getAllVideosData() as HashMap<String, Any>
        ).enqueue(object :
            ResponseResolver<PojoSignup>(context, false, true) {
            override fun success(t: PojoSignup?) {
                getProfileRepository().privateVideosModel.emptyViewData.showLoader = false
                if (t?.userDetails != null) {
                    if (!isPagination) {
                        getProfileRepository().privateLiveData.value?.clear()
                    }
                    getProfileRepository().privateVideosModel.emptyViewData.isDone =
                        t.userDetails?.videosPrivate?.size!! < getProfileRepository().privateVideosModel.limit

                    getProfileRepository().privateLiveData.value?.addAll(
                        t.userDetails?.videosPrivate ?: throw NullPointerException()
                    )
                    getProfileRepository().privateVideosModel.page++
                    getProfileRepository().privateLiveData.postValue(getProfileRepository().privateLiveData.value)

                }
                // Drafts are requested after every successful response, even when userDetails is
                // null; the id!! requires a signed-in user.
                getProfileRepository().getDraftVideosForUser(userInfoLive.value?.id!!)
                // showEmpty is computed after the drafts call and outside the userDetails check,
                // so it reflects the list even when no new page was added.
                getProfileRepository().privateVideosModel.emptyViewData.showEmpty =
                    !(getProfileRepository().privateLiveData.value?.isNotEmpty() ?: false)
            }

            override fun failure(error: APIError) {
                getProfileRepository().privateVideosModel.emptyViewData.showLoader = false
                getProfileRepository().privateVideosModel.emptyViewData.isDone = false
            }

        })
    }

    /**
     * Empties the three lists in place without posting them, so observers see the change only on
     * the next post; the own tab list is cleared through a mutable cast.
     */
    fun clearFragmenttabs() {
        getProfileRepository().allVideosLiveData.value?.clear()
        getProfileRepository().favoriteLiveData.value?.clear()
        getProfileRepository().privateLiveData.value?.clear()
        (getProfileRepository().getOwnProfileFragModel() as MutableList<FragmentModel>).clear()
    }

    /**
     * The tab's message is rewritten on each call, and the returned object is the same
     * EmptyViewData that the loaders update.
     */
    fun getEmptyDataViews(context: Context, type: Int): EmptyViewData? {

        return when (type) {
            1 -> {
                getProfileRepository().allVideosModel.emptyViewData.message =
                    context.getString(R.string.no_videos_found)
                getProfileRepository().allVideosModel.emptyViewData
            }
            2 -> {
                getProfileRepository().favoriteVideosModel.emptyViewData.message =
                    context.getString(R.string.no_fav_videos_found)
                getProfileRepository().favoriteVideosModel.emptyViewData

            }
            3 -> {
                getProfileRepository().privateVideosModel.emptyViewData.message =
                    context.getString(R.string.no_private_videos_found)
                getProfileRepository().privateVideosModel.emptyViewData
            }
            else -> {
                null
            }
        }


    }

    /**
     * Stored in the inherited requestPermissions field for later permission requests.
     */
    fun initiatePermissions(context: Activity, listener: RequestPermissionInterface?) {
        requestPermissions = RequestPermissions(context, listener)
    }

    fun initiateImagePickerClass(
        activity: Activity,
        listener: GetSampledImage.SampledImageAsyncResp
    ) {
        // Stored in the inherited imagePickerClass field; picked images come back through the
        // given listener.
        imagePickerClass =
            ImagePickerClass(activity, listener)
    }

    /**
     * This is an optimistic preview. The current picture is kept in oldProfilePic before the local
     * file is shown. Declining the dialog puts it back, or clears the local file if there was none.
     */
    fun updateProfilePic(file: File?, context: Context) {
        // The current picture is saved first because the next line overwrites it with the local
        // file path.
        userInfoLive.value?.oldProfilePic = userInfoLive.value?.profilePicture
        userInfoLive.value?.profilePicture = file?.absolutePath
        DoubleBtnDialog.with(context).setHeading(context.getString(R.string.change_profile_photo))
            .setMessage(context.getString(R.string.upload_save_profile_photo))
            .setOptionPositive(
                context.getString(R.string.yes)
            )
            .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                override fun negative() {
                    // Declining restores the saved picture when there was one, otherwise clears
                    // the local preview.
                    if (userInfoLive.value?.oldProfilePic.isNullOrEmpty().not()) {
                        userInfoLive.value?.profilePicture = userInfoLive.value?.oldProfilePic
                    } else {
                        userInfoLive.value?.profilePicture = null
                    }
                }

                override fun positive() {
                    // Accepting starts the upload; the result arrives through the OnActionDone
                    // callbacks below.
                    uploadFile(context, file?.absolutePath)
                }
            }).show()
    }

    fun uploadFile(context: Context, fileName: String?) {
        // The file repository is fetched once and kept in the inherited field for later uploads.
        spacesFileRepository = spacesFileRepository ?: SpacesFileRepository.getInstance(context)
        spacesFileRepository!!.uploadFile(File(fileName ?: ""), "/ProfilePics", this)
        // The loader is hidden by onError, onCancel and onPaused; onComplete continues to
        // updateProfile instead.
        LoadingBox.showOn(context, LoaderView.LoaderType.DEFAULT, null)
    }


    /**
     * Progress updates are ignored.
     */
    override fun onProgress(progress: Int, message: String, requestId: Int) {
    }

    /**
     * The uploaded URL becomes an update carrying only profilePicture; updateProfile still picks
     * its endpoint from currentEditTitle.
     */
    override fun onComplete(context: Context, message: String, requestId: Int, url: String) {
        val user = UpdateUserModel()
        user.profilePicture = url
        updateProfile(context, user, null)
    }

    /**
     * The error message is shown with the application context and the loader is closed.
     */
    override fun onError(message: String, requestId: Int) {
        CommonFunctions.showToast(message, getApplication())
        LoadingBox.hide()


    }

    override fun onCancel(message: String, requestId: Int) {
        LoadingBox.hide()
    }

    override fun onPaused(message: String, requestId: Int) {
        LoadingBox.hide()

    }
    /**
     * On success the sent fields are merged into userInfoLive, the user row is saved, and only
     * then is navigate run; on failure a picture change is rolled back to oldProfilePic.
     */
    private fun updateProfile(context: Context, user: UpdateUserModel, navigate: (() -> Unit)?){

        val callback = object : ResponseResolver<PojoCommon>(context, true, true) {
            override fun success(t: PojoCommon?) {
                userInfoLive.value?.updateUser(user)

                (getApplication<Application>() as MyApplication).appExecutors.diskIO()
                    .execute({
                        // The database write runs on the disk executor off the main thread, and
                        // throws there if userInfoLive holds no user.
                        getProfileRepository().dbHelper.userDao()
                            .insertUser(userInfoLive.value ?: throw NullPointerException())
                    })
                navigate?.invoke()
            }

            override fun failure(error: APIError) {
                if (user.profilePicture != null) {
                    userInfoLive.value?.profilePicture = userInfoLive.value?.oldProfilePic
                }
            }

        }
        // A username edit goes to its own endpoint; every other update, including picture uploads,
        // uses updateProfile.
        if (currentEditTitle.get() == context.getString(R.string.user_name)) {
            RestClient.get().updateUserName(
                PrefsManager.with(context).getString("pref_access_token", ""),
                user
            ).enqueue(callback)
        } else {
            RestClient.get().updateProfile(
                PrefsManager.with(context).getString("pref_access_token", ""),
                user
            ).enqueue(callback)
        }

    }
    /**
     * Sends only the field named by currentEditTitle, trimmed; an unmatched title sends nothing
     * and navigate is never called.
     */
    fun saveProfile(context: Context, navigate: ()->Unit) {
        when(currentEditTitle.get()){
            context.getString(R.string.bio) -> updateProfile(context, UpdateUserModel().apply { bio = editDataValue.get()?.trim() }, navigate)
            context.getString(R.string.name) -> updateProfile(context, UpdateUserModel().apply { name = editDataValue.get()?.trim() }, navigate)
            context.getString(R.string.add_instagram_id) -> updateProfile(context, UpdateUserModel().apply { instagramProfile = editDataValue.get()?.trim() }, navigate)
            context.getString(R.string.user_name) -> updateProfile(context, UpdateUserModel().apply { username = editDataValue.get()?.trim() }, navigate)
        }
    }

    /**
     * Prefills the edit field from the user for the current title, with null fields becoming an
     * empty string.
     */
    fun updateData(context: Context, user: User) {
        when(currentEditTitle.get()){
            context.getString(R.string.bio) -> editDataValue.set(user.bio ?: "")
            context.getString(R.string.name) -> editDataValue.set(user.name ?: "")
            context.getString(R.string.user_name) -> editDataValue.set(user.username ?: "")
            context.getString(R.string.add_instagram_id) -> editDataValue.set(user.instagramProfile ?: "")

        }
    }

    /**
     * Only the username and Instagram fields have helper text, formatted with the value currently
     * typed; any other title returns an empty string.
     */
    fun getHelperText(context: Context): String {
        return when(currentEditTitle.get()){
            context.getString(R.string.user_name) -> String.format(context.getString(R.string.link_copy_username), editDataValue.get())
            context.getString(R.string.add_instagram_id) -> String.format(context.getString(R.string.link_instagram), editDataValue.get())
            else -> ""
        }

    }

    /**
     * The extra is parsed as a PostedBy and stored as the other profile; without the extra, the
     * previous other profile stays in place.
     */
    fun injectOtherProfileData(intent: Intent) {
        if (intent.hasExtra("extra_other_user")) {
            val dataModel = Gson().fromJson(
                intent.getStringExtra("extra_other_user"),
                PostedBy::class.java
            )
            getProfileRepository().updateOtherProfile(dataModel)
            currentEditTitle.set(getProfileRepository().otherUserProfile.name)
        }

    }

    fun getOtherUserData(): User? {
        return getProfileRepository().otherUserProfile
    }

    /**
     * Lists are emptied in place and the repository is asked for fresh data, without any post from
     * here.
     */
    override fun onDataReset() {
        getProfileRepository().allVideosLiveData.value?.clear()
        getProfileRepository().favoriteLiveData.value?.clear()
        getProfileRepository().privateLiveData.value?.clear()
        getProfileRepository().getUpdatedLiveData()
    }

    /**
     * The !! throws if the chosen profile is null, e.g. the own profile before a user is loaded.
     */
    fun getPostedByData(): PostedBy {
        val postedBy = PostedBy()
        if (ownProfile) {
            postedBy.setDraftData(userInfoLive.value!!)
        } else {
            postedBy.setDraftData(getOtherUserData()!!)
        }
        return postedBy
    }

    /**
     * Toggles followed optimistically before the request and skips following oneself;
     * onFollowResponse undoes the toggle if the request fails.
     */
    fun followUser(context: Context) {
        if (getLoginStatus(context, true)) {
            if (getOtherUserData()?.id != userInfoLive.value?.id){
                getOtherUserData()?.followed = !getOtherUserData()?.followed!!
                followUser(context, PostedBy().apply {
                    user_id = getOtherUserData()?.id
                    _id = getOtherUserData()?.id
                    followed = getOtherUserData()?.followed!!
                }, onFollowResponse)
            }
        }
    }

    /**
     * followed is toggled and then the negation is sent, i.e. the value from before the toggle.
     * Example: followed true becomes false locally and the request carries followed true.
     */
    fun BlockUser(context: Context) {
        if (getLoginStatus(context, true)) {
            if (getOtherUserData()?.id != userInfoLive.value?.id){
                getOtherUserData()?.followed = !getOtherUserData()?.followed!!
                blockUser(context, PostedBy().apply {
                    user_id = getOtherUserData()?.id
                    _id = getOtherUserData()?.id
                    followed = !getOtherUserData()?.followed!!
                }, onBlockResponse)
            }
        }
    }
    /**
     * Posted videos are updated in place for every profile; on the own profile the favourites list
     * is emptied and the repository reloads it through onChanged.
     */
    override fun onVideoLiked(contentId: String, liked: Boolean) {
        updateLikeStatus(getProfileRepository().allVideosLiveData.value, contentId, liked)
        if (!ownProfile)
            updateLikeStatus(getProfileRepository().favoriteLiveData.value, contentId, liked)
        else {
            getProfileRepository().favoriteLiveData.value?.clear()
            getProfileRepository().onChanged(userInfoLive.value)
        }
    }

    /**
     * Reverts the optimistic toggle from followUser when the request fails.
     */
    private var onFollowResponse: (Context, PostedBy, Boolean) -> Unit = { context, _, success ->
        if (!success){
            getOtherUserData()?.followed = !getOtherUserData()?.followed!!
        }
    }

    /**
     * Toggles followed back whatever the result, restoring the value from before BlockUser, and
     * opens HomeActivity from the given context.
     */
    private var onBlockResponse: (Context, PostedBy, Boolean) -> Unit = { context, _, success ->
        getOtherUserData()?.followed = !getOtherUserData()?.followed!!
        context.startActivity(Intent(context, HomeActivity::class.java))
    }
    /**
     * On another user's profile the shown user's follow state is updated; on the own profile the
     * following count moves by one, e.g. 4 becomes 5 on follow, and a null count stays null.
     */
    override fun onUserFollowed(userId: String, follow: Boolean) {
        if (!ownProfile) {
            updateFollowStatusSingle(getOtherUserData(), userId, follow)
        } else {
            userInfoLive.value?.followingCount = if (follow) {
                userInfoLive.value?.followingCount?.plus(1)
            } else {
                userInfoLive.value?.followingCount?.minus(1)
            }
        }

    }

    /**
     * Comment counts are updated in the posted and favourites lists only, not in the private list.
     */
    override fun onCommentCountUpdated(contentId: String, count: Int) {
        updateCommentsCount(getProfileRepository().allVideosLiveData.value, contentId, count)
        updateCommentsCount(getProfileRepository().favoriteLiveData.value, contentId, count)
    }

    override fun registerShareListener() {
        SharedListeners.addListener(this)
    }

    override fun unregisterShareListener() {
        SharedListeners.removeListener(this)
    }

    /**
     * Removes this object from SharedListeners before clearing, so no event reaches a cleared view
     * model.
     */
    override fun onCleared() {
        unregisterShareListener()
        super.onCleared()
    }
    /**
     * A null content_id throws before any request is made; success only shows a toast and leaves
     * the held lists unchanged.
     */
    fun deleteVideo(context: Context, dataModel: DeleteUserVidModel) {

        val token = PrefsManager.with(context).getString("pref_access_token", "")

        RestClient.get().deleteProfileVideo(
            token,
            ModelVideos().getVideoContentId(dataModel.content_id ?: throw
            NullPointerException()) as HashMap<String, Any>
        )
            .enqueue(object : ResponseResolver<PojoCommon>(context, true, true) {
                override fun success(t: PojoCommon?) {

                    // The server's message is preferred, with a local string as the fallback.
                    CommonFunctions.showToast(
                        t?.message ?: context.getString(R.string.video_del),
                        context
                    )
                }

                override fun failure(error: APIError) {
                    getProfileRepository().allVideosModel.emptyViewData.showLoader = false
                }
            })
    }

    /**
     * Filled elsewhere and handed to VideoPreLoadingService by startPreLoadingService, which
     * empties it after each start.
     */
    private var preloadUrls = ArrayList<String>()

}
