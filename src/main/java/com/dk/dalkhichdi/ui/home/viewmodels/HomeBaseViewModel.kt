/*
 * A shared base ViewModel for the home screens. It reads the signed-in user from the repository's
 * LiveData and sends follow, block, like, report and watermark requests through RestClient with
 * the stored access token, handing each response to its own callback class. It keeps reusable
 * dialogs (share, report, loader, Facebook share) tied to the activity they were built for. It
 * also acts as the default OnActionDone listener for video downloads. The checkAndDownload methods
 * show the loader, then either finish at once from a file already on disk or let
 * SpacesFileRepository report progress and completion back to the onProgress and onComplete
 * variants here.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Parcelable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import com.aliyun.svideo.recorder.activity.AlivcSvideoMixRecordActivity
import com.aliyun.svideo.recorder.bean.RenderingMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs
import com.aliyun.svideo.sdk.external.struct.snap.AliyunSnapVideoParam
import com.dk.core.MyApplication
import com.dk.core.data.apimodels.comments.DataComments
import com.dk.core.data.apimodels.comments.DataPostComments
import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.user.FollowUserModel
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.ModelLikeVideo
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.data.apimodels.videos.ReportModel
import com.dk.core.database.DatabaseHelper
import com.dk.core.database.PrefsManager
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.network.QueryMapBuilder
import com.dk.core.network.RestClient
import com.dk.core.plugins.CommonFunctions
import com.dk.core.plugins.ImagePickerClass
import com.dk.core.plugins.Log
import com.dk.core.plugins.RequestPermissionInterface
import com.dk.core.plugins.RequestPermissions
import com.dk.core.repos.remote.OnActionDone
import com.dk.core.repos.remote.SpacesFileRepository
import com.dk.core.utils.FileUtils
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.core.utils.customviews.loadervalue.LoadingValueBox
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.UserRepository
import com.dk.dalkhichdi.ui.dialogs.comments.CommentDialog
import com.dk.dalkhichdi.ui.loginsignup.LoginSignupActivity
import com.dk.dalkhichdi.utils.customViews.dialogs.ReportDialog
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareContent
import com.facebook.share.model.ShareVideo
import com.facebook.share.model.ShareVideoContent
import com.facebook.share.widget.ShareDialog
import java.io.File
import java.net.MalformedURLException

/**
 * Implementing View.OnClickListener lets this object be handed to the login empty view as its
 * click handler. Implementing OnActionDone makes it the fallback listener whenever a download
 * method is given a null listener.
 */
open class HomeBaseViewModel(application: Application) : AndroidViewModel(application), View.OnClickListener, OnActionDone {
    /**
     * Must be assigned before userInfoLive, dbHelper, the empty-view helpers or any request method
     * runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    open lateinit var repository: UserRepository

    lateinit var navController: NavController
    /**
     * Set by showFbShareDialog and shown again by onActivityResult for request code 1, so that
     * path needs a prior Facebook share in this view model.
     */
    var sd: ShareDialog? =null
    var requestPermissions: RequestPermissions? = null
    var imagePickerClass: ImagePickerClass? = null
    var shareDialog: com.dk.core.utils.customviews.shareintents.ShareDialog? = null
    var loaderDialog: LoadingValueBox? = null
    var commentsDialog: CommentDialog? = null
    /**
     * Replaced on every showFbShareDialog call; onActivityResult forwards every OK result other
     * than request code 1 to it.
     */
    var callbackManager : CallbackManager? = null
        private set
    var reportDialog: ReportDialog? = null
    /**
     * Created lazily by the first checkAndDownload call from SpacesFileRepository.getInstance and
     * then kept for later downloads.
     */
    var spacesFileRepository: SpacesFileRepository? = null


    /**
     * Read through to the repository on every access, so the value stays null until a user is
     * loaded; login checks below treat a null user or id as logged out.
     */
    val userInfoLive: LiveData<User>
        get() = repository.getUserLive()

    val dbHelper: DatabaseHelper
        get() = repository.dbHelper
    companion object{
        /**
         * position must be non-negative. Only an empty list or a position at or past size gives
         * null. Its JVM name differs from the static getIfFound(list, position) below, whose JVM
         * signature it would otherwise share.
         */
        @JvmName("getIfFoundExt")
        fun <T> List<T>.getIfFound(position: Int): T? {
            if (isEmpty())
                return null

            // Only the upper bound is checked. For a list of size 3, position 3 gives null and
            // position 2 gives the third item, while a negative position reaches this[position]
            // and throws.
            if(position >= size)
                return null

            return this[position]
        }

        /**
         * Static form of the extension above for callers passing the list; a null list gives null.
         */
        @JvmStatic
        fun <T> getIfFound(list: List<T>?, position: Int): T? {
            return list?.getIfFound(position)
        }
    }

