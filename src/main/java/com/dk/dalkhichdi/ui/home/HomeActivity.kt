/*
 * Hosts the app's main screen: a bottom navigation bar that drives a Navigation component host,
 * plus the entry points for incoming links, a videoId extra and video recording. onCreate sets up
 * the downloader, the notification channel, a topic subscription and the ExoPlayer disk cache
 * shared across the process, then inflates the layout and calls init before setListener, since
 * setListener needs the NavController that init looks up. Both the launch intent and those from
 * onNewIntent go through handleIntent, which turns a link into a user search or a video lookup
 * over Retrofit and opens the matching screen when the reply arrives. Tab taps and destination
 * changes are kept in step both ways: selecting a tab navigates, and a destination change
 * reselects the tab with the listener briefly detached. HomeViewModel holds the shared state: feed
 * list, badge count, upload progress and current user.
 */
package com.dk.dalkhichdi.ui.home

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.hardware.SensorManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation

import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam
import com.aliyun.svideo.recorder.bean.RenderingMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs
import com.aliyun.svideo.downloader.DownloaderManager
import com.dk.core.data.apimodels.ModelSearch
import com.dk.core.data.apimodels.PojoSearch
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PojoVideoData
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.database.PrefsManager
import com.dk.core.network.APIError
import com.dk.core.network.QueryMapBuilder
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.plugins.CommonFunctions
import com.dk.core.plugins.Log
import com.dk.core.services.VideoUploadService
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.core.utils.customviews.SingleBtnDialog
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivityHomeBinding
import com.dk.dalkhichdi.databinding.FragmentForyouBinding
import com.dk.dalkhichdi.databinding.ViewChatBadgeBinding
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.dk.dalkhichdi.ui.home.repositories.HomeRepository
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel
import com.dk.dalkhichdi.ui.home.viewmodels.InboxViewModel
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel
import com.dk.dalkhichdi.ui.video.VideoPlayActivity
import com.dk.dalkhichdi.utils.LocaleHelper
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Locale

import retrofit2.Call

/**
 * This is home activity which hosts the bottom navigation of application.
 * This activity has HomeViewModel\userInfoLive Observer, which is used for getting User data which
 * is set as the current user
 */