    /**
     * The view data is cached on the repository, so it is built once and shared by every view
     * model using that repository; this object is passed as its handler, and onClick starts login
     * for btnLogin.
     */
    fun getLoginEmptyViewData(context: Context,customMessage: String?): EmptyViewData? {
        if(repository.loginEmptyViewData == null) {
            repository.loginEmptyViewData = EmptyViewData()
            repository.loginEmptyViewData!!.setLoginRequired(context, this)
        }
        // A null customMessage leaves whatever message an earlier call stored on the cached
        // object.
        customMessage?.let {
            repository.loginEmptyViewData!!.message=customMessage
        }

        // The drawable is reloaded on each call so it comes from the caller's current context, not
        // the one that first built the cache.
        repository.loginEmptyViewData!!.image = ContextCompat.getDrawable(context, R.drawable.ic_inbox_empty)

        return repository.loginEmptyViewData
    }

    /**
     * Mutates and returns the caller's object for types 1 to 7, each choosing one message string,
     * for example type 3 gives no_audio_found. Any other type returns null and leaves the object
     * untouched.
     */
    fun getEmptyViewData(context: Context, type: Int, emptyViewData: EmptyViewData): EmptyViewData? {

        return  when(type){
            1->{
                emptyViewData.message = context.getString(R.string.no_content_availale_for_you)
                emptyViewData.showButton = false
                emptyViewData.showEmpty = false
                emptyViewData.image = ContextCompat.getDrawable(context, R.drawable.ic_inbox_empty)
                emptyViewData
            }

            2->{
                emptyViewData.message = context.getString(R.string.no_content_availale_for_you)
                emptyViewData.showButton = false
                emptyViewData.showEmpty = false
                emptyViewData.image = ContextCompat.getDrawable(context, R.drawable.ic_inbox_empty)
                emptyViewData
            }
            3->{
                emptyViewData.message = context.getString(R.string.no_audio_found)
                emptyViewData.showButton = false
                emptyViewData.showEmpty = false
                emptyViewData.image = ContextCompat.getDrawable(context, R.drawable.ic_inbox_empty)

                emptyViewData
            }
            // Unlike the other cases, type 4 does not set showEmpty, so the object keeps whatever
            // value the caller gave it.
            4->{
                emptyViewData.message = context.getString(R.string.no_message_in_inbox)
                emptyViewData.showButton = false

                emptyViewData.image = ContextCompat.getDrawable(context, R.drawable.ic_inbox_empty)
                emptyViewData
            }
            5->{
                emptyViewData.message = context.getString(R.string.error_occured_while)
                emptyViewData.showButton = false
                emptyViewData.showEmpty = false
                emptyViewData.image = ContextCompat.getDrawable(context, R.drawable.ic_inbox_empty)
                emptyViewData
            }
            6->{
                emptyViewData.message = context.getString(R.string.no_users_found)
                emptyViewData.showButton = false
                emptyViewData.showEmpty = false
                emptyViewData.image = ContextCompat.getDrawable(context, R.drawable.ic_inbox_empty)
                emptyViewData
            }
            7->{
                emptyViewData.message = context.getString(R.string.no_data_found)
                emptyViewData.showButton = false
                emptyViewData.showEmpty = false
                emptyViewData.image = ContextCompat.getDrawable(context, R.drawable.ic_inbox_empty)
                emptyViewData
            }
            else->{
                null
            }
        }

    }





    /**
     * Only a click on a view with id btnLogin does anything; it opens the login screen using that
     * view's context.
     */
    override fun onClick(p0: View?) {
        if(p0 != null && p0.id == R.id.btnLogin){
            proceedToLogin(p0.context)
        }
    }


    /**
     * proceedLogout is passed as the callback, so the login screen opens with the default interest
     * and language lists rather than the user's.
     */
    fun performLogout(context: Context){
        DatabaseHelper.removeUserData(context, proceedLogout)

    }
    /**
     * The activity is passed to the callback object, which handles the response outside this
     * class.
     */
    fun getConstantsNew(context: Activity){
        RestClient.get().getConstants()
            .enqueue(GetConstantsNewCallback(context))
    }

    fun askForPermissions(
        permissions: Array<String>,
        activity: Activity,
        permissionType: Int,
        fragment: Fragment?,
        requestPermissionInterface: RequestPermissionInterface
    ){
        // Created on first use and again for each new interface (another screen, or the same one
        // rebuilt). Later calls from the same interface reuse it.
        if (requestPermissions?.requestPermissions !== requestPermissionInterface) requestPermissions = RequestPermissions(
            activity,
            requestPermissionInterface
        )

        if(requestPermissions != null ){
            requestPermissions?.askForPermission(permissions,permissionType,activity,fragment)
        }

    }
    /**
     * Results are forwarded only if askForPermissions has created requestPermissions in this view
     * model; otherwise they are dropped.
     */
    fun setPermissionResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ){
        if(requestPermissions != null ){
            requestPermissions?.onRequestPermissionsResult(activity,requestCode, permissions, grantResults)
        }
    }
    /**
     * Open so subclasses can add their own handling; results are dropped while imagePickerClass is
     * null.
     */
    open fun setActivityResult(requestCode: Int, resultCode: Int, data: Intent?){
        if(imagePickerClass != null ){
            imagePickerClass?.setResult(requestCode, resultCode, data)
        }
    }

    fun followUser(context: Context, postedBy: PostedBy, onResponse: ((Context, PostedBy, Boolean) -> Unit)?){
        // resPending blocks a second request for the same user while one is in flight, and the
        // signed-in user's own entry is never followed. The self check compares _id even when the
        // id actually sent falls back to user_id.
        if(!postedBy.resPending && postedBy._id != userInfoLive.value?.id){
            postedBy.resPending = true
            val followUserModel = FollowUserModel()
            // Falls back to user_id when _id is null.
            followUserModel.userId= if(postedBy._id == null) postedBy.user_id else postedBy._id
            // The request toggles the current state: a followed user gives unfollow = true, an
            // unfollowed one unfollow = false.
            followUserModel.unfollow = !postedBy.followed
            // The token is read from preferences, with an empty string when none is stored. The
            // callback receives postedBy, the model and onResponse, so any reset of resPending
            // happens there.
            RestClient.get().followUser(PrefsManager.with(context).getString("pref_access_token",""),followUserModel)
                .enqueue(FollowUserCallback(postedBy,followUserModel,onResponse,context))
        }
    }

    fun blockUser(context: Context, postedBy: PostedBy, onResponse: ((Context, PostedBy, Boolean) -> Unit)?){
        // Same pending and self guards and the same id fallback as followUser, but no follow state
        // is sent or changed here.
        if(!postedBy.resPending && postedBy._id != userInfoLive.value?.id) {
            postedBy.resPending = true
            val updateUserParams = FollowUserModel()
            updateUserParams.userId =
                if (postedBy._id == null) postedBy.user_id else postedBy._id
            RestClient.get()
                .blockUser(
                    PrefsManager.with(context).getString("pref_access_token", ""),
                    updateUserParams
                )
                .enqueue(BlockUserCallback(postedBy, onResponse, context))
        }
    }

    /**
     * Always sends like = false with no pending guard and no local state change, so the item shown
     * on screen is not updated by this method.
     */
    fun UnlikeVideoFromProfile(context: Context, content_id: String){
        val likeVideoModel = ModelLikeVideo()
        likeVideoModel.like = false
        likeVideoModel.contentId = content_id
        RestClient.get().likeVideo(PrefsManager.with(context).getString("pref_access_token",""),likeVideoModel)
            .enqueue(UnlikeVideoFromProfileCallback(likeVideoModel,context))
    }
    fun likeVideo(context: Context, dataVideos: DataVideos){
        // Items with status 2 cannot be liked. The like flag is flipped before the request, so the
        // UI shows the new state at once: like false becomes true, and like = true is sent.
        if(!dataVideos.resPending && dataVideos.status != 2) {
            dataVideos.like = !dataVideos.like
            dataVideos.resPending = true
            val likeVideoModel = ModelLikeVideo()
            likeVideoModel.like = dataVideos.like
            likeVideoModel.contentId = dataVideos.content_id
            RestClient.get()
                .likeVideo(
                    PrefsManager.with(context).getString("pref_access_token", ""),
                    likeVideoModel
                )
                .enqueue(LikeVideoCallback(dataVideos, likeVideoModel, context))
        }
    }





    fun getLoginStatus(context: Context,proceedLogin:Boolean): Boolean{
        // Logged in means the user's id is neither null nor empty, so a null user, a null id or an
        // empty id all count as logged out.
        val isLoggedIn = userInfoLive.value?.id.isNullOrEmpty() == false
        if(!isLoggedIn && proceedLogin)
            proceedToLogin(context)
        return isLoggedIn
    }
    private fun proceedToLogin(context: Context){
       val intent = Intent(context,
                LoginSignupActivity::class.java)
            // The casts need the user's lists to be ArrayList instances at runtime; a user with no
            // lists sends empty ArrayLists.
            intent.putParcelableArrayListExtra("extra_interests",(userInfoLive.value?.contentInterests?:ArrayList<InterestsData?>()) as ArrayList<out Parcelable>)
            intent.putParcelableArrayListExtra("extra_languages",(userInfoLive.value?.contentLanguages?:ArrayList<LanguageData?>()) as ArrayList<out Parcelable>)

        context.startActivity(intent)
    }

    /**
     * Initialised as a field so performLogout can pass it as a function value to
     * DatabaseHelper.removeUserData.
     */
    private var proceedLogout: (Context) ->Unit = {context ->
        val intent = Intent(context,
            LoginSignupActivity::class.java)
        intent.putParcelableArrayListExtra("extra_interests",(InterestsData.addItem() as ArrayList<out Parcelable>))
        intent.putParcelableArrayListExtra("extra_languages",(LanguageData.addItem() as ArrayList<out Parcelable>))

        context.startActivity(intent)
    }

    /**
     * On a fresh load the list is emptied in place, and the same list is written back so observers
     * are notified. With pagination nothing happens, so the caller appends the new page. Writing
     * value is LiveData.setValue, which must run on the main thread.
     */
    fun<T> clearWhenNewData(isPagination: Boolean, liveList: MutableLiveData<MutableList<T>>){
        if(!isPagination){
            liveList.value?.clear()
            liveList.value = liveList.value
        }
    }

    /**
     * Builds a local comment for the signed-in user's own new comment so it can be shown without
     * reloading. userInfoLive.value!! throws if no user is loaded, so callers must be logged in.
     */
    fun generateSelfCommentData(modelPostComment: DataPostComments):DataComments{
        val dataComments =  DataComments()
        dataComments.commentMessage = modelPostComment.commentMessage
        dataComments.commentedBy = PostedBy()
        dataComments._id = modelPostComment._id
        dataComments.commentedBy?.setDraftData(userInfoLive.value!!)
        return dataComments
    }

    /**
     * The loop is posted to the main-thread executor, so the change happens later on the main
     * thread, not before this method returns. A null list does nothing, and every entry whose _id
     * matches is updated, duplicates included.
     */
    fun updateFollowStatus(users: List<PostedBy>?, userId: String, follow: Boolean){
        (getApplication() as MyApplication).appExecutors.mainThread().execute{
            for (postedBy in users.orEmpty()){
                if(postedBy._id == userId)
                    postedBy.followed = follow
            }
        }
    }
    /**
     * A null user or a different id leaves nothing changed; the update also runs later on the main
     * thread.
     */
    fun updateFollowStatusSingle(user: User?, userId: String, follow: Boolean){
        (getApplication() as MyApplication).appExecutors.mainThread().execute{
                    if(user != null && user.id == userId)
                        user.followed = follow
        }
    }
    /**
     * Matches on the poster's _id, so videos with no posted_by are skipped, and every video by
     * that user gets the new follow state.
     */
    fun updateFollowStatusFromVideo(videos: List<DataVideos>?, userId: String, follow: Boolean){
        (getApplication() as MyApplication).appExecutors.mainThread().execute{
            for (video in videos.orEmpty()){
                if(video.posted_by?._id == userId)
                    video.posted_by?.followed = follow
            }
        }
    }
    /**
     * Every video with the matching content_id is updated, so the same content shown twice stays
     * in step.
     */
    fun updateLikeStatus(videos: List<DataVideos>?, contentId: String, like: Boolean){
        (getApplication() as MyApplication).appExecutors.mainThread().execute{
            for (video in videos.orEmpty()){
                if(video.content_id == contentId)
                    video.like = like
            }
        }
    }

    /**
     * Replaces the count rather than adding to it, so callers pass the new total.
     */
    fun updateCommentsCount(videos: List<DataVideos>?, contentId: String,count:Int){

        (getApplication() as MyApplication).appExecutors.mainThread().execute{

            for ( video in videos.orEmpty()){

                if(video.content_id == contentId) {
                    video.no_of_comments = count
                }

            }


        }

    }

    /**
     * Single-item form of updateLikeStatus; a null video or a different content_id changes
     * nothing.
     */
    fun updateLikeStatusSingle(video: DataVideos?, contentId: String, like: Boolean){
        (getApplication() as MyApplication).appExecutors.mainThread().execute{
            if(video != null && video.content_id == contentId)
                video.like = like

        }
    }