class HomeActivity : BaseActivity(), View.OnClickListener,
    BottomNavigationView.OnNavigationItemSelectedListener, NavController.OnDestinationChangedListener {
    /**
     * Held in the companion so the cache objects outlive any one HomeActivity instance; onCreate
     * builds each one only while it is still null, so they are built once per process.
     */
    companion object {

        var leastRecentlyUsedCacheEvictor: LeastRecentlyUsedCacheEvictor? = null
        var exoDatabaseProvider: ExoDatabaseProvider? = null
        var simpleCache: SimpleCache? = null
        /**
         * Upper bound handed to the LRU evictor: 90 * 1024 * 1024 = 94,371,840 bytes, about 90
         * MiB; the product fits in an Int before toLong, so it does not overflow.
         */
        var exoPlayerCacheSize = (90 * 1024 * 1024).toLong()
        private var mAccel = 0f
        private var mAccelCurrent = 0f
        private var mAccelLast = 0f
        private var sensorManager: SensorManager? = null

    }

    lateinit var binding: ActivityHomeBinding
    lateinit var binding1: FragmentForyouBinding
    lateinit var viewModel: HomeViewModel
    /**
     * Holds the last user search started by showUser; each call replaces it.
     */
    private var searchCall: Call<PojoSearch>? = null

    // Created on first access
    var modelSearch: ModelSearch? = null
        get() {
            // The new model is stored back into the field, so every later read returns the same
            // ModelSearch and the user_id set by showUser stays on it.
            field = field ?: ModelSearch()
            return field
        }

    /**
     * Read-only view of modelSearch, so reading it also creates the model on first use.
     */
    val searchModel: ModelSearch?
        get() = modelSearch

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The downloader manager is initialized before any layout or network work runs.
        initDownLoader()
        val intent = getIntent()
        val action = intent.action
        val data = intent.data

        // Notification channels exist only from API 26; calling createNotificationChannel again
        // with the same id on later launches does not make a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                    "DkApplication",
                    "DkApplication",
                    NotificationManager.IMPORTANCE_DEFAULT
            )
            // Configure the notification channel.
            mChannel.description = "DkApplication"
            val mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            mNotificationManager.createNotificationChannel(mChannel)
        }
        // The subscription result is only logged; a failure does not stop startup.
        FirebaseMessaging.getInstance().subscribeToTopic("videoplay").addOnCompleteListener { task ->
                    var msg = "Success"
                    if (!task.isSuccessful) {
                        msg = "Failed"
                    }
                    Log.d("PUSH", msg)
                }
        // Only whether a token exists is logged, never the token itself.
        val fcmToken = FirebaseInstanceId.getInstance().getToken()
        Log.d("FCMToken", "token " + if (fcmToken != null) "received" else "null")
        val w: Window = getWindow()
        val attributes = w.attributes
        // Masks the FLAG_TRANSLUCENT_STATUS bit out and leaves all other window flags as they
        // were.
        attributes.flags = attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
        w.attributes = attributes
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content lay out behind the status bar.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

        /*Caching facility for ExoPlayer*/
        if (HomeActivity.Companion.leastRecentlyUsedCacheEvictor == null) {
            HomeActivity.Companion.leastRecentlyUsedCacheEvictor =
                LeastRecentlyUsedCacheEvictor(HomeActivity.Companion.exoPlayerCacheSize)
        }
        if (HomeActivity.Companion.exoDatabaseProvider == null) {
            HomeActivity.Companion.exoDatabaseProvider =
                ExoDatabaseProvider(this)
        }
        // SimpleCache locks its folder, and a second instance over the same cacheDir throws, so it
        // is built once, after the evictor and database provider it needs; the !! hold because
        // both were set just above.
        if (HomeActivity.Companion.simpleCache == null) {
            HomeActivity.Companion.simpleCache = SimpleCache(
                    this.cacheDir,
                    HomeActivity.Companion.leastRecentlyUsedCacheEvictor!!,
                    HomeActivity.Companion.exoDatabaseProvider!!
            )
        }
        // The binding must exist before init and createBottomChatBadge, which read views from it
        // and find the nav host in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        init()
        setListener()
        // Handles deep links and video id extras
        handleIntent(intent)
    }

    private fun subsToTopic(topic: String) {
        FirebaseMessaging.getInstance().subscribeToTopic(topic).addOnCompleteListener { task ->
                    var msg = "Success"
                    if (!task.isSuccessful) {
                        msg = "Failed"
                    }
                    Log.d("PUSH", msg)
                }
    }

    private fun handleIntent(intent: Intent) {
        val action = intent.action
        val data = intent.data
        if (data.toString().contains("user")) {
            if (Intent.ACTION_VIEW == action && data != null) {
                val userId = data.lastPathSegment
                if (userId != null) {
                    val appData = Uri.parse("content://com.dk.dalkhichdi/user/").buildUpon()
                            .appendPath(userId).build()
                    showUser(appData)
                }
            }
        }
        // The uid form takes the same user-search path as the user form.
        if (data.toString().contains("uid")) {
            if (Intent.ACTION_VIEW == action && data != null) {
                val userId = data.lastPathSegment
                if (userId != null) {
                    val appData = Uri.parse("content://com.dk.dalkhichdi/uid/").buildUpon()
                            .appendPath(userId).build()
                    showUser(appData)
                }
            }
        }
        // "video/" does not contain "vid/" as a substring, so a link like .../video/9 matches this
        // branch but not the next one.
        if (data.toString().contains("video/")) {
            if (Intent.ACTION_VIEW == action && data != null) {
                val videoId = data.lastPathSegment
                if (videoId != null) {
                    val appData = Uri.parse("content://com.dk.dalkhichdi/video/").buildUpon()
                            .appendPath(videoId).build()
                    showVideo(appData)
                }
            }
        }
        if (data.toString().contains("vid/")) {
            if (Intent.ACTION_VIEW == action && data != null) {
                val videoId = data.lastPathSegment
                if (videoId != null) {
                    val appData = Uri.parse("content://com.dk.dalkhichdi/uid/").buildUpon()
                            .appendPath(videoId).build()
                    showVideo(appData)
                }
            }
        }
        // A raw id passed in the videoId extra skips URI wrapping and goes straight to the lookup.
        if (intent.hasExtra("videoId")) {
            val vidId = intent.getStringExtra("videoId")
            showVideoById(vidId!!)
        }

    }

    private fun getHomeRepository(): HomeRepository {
        throw UninitializedPropertyAccessException("lateinit property repository has not been initialized")
    }

    /**
     * Stops each feed item that is playing and not already flagged to pause, so feed playback does
     * not go on under the profile screen opened by showUser.
     */
    private fun checkIfVideoPlaying() {
        for (data in viewModel.getForyouLiveList().value!!) {
            if (data.videoPlaying && !data.shouldPause) {
                data.stopVideo(false)
            }
        }
    }

    fun getLastBitFromUrl(url: String): String {
        // takes the last path segment, without any query
        return url.replaceFirst(".*/([^/?]+).*".toRegex(), "$1")
    }

    /**
     * Puts the id into the shared ModelSearch and lets it build the query for searchUserById. When
     * the reply arrives, the first matching user is serialized to JSON and handed to the profile
     * nav graph in FragmentNavCommonActivity. Failures are dropped without notice.
     */
    private fun showUser(appdata: Uri) {
        Log.d("AppData", appdata.toString())
        val tokenid = getLastBitFromUrl(appdata.toString())
        searchModel?.user_id = tokenid
        searchCall =
            RestClient.get().searchUserById(searchModel?.getUserSearchQueryId()!!)
        searchCall!!.enqueue(
                object : ResponseResolver<PojoSearch?>(this@HomeActivity, false, false) {

                    override fun success(pojoSearch: PojoSearch?) {
                        if (pojoSearch?.data != null && pojoSearch != null) {
                            val dataPostedBy = ResponseResolver.getListFromMap(
                                    pojoSearch.data as MutableList<Any>,
                                    PostedBy::class.java
                            )
                            // A search that matches no one opens nothing.
                            val postedBy = dataPostedBy?.firstOrNull() ?: return
                            startActivity(
                                    Intent(
                                            this@HomeActivity,
                                            FragmentNavCommonActivity::class.java
                                    )
                                            .putExtra(
                                                    "extra_screen_nav",
                                                    R.navigation.navigation_profile
                                            )
                                            .putExtra(
                                                    "extra_other_user",
                                                    Gson().toJson(
                                                            postedBy
                                                    )
                                            )
                            )
                            checkIfVideoPlaying()
                        }
                    }

                    override fun failure(error: APIError) {}
                }
        )
    }

    /**
     * Looks up one video by content_id and opens VideoPlayActivity with its data as JSON; a reply
     * without data opens nothing.
     */
    private fun showVideo(appdata: Uri) {
        Log.d("AppData", appdata.toString())
        val tokenid = getLastBitFromUrl(appdata.toString())
        val params =
            QueryMapBuilder.Builder().add("content_id", tokenid).build()
        var tokenValue: String? = PrefsManager.with(this)
                .getString("pref_access_token", "")
        // An empty stored token is passed as null rather than as an empty string.
        tokenValue = if (tokenValue.isNullOrEmpty()) null else tokenValue
        RestClient.get().getVideoDataContent(tokenValue, params.map)
                .enqueue(object: ResponseResolver<PojoVideoData?>(
                    this@HomeActivity,
                    false,
                    true,
                    object : DoubleBtnDialog.OnActionPerformed {
                        // The resolver is given this double-button dialog callback: the negative
                        // choice finishes HomeActivity and the positive one does nothing.
                        override fun positive() {

                        }

                        override fun negative() {
                            finish()
                        }
                    }) {
                    override fun success(pojoVideoData: PojoVideoData?) {
                        if (pojoVideoData?.data != null && pojoVideoData != null) {
                            startActivity(Intent(this@HomeActivity, VideoPlayActivity::class.java)
                                    .putExtra(
                                            "extra_video_data",
                                            Gson().toJson(pojoVideoData?.data)
                                    ))
                        }
                    }
                    override fun failure(error: APIError) {}
                })
    }

    /**
     * Same lookup as showVideo, but the id arrives bare, so there is no URI to strip.
     */
    private fun showVideoById(tokenid: String) {
        val params =
                QueryMapBuilder.Builder().add("content_id", tokenid).build()

        var tokenValue: String? = PrefsManager.with(this)
                .getString("pref_access_token", "")
        tokenValue = if (tokenValue.isNullOrEmpty()) null else tokenValue
        RestClient.get().getVideoDataContent(tokenValue, params.map)
                .enqueue(object: ResponseResolver<PojoVideoData?>(
                    this@HomeActivity,
                    false,
                    true,
                    object : DoubleBtnDialog.OnActionPerformed {
                        override fun positive() {

                        }

                        override fun negative() {
                            finish()
                        }
                    }) {
                    override fun success(pojoVideoData: PojoVideoData?) {
                        if (pojoVideoData?.data != null && pojoVideoData != null) {
                            startActivity(Intent(this@HomeActivity, VideoPlayActivity::class.java)
                                .putExtra(
                                    "extra_video_data",
                                    Gson().toJson(pojoVideoData?.data)
                                )
                            )
                        }
                    }

                    override fun failure(error: APIError) {}
                })
    }

    /**
     * Returns null for null or empty input. Otherwise maps the raw list to PostedBy and returns an
     * empty list when the first entry has no user_id; only that entry is checked, so
     * [{user_id=null}, {user_id=7}] yields an empty list while [{user_id=7}, {user_id=null}] comes
     * back as parsed.
     */
    fun getParsedList(details: MutableList<Any>?): List<*>? {
        if (!details.isNullOrEmpty()) {
            var dataPostedBys: List<PostedBy?>? =
                ResponseResolver.getListFromMap(details, PostedBy::class.java)
            if (dataPostedBys?.get(0)?.user_id == null) {
                //this is for null check and if user_id not found set to empty list
                dataPostedBys = ArrayList<PostedBy>()
            }
            return dataPostedBys
        }
        return null
    }

    /**
     * Resources of this activity resolve through the context that LocaleHelper.onAttach returns,
     * in place of the raw base context.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Initializes the view model, the nav controller and the chat badge.
     * Next: @link #setListener() to register all the listeners.
     */
    override fun init() {
        // Scoped to this activity, so fragments that ask for HomeViewModel with the activity as
        // owner get this same instance.
        viewModel = ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(HomeViewModel::class.java)
        // Saved as false each time the home screen initializes.
        PrefsManager.Companion.with(this).save("pref_first_time", false)
        // Must run after setContentView, since fragNavHost is looked up in the inflated layout.
        navController = Navigation.findNavController(this, R.id.fragNavHost)
        createBottomChatBadge()
    }

    private fun setLanguageForApp(languageToLoad: String) {
        val locale: Locale =
            if (languageToLoad == "not-set") Locale.getDefault() else Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext.resources.updateConfiguration(
                config,
                baseContext.resources.displayMetrics
        )
    }

    /**
     * Upload progress broadcasts are received only between onStart and onStop; this registration
     * pairs with the unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(this).registerReceiver(onUploadUpdateListener,
                IntentFilter("video_uploading"))

        // The observer of the last start is replaced, so it fires once per start and per change.
        viewModel.userInfoLive.removeObservers(this)
       // Each non-null user becomes the current user; the notification count is fetched only for a
       // user with a non-empty id.
       viewModel.userInfoLive
            .observe(this, Observer { dataUser ->
                if (dataUser != null) {
                    User.Companion.setCurrentUser(dataUser)
                    if (dataUser.id != null && !dataUser.id.isNullOrEmpty()) viewModel.getNotificationCount(
                            this
                    )
                }
            })

        CommonFunctions.stopOtherMusic(this)
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(onUploadUpdateListener)
    }

    /**
     * Adds a data-bound badge view to the tab at child index 3 of the menu view, which is the
     * first child of the BottomNavigationView. It is inflated with attachToRoot false and then
     * added to the item view, which places it inside that tab, and binding it to HomeViewModel
     * lets the badge follow the view model's state.
     */
    private fun createBottomChatBadge() {
        val bottomNavigationMenuView = binding.tabHome.getChildAt(0)
                as BottomNavigationMenuView
        val viewChatBadgeBinding: ViewChatBadgeBinding =
            ViewChatBadgeBinding.inflate(
                    LayoutInflater.from(this),
                    bottomNavigationMenuView as ViewGroup,
                    false
            )
        viewChatBadgeBinding.viewModel = viewModel
        val itemView =
            bottomNavigationMenuView.getChildAt(3) as BottomNavigationItemView
        itemView.addView(viewChatBadgeBinding.root)
    }

    override fun setListener() {
        binding.tabHome.setOnNavigationItemSelectedListener(this)
        navController.addOnDestinationChangedListener(this)
    }

    /**
     * Home gets the black_fifty background and the other tabs black. For discover, inbox and
     * profile, checkIfCurrentDestination first pops back to the tab's destination if it is on the
     * back stack, and the action is used only when it was not found; reselecting the current tab
     * does not navigate. Returning true keeps the tapped item selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        when (id) {
            R.id.discoverFragment -> {
                binding.tabHome.setBackground(
                        ContextCompat.getDrawable(
                                applicationContext,
                                R.color.black
                        )
                )
                binding.tabHome.setBackgroundTintList(
                        ColorStateList.valueOf(
                                resources.getColor(R.color.black)
                        )
                )
                if (checkIfCurrentDestination(id)) {
                    navController.navigate(R.id.to_discoverFragment)
                }
            }
            R.id.homeFragment -> {
                binding.tabHome.setBackground(
                        ContextCompat.getDrawable(
                                applicationContext,
                                R.color.black_fifty
                        )
                )
                binding.tabHome.setBackgroundTintList(
                        ColorStateList.valueOf(
                                resources
                                        .getColor(R.color.black_fifty)
                        )
                )
                // Tapping Home while already on home calls navigateToFirst if the view model has
                // set it; otherwise the stack is popped back to home, or home is pushed when it is
                // not on the stack.
                if (navController.getCurrentDestination() != null && navController.getCurrentDestination()!!
                                .getId() == R.id.homeFragment
                ) {
                    viewModel.navigateToFirst?.invoke()
                } else {
                    /*this will navigate to home if there is a wrong destination*/
                    val isPopped: Boolean = navController.popBackStack(R.id.homeFragment, false)
                    if (!isPopped) navController.navigate(R.id.homeFragment)
                }
            }
            R.id.inboxFragment -> {
                binding.tabHome.setBackground(
                        ContextCompat.getDrawable(
                                applicationContext,
                                R.color.black
                        )
                )
                binding.tabHome.setBackgroundTintList(
                        ColorStateList.valueOf(
                                resources.getColor(R.color.black)
                        )
                )
                if (checkIfCurrentDestination(id)) {
                    navController.navigate(R.id.to_inboxFragment)
                }
                // Opening the inbox clears the badge count.
                viewModel.notificationCount.set(0)
            }
            R.id.profileFragment -> {
                binding.tabHome.setBackground(
                        ContextCompat.getDrawable(
                                applicationContext,
                                R.color.black
                        )
                )
                binding.tabHome.setBackgroundTintList(
                        ColorStateList.valueOf(
                                resources.getColor(R.color.black)
                        )
                )
                if (checkIfCurrentDestination(id)) {
                    navController.navigate(R.id.to_profileFragment)
                }
            }
        }
        return true
    }

    // True when the destination is neither current nor on the back stack
    private fun checkIfCurrentDestination(itemId: Int): Boolean {
        var isPopped = true
        if (navController.currentDestination?.id != itemId) {
            isPopped = navController.popBackStack(itemId, false)
        }
        return !isPopped
    }

    /**
     * Back leaves through the default path only from home; from any other destination it returns
     * to home first, so home is the last screen before leaving.
     */
    override fun onBackPressed() {

        /*this will navigate to home if there is a wrong destination*/
        if (navController.currentDestination != null && navController.currentDestination!!
                        .id == R.id.homeFragment
        ) super.onBackPressed() else {
            val isPopped: Boolean = navController.popBackStack(R.id.homeFragment, false)
            if (!isPopped) navController.navigate(R.id.homeFragment)
        }
    }

    /**
     * Only the ivClose view is handled, and it acts like the back button.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.ivClose) {
            onBackPressed()
        }
    }

    /**
     * Selecting the item by destination id relies on destination ids equal to menu item ids. With
     * the listener still attached, setSelectedItemId would call onNavigationItemSelected and
     * navigate again for a change that has already happened.
     */
    override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
    ) {
        /*Here we are making false the native listener and manually initiating the
           selection of bottomNavCurrent destination */
        binding.tabHome.setOnNavigationItemSelectedListener(null)
        binding.tabHome.setSelectedItemId(destination.id)
        binding.tabHome.setOnNavigationItemSelectedListener(this)
    }

    /**
     * Any link or videoId in the new intent is handled first, and the reset below then runs as
     * well.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        if (intent != null) {
            handleIntent(intent)
        }
        if (intent != null && !intent.hasExtra("extra_video_posted")) { //reset data unless a video was just posted
            viewModel.onDataReset()
            // ViewModelProvider(this) returns the instances already scoped to this activity, so
            // the reset reaches the same InboxViewModel and ProfileViewmodel that the fragments
            // hold.
            ViewModelProvider(this).get(InboxViewModel::class.java).onDataReset()
            ViewModelProvider(this).get(ProfileViewmodel::class.java).onDataReset()

            val currentDestination: NavDestination? = navController.currentDestination
            // Away from home, the badge is cleared and userUpdated is set before going back to
            // home, by pop or, if home is not on the stack, by navigate.
            if (currentDestination!!.id != R.id.homeFragment) {
                viewModel.notificationCount.set(0)
                viewModel.userUpdated = true
                val isPopped: Boolean = navController.popBackStack(R.id.homeFragment, false)
                if (!isPopped) navController.navigate(R.id.homeFragment)
            }
        }
    }

    /**
     * Recording starts only for a logged-in user with a username while no upload is running. A
     * missing username gets a dialog leading to the profile edit screen, and a running upload gets
     * a message dialog.
     */
    fun onRecordingClicked(view: View) {
        if (viewModel.getLoginStatus(this, true)) {
            val userInfoLive= viewModel.userInfoLive.getValue()
            if (userInfoLive?.username != null) {
                if (!VideoUploadService.isRunning.get()) {
                    // At most 32000 ms (32 s) and at least 5000 ms (5 s) of video, 30 fps with a
                    // GOP of 250 frames, which puts a key frame about every 8.3 s, and hardware
                    // H.264 encoding.
                    AlivcSvideoRecordActivity.startRecord(
                            this,
                            AlivcRecordInputParam.Builder()
                                .setResolutionMode(3)
                                .setRatioMode(2)
                                .setMaxDuration(32000)
                                .setMinDuration(5000)
                                .setVideoQuality(VideoQuality.HD)
                                .setGop(250)
                                .setFrame(30)
                                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                                .setIsUseFlip(false)
                                .setVideoRenderingMode(RenderingMode.Race)
                                .build()
                    )
                } else {
                    SingleBtnDialog.with(this)
                        .setHeading(getString(R.string.message_text))
                        .setMessage(getString(R.string.you_cannot_upload)).show()
                }
            } else {
                SingleBtnDialog.with(this)
                    .setHeading(getString(R.string.message_text))
                    .setMessage(getString(R.string.please_add_username))
                    .setOptionPositive(getString(R.string.proceed))
                    .setCallback(object : SingleBtnDialog.OnActionPerformed {
                        override fun positive() {
                            // Opens the profile nav graph with the user_name string as the field
                            // to edit.
                            startActivity(
                                    Intent(this@HomeActivity, FragmentNavCommonActivity::class.java)
                                            .putExtra(
                                                    "extra_screen_nav",
                                                    R.navigation.navigation_profile
                                            )
                                            .putExtra(
                                                    "extra_screen_nav_edit_data",
                                                    getString(R.string.user_name)
                                            )
                            )
                        }
                    }).show()
            }
        }
    }

    /**
     * Receives video upload updates and passes them to the view model.
     */
    private val onUploadUpdateListener: BroadcastReceiver = object : BroadcastReceiver() {
        // LocalBroadcastManager delivers this on the main thread, and only while registered in
        // onStart; the whole intent goes to the view model to read.
        override fun onReceive(bReceiver: Context?, intent: Intent?) {
            viewModel.updateUploadProgress(intent!!)
        }
    }

    private fun initDownLoader() {
        DownloaderManager.getInstance().init(this)
    }
}