//region DOWNLOAD FILES



    @Throws(MalformedURLException::class)
    fun checkAndDownloadVideoFile(url: String, context: Context, onActionDone:OnActionDone?){
        // The same cached repository instance serves all three download variants below.
        spacesFileRepository = if(spacesFileRepository == null) SpacesFileRepository.getInstance(context) else spacesFileRepository!!

        // The file name is the text after the last '/', e.g. "a/b/clip.mp4" gives "clip.mp4"; a
        // url with no '/' gives lastIndexOf -1, so the whole url is used.
        val path = FileUtils.getPublicDirectoryForVideo(null,url.substring(url.lastIndexOf('/') + 1))
        val file = File(path)
        // The loader is shown before the existence check. On the local-file path it is dismissed
        // by this.onComplete only when no listener was passed; a caller's own listener must
        // dismiss it.
        startLoader(context,false)
        if(file.exists()){
            // onComplete returns Unit, which is non-null, so this class handles completion only
            // when onActionDone is null. 102 is the request id used for a file already on disk.
            onActionDone?.onComplete(context,"", 102,file.absolutePath)?:this.onComplete(context,"", 102,file.absolutePath)
        }
        else{
            spacesFileRepository!!.downloadVideo(context,url,onActionDone?:this)
        }
    }

    /**
     * Same flow as checkAndDownloadVideoFile, but completion goes to onCompleteForDuet, which
     * opens the mix recorder.
     */
    fun checkAndDownloadVideoFileForDuet(url: String, context: Context, onActionDone:OnActionDone?){
        spacesFileRepository = if(spacesFileRepository == null) SpacesFileRepository.getInstance(context) else spacesFileRepository!!

        val path = FileUtils.getPublicDirectoryForVideo(null,url.substring(url.lastIndexOf('/') + 1))
        val file = File(path)
        startLoader(context,false)
        if(file.exists()){
            onActionDone?.onCompleteForDuet(context,"", 102,file.absolutePath)?:this.onCompleteForDuet(context,"", 102,file.absolutePath)
        }
        else{
            spacesFileRepository!!.downloadVideoForDuet(context,url,onActionDone?:this)
        }
    }
    /**
     * Same flow again; content is carried through the download and passed to onCompletewithContent
     * as the share text.
     */
    fun checkAndDownloadVideoFileWithContent(url: String, context: Context, onActionDone:OnActionDone?,content:String ){
        spacesFileRepository = if(spacesFileRepository == null) SpacesFileRepository.getInstance(context) else spacesFileRepository!!

        val path = FileUtils.getPublicDirectoryForVideo(null,url.substring(url.lastIndexOf('/') + 1))
        val file = File(path)
        startLoader(context,false)
        if(file.exists()){
            onActionDone?.onCompletewithContent(context,"", 102,file.absolutePath,content)?:this.onCompletewithContent(context,"", 102,file.absolutePath,content)
        }else{
            spacesFileRepository!!.downloadVideowithContent(context,url,onActionDone?:this,content)
        }
    }

    /**
     * Unlike the other download methods, this does not look for a local file; it always asks the
     * server for the watermark data for content_id, and the callback continues from there.
     */
    fun checkAndDownloadVideoFileWithContentWater( url:String,context: Context, onActionDone:OnActionDone?,content:String,content_id:String ){

        startLoader(context,false)
        val queryParams = QueryMapBuilder.Builder()
            .add("content_id", content_id)
            .build()
        val token = PrefsManager.with(context)
            .getString("pref_access_token", "")
        // A stored token of length zero is sent as null instead of being passed on as an empty
        // header.
        RestClient.get().getVideoDataContentWaterMark(if(token.length == 0) null else token,queryParams.map).enqueue(
            WaterMarkDownloadCallback(this,context, onActionDone,content, actionPerformed = WaterMarkActionPerformed(context))
        )

    }

//endregion

//region SHARE

    fun showShareDialog(context: Context,recyclerItemClicked: RecyclerItemClicked,currentVideoUrl: DataVideos){
        // The dialog is reused within one activity, but the current video is replaced on every
        // show.
        shareDialog = shareDialog?.takeIf { it.isFor(context) }?: com.dk.core.utils.customviews.shareintents.ShareDialog(context,recyclerItemClicked)
        shareDialog?.currentVideoFilePath = currentVideoUrl
        shareDialog?.show()
    }

    /**
     * A themed dialog wraps the activity it was built for, so one kept from an activity since
     * destroyed does not match the current one.
     */
    private fun Dialog.isFor(context: Context) = (this.context as ContextWrapper).baseContext === context
    /**
     * Each share outcome is ignored; it is registered so the Facebook dialog has a listener.
     */
    private val callback: FacebookCallback<Sharer.Result?> =  object: FacebookCallback<Sharer.Result?>{
            override fun onCancel() {
            }

        override fun onError(error: FacebookException) {
        }

        override fun onSuccess(result: Sharer.Result?) {
        }

    }
    /**
     * The context must be an Activity, or the cast below throws ClassCastException, and url is
     * parsed as the local URI of the video to share.
     */
    fun showFbShareDialog(context:Context,message:String,requestId:Int,url:String,content:String){

            val uri = Uri.parse(url)

                val media: ShareVideo = ShareVideo.Builder().setLocalUrl(uri).build()
                val videoContent: ShareContent<*, *> = ShareVideoContent.Builder()

                    .setVideo(media)
                    .build()

                // A new CallbackManager and dialog are made per share, and callbackManager and sd
                // hold only the latest ones.
                callbackManager = CallbackManager.Factory.create()
                sd = ShareDialog(context as Activity)
                sd?.registerCallback(callbackManager, callback)

                sd?.show(videoContent, ShareDialog.Mode.AUTOMATIC)
        }
    fun startLoader(context: Context,isAudio:Boolean){

        // A builder runs only when no loader exists yet for this activity, so the audio or video
        // label is fixed by its first call. Later calls reuse that dialog whatever isAudio says.
        loaderDialog?.takeIf { it.activity === context }?: LoadingValueBox.Builder(context)
            .setLoaderModel(if(isAudio)
                context.getString(R.string.downloading_audio)
            else
                context.getString(R.string.downloading_video)
                , false).build().also {
               loaderDialog = it
            }
        // Applied every call, including to a reused dialog, so a new download always starts at 0
        // and cannot be dismissed by the user.
        loaderDialog?.setCancelable(false)
        loaderDialog?.loaderModel?.progressValue = 0
        loaderDialog?.show()
    }


    /**
     * Runs when a download finishes or the file already exists. The media scanner is told about
     * the file; if a target app was picked in the share dialog the file is sent to it, otherwise a
     * toast reports where it was stored.
     */
    override fun onComplete(
        context: Context,
        message: String,
        requestId: Int,
        url: String
    ) {
       loaderDialog?.dismiss()
        CommonFunctions.scanFile(context, url)
        if(shareDialog?.selectedResolveInfo == null){
            CommonFunctions.showToast(context.getString(R.string.video_stored_in_movies),context)
        }else{


            CommonFunctions.shareVideoFile(context,shareDialog?.selectedResolveInfo, url)

        }

    }
    /**
     * Opens the mix recorder only when no share target is selected; otherwise only the media scan
     * happens. Durations passed are 32 * 1000 = 32000 maximum and 5 * 1000 = 5000 minimum.
     */
    override fun onCompleteForDuet(context: Context, message: String, requestId: Int, url: String) {
        loaderDialog?.dismiss()

        CommonFunctions.scanFile(context, url)
        if(shareDialog?.selectedResolveInfo == null){

            AlivcSvideoMixRecordActivity.startMixRecord(context, AliyunSnapVideoParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(2)
                .setMaxDuration(32 * 1000)
                .setMinDuration(5 * 1000)
                .setVideoQuality(VideoQuality.HD)
                .setGop(250)
                .setFrameRate(30)
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                .build(),
             url,
                RenderingMode.FaceUnity,
             false)

        }

    }

    /**
     * Chooses a share helper by the package of the picked app: the two package names compared
     * below use the FB variant, and any other app gets the generic one with content as text.
     */
    override fun onCompletewithContent(context: Context, message: String, requestId: Int, url: String, content: String) {
        loaderDialog?.dismiss()
        CommonFunctions.scanFile(context, url)

        if(shareDialog?.selectedResolveInfo == null){
          CommonFunctions.showToast(context.getString(R.string.video_stored_in_movies), context = context)
        }else{
            val uri = Uri.parse(url)

            val selectedResolveInfo = shareDialog?.selectedResolveInfo
            // The else branch runs only when selectedResolveInfo is non-null, so the !! here does
            // not throw.
            val activityInfo = selectedResolveInfo!!.activityInfo
            val activityName = activityInfo.packageName

            if(activityName == "com.facebook.katana"){
                CommonFunctions.shareVideoFileWithInformationFB(context, shareDialog?.selectedResolveInfo, url,content)

            }else if(activityName == "com.instagram.android"){
            CommonFunctions.shareVideoFileWithInformationFB(context, shareDialog?.selectedResolveInfo, url,content)

            }else{
                CommonFunctions.shareVideoFileWithInformation(context,shareDialog?.selectedResolveInfo, url,content)
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent with the file as EXTRA_STREAM and the text as EXTRA_TEXT. With
     * appInfo set it targets that app's activity directly; with null the system picks a handler.
     * No FLAG_ACTIVITY_NEW_TASK is added, so context should be an Activity.
     */
    fun shareVideoFileWithInformation(context: Context, appInfo: ResolveInfo?, filepath: String, information: String){
        val intent = Intent()
        Log.d("filepath",filepath)
        if (appInfo != null) {
            Log.d("packagename",appInfo.activityInfo.packageName)
        }
        intent.action = Intent.ACTION_SEND
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filepath))

        intent.putExtra(Intent.EXTRA_TEXT,information)

        if(appInfo != null)
            intent.component = ComponentName(appInfo.activityInfo.packageName,appInfo.activityInfo.name)
        intent.type = "video/*"
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(intent)

    }



    /**
     * Results other than RESULT_OK are ignored. Request code 1 carries a picked video URI, which
     * is shown through the last Facebook dialog sd; other codes go to callbackManager for the
     * Facebook SDK.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        if(resultCode != Activity.RESULT_OK){
            return
        }else{
            if(requestCode == 1){
                val uri = data.data
                val shareVideo: ShareVideo = ShareVideo.Builder().setLocalUrl(uri).build()
                val content: ShareContent<*, *> = ShareVideoContent.Builder()
                    .setVideo(shareVideo).build()

                sd?.show(content, ShareDialog.Mode.AUTOMATIC)



            }else{
                callbackManager?.onActivityResult(requestCode, resultCode, data)


            }
        }

    }

    /**
     * Progress is passed straight to the loader; nothing happens when no loader has been shown.
     */
    override fun onProgress(progress: Int, message: String, requestId: Int) {
        loaderDialog?.updateProgress(progress)
    }

    /**
     * An error, a cancel and a pause all just close the loader, with no message shown.
     */
    override fun onError(message: String, requestId: Int) {
        loaderDialog?.dismiss()
    }

    override fun onCancel(message: String, requestId: Int) {
        loaderDialog?.dismiss()
    }

    override fun onPaused(message: String, requestId: Int) {
        loaderDialog?.dismiss()
    }

//endregion

//region REPORT

    fun showReportDialog(context: Context, contentId: String){
        // A logged-out user is sent to the login screen and no dialog is shown.
        if(!getLoginStatus(context,true)) return
        // The dialog is reused within one activity, and only its contentId changes per call.
        reportDialog = reportDialog?.takeIf { it.isFor(context) }?:ReportDialog(context,this)
        // ReportDialog is built with this view model, and only contentId is set on the reused
        // report model before showing.
        reportDialog?.reportModel?.contentId=contentId
        reportDialog?.show()
    }
    /**
     * Sends the report with the stored token, or an empty string if none; the response is handled
     * by ReportVideoCallback.
     */
    fun reportVideo(context: Context, reportModel: ReportModel){
        val header = PrefsManager.with(context).getString("pref_access_token","")
        RestClient.get().reportVideo(header,reportModel).enqueue(ReportVideoCallback(this,context))
    }
}
//endregion REPORTS
