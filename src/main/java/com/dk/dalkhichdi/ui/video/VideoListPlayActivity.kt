/*
 * Shows a scrolling pager of videos that starts the video on the selected page and stops the one
 * before it. The list lives in HomeViewModel's for-you LiveData and is shown through
 * ForYouAdapter. The ACTIVITY_TYPE intent extra picks which update call fills that list. That call
 * runs for the first load once user info arrives, for pull-to-refresh, and for paging.
 * previousPosition ties lifecycle, page callbacks and sharing together, because each stop, start
 * or share looks up the item at that index through HomeBaseViewModel.getIfFound. The list observer
 * is added in onResume and removed in onPause, so list changes reach the pager only while the
 * screen is resumed.
 */
package com.dk.dalkhichdi.ui.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.plugins.Log
import com.dk.core.plugins.RequestPermissionInterface
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivityVideoListPlayBinding
import com.dk.dalkhichdi.ui.audio_selection.AudioSelectionActivity
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.dk.dalkhichdi.ui.home.adapters.ForYouAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel
import com.google.gson.Gson

/**
 * Adapter item taps come back through RecyclerItemClicked. The close icon uses
 * View.OnClickListener. RequestPermissionInterface supplies performAction and
 * permissionNotGrantedAndProceed.
 */
class VideoListPlayActivity : BaseActivity(), RecyclerItemClicked, RequestPermissionInterface, View.OnClickListener {

    lateinit var binding: ActivityVideoListPlayBinding
    lateinit var viewModel: HomeViewModel
    /**
     * Set to this in init(). Every activity!! use depends on init() having already run.
     */
    var activity: Activity? = null
    var immutableList: List<DataVideos> = ArrayList()

    /**
     * Holds the last selected pager position; -1 means no page has been selected
     * yet, and every play/stop lookup goes through it.
     */
    var previousPosition = -1
    /**
     * Page to open on, taken from the POSITION extra and defaulting to 0. A value of 0 makes the
     * list observer only refresh the adapter, with no delayed jump.
     */
    var positiontoselect = 0
    var firststart = true // check activity start
    var favoriteLiveData: PojoVideos? = null
    private var dataVideoObj: DataVideos? = null
    /**
     * Guards onStart so the userInfoLive observer is added only once, even though onStart runs
     * again after each stop and restart.
     */
    private var userInfoObserved = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.i("Navigation", intent.getIntExtra("POSITION", 0).toString())
        Log.d("DiscoverVideos", "Data Started")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_list_play)
        init()
        setListener()
    }

    override fun onPause() {
        super.onPause()
        // Stops playback of the page in view before leaving. The value!! assumes the list LiveData
        // already holds a list, and the isEmpty check keeps getIfFound from running on an empty
        // list.
        if (previousPosition != -1 && !viewModel.getForyouLiveList().value!!.isEmpty())
            viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.stopVideo(false)
        viewModel.getForyouLiveList().removeObservers(this)
    }

    override fun onResume() {
        super.onResume()
        // Restarts the video at the remembered page, then re-adds the observer that onPause
        // removed. An observer added while resumed is handed the current list value straight away.
        if (previousPosition != -1 && !viewModel.getForyouLiveList().value!!.isEmpty())
            viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.startVideo()
        setObservers()
    }

    override fun setListener() {
        try {
            // The spinner is cleared at once rather than on load completion. Each branch passes
            // false as the third argument and 0 as the position, where the paging path in
            // onPageSelected passes true.
            binding.swipeForYou.setOnRefreshListener {
                binding.swipeForYou.isRefreshing = false
                val activityType = intent.getStringExtra("ACTIVITY_TYPE")
                if (activityType == "SearchActivity") {
                    viewModel.updateSearchVideosData(activity!!, true, false, 0, false)
                } else if (activityType == "DiscoverActivity") {
                    viewModel.updateDiscoverVideosData(activity!!, true, false, 0, false)
                } else if (activityType == "ChallangeActivity") {
                    viewModel.updateChallangeVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, false, 0, false)
                } else if (activityType == "ProfileLikeVideosFragment") {
                    viewModel.updateProfileLikeVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, false, 0, false)
                } else if (activityType == "ProfilePrivateVideosFragment") {
                    viewModel.updateProfilePrivateVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, false, 0, false)
                } else {
                    viewModel.updateProfileVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, false, 0, false)
                }
            }
            // The !! on this lookup throws if the layout lacks ivClose. The catch below then logs
            // that throw instead of crashing onCreate.
            binding.root.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
        } catch (e: NullPointerException) {
            Log.d("EX", e.toString())
        }
    }

    override fun init() {
        activity = this
        // ViewModel scoped to this activity with the application factory, so it survives rotation
        // along with its list and callbacks.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))[HomeViewModel::class.java]
        binding.toolbarModel = viewModel.getToolbarModel(this)
        positiontoselect = intent.getIntExtra("POSITION", 0)
        if (intent.hasExtra("extra_video_data"))
            // The parsed item supplies posted_by.user_id to the profile and challenge loads.
            // Without this extra, those loads hit a null and throw at their !!.
            dataVideoObj = Gson().fromJson(intent.getStringExtra("extra_video_data"), DataVideos::class.java)

        // Gives the ViewModel a callback it can invoke to jump the pager to the starting page.
        viewModel.navigateToFirst = ::navigateToFirst

        binding.emptyDataModel = viewModel.getEmptyView(activity!!, 1)
        // The adapter is built from the list instance the LiveData holds now. Later list emissions
        // only call notifyDataSetChanged and never hand the adapter a new list.
        binding.vpVideos.adapter = ForYouAdapter(activity!!, viewModel.getForyouLiveList().value!!, this)
        binding.vpVideos.registerOnPageChangeCallback(onPageChangedCallback)
        Log.d("Newposition", positiontoselect.toString())
    }

    /**
     * Jumps without animation, and only once the adapter has items. For example, with itemCount 0
     * nothing happens, and with itemCount 12 and positiontoselect 7 page 7 is shown.
     */
    private fun navigateToFirst() {
        if ((binding.vpVideos.adapter?.itemCount ?: 0) > 0) {
            binding.vpVideos.setCurrentItem(positiontoselect, false)
        }
    }

    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        // Stopping the old index before starting the new one keeps a single video playing.
        // previousPosition is updated last so the next selection can find the page to stop.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (previousPosition != -1)
                viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.stopVideo(false)
            Log.e("LOGPOSITION", position.toString())
            viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, position) }?.startVideo()
            previousPosition = position

            // load the next page when five videos are left
            if (position == (viewModel.getForyouLiveList().value!!.size - 5) && !viewModel.getForYouModel().emptyViewData.isDone) {
                // Worked example: with 20 items, only landing exactly on index 15 triggers the
                // load. With 4 items the target is -1, which no page matches. The isDone flag
                // stops further requests once no more data remains.
                val activityType = intent.getStringExtra("ACTIVITY_TYPE")
                try {
                    if (activityType == "SearchActivity") {
                        viewModel.updateSearchVideosData(activity!!, true, true, 0, false)
                    } else if (activityType == "DiscoverActivity") {
                        viewModel.updateDiscoverVideosData(activity!!, true, true, 0, false)
                    } else if (activityType == "ChallangeActivity") {
                        viewModel.updateChallangeVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, true, 0, false)
                    } else if (activityType == "ProfileLikeVideosFragment") {
                        viewModel.updateProfileLikeVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, true, 0, false)
                    } else if (activityType == "ProfilePrivateVideosFragment") {
                        viewModel.updateProfilePrivateVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, true, 0, false)
                    } else {
                        viewModel.updateProfileVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, true, 0, false)
                    }
                } catch (e: NullPointerException) {
                    Log.d("EX", e.toString())
                }
            }
        }

        // Any drag or settle stops the current video with true. Playback is not resumed when the
        // state returns to idle; it restarts only through onPageSelected or the pause toggle.
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            android.util.Log.d("CheckPage ID", previousPosition.toString())
            android.util.Log.d("CheckPage State ID", state.toString())
            if (state != ViewPager2.SCROLL_STATE_IDLE) {
                viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.stopVideo(true)
            } else {
                android.util.Log.d("Check Video Stop ID", previousPosition.toString())
            }
        }
    }

    private fun setObservers() {
        // For a non-zero start page, the first emission (previousPosition still -1) hides the
        // pager and stops index 0's video. After 1000 ms it jumps to the start page and shows the
        // pager again. That jump fires onPageSelected, which sets previousPosition, so later
        // emissions only refresh the adapter.
        viewModel.getForyouLiveList().observe(this, Observer {
            if (positiontoselect == 0) {
                binding.vpVideos.adapter?.notifyDataSetChanged()
            } else {
                if (previousPosition == -1) {
                    binding.vpVideos.visibility = View.GONE
                    Handler().postDelayed(Runnable {
                        binding.vpVideos.setCurrentItem(positiontoselect, false)
                        binding.vpVideos.visibility = View.VISIBLE
                    }, 1000)
                    viewModel.getForyouLiveList().value?.let { list -> HomeBaseViewModel.getIfFound(list, 0) }?.stopVideo(false)
                    firststart = false
                } else
                    binding.vpVideos.adapter?.notifyDataSetChanged()
            }
        })


    }

    override fun onStart() {
        super.onStart()
        // Only the search and discover types hand the intent to the ViewModel, and they do so on
        // every onStart, before the once-only guard below.
        val activityType = intent.getStringExtra("ACTIVITY_TYPE")
        if (activityType == "SearchActivity") {
            viewModel.setIntentData(intent)
        }
        if (activityType == "DiscoverActivity") {
            viewModel.setIntentData(intent)
        }
        firststart = true
        val position = intent.getIntExtra("POSITION", 0)
        if (userInfoObserved) return
        userInfoObserved = true
        // Each non-null user info value triggers a fresh load at the starting position, with true
        // as the last argument. Refresh and paging pass false there.
        viewModel.userInfoLive.observe(this, Observer { it ->
            it?.let {
                if (activityType == "SearchActivity") {
                    Log.d("Discover", "Data Retrived")
                    viewModel.updateSearchVideosData(activity!!, true, false, position, true)
                } else if (activityType == "DiscoverActivity") {
                    Log.d("Discover", "Data Retrived")
                    viewModel.updateDiscoverVideosData(activity!!, true, false, position, true)
                } else if (activityType == "ChallangeActivity") {
                    Log.d("Challange", "Data Retrived")
                    // The challenge branch passes a fixed string id, not dataVideoObj's user id
                    // like the profile branches.
                    viewModel.updateChallangeVideosData(activity!!, "6543", true, false, position, true)
                } else if (activityType == "ProfileLikeVideosFragment") {
                    Log.d("Challange", "Data Retrived")
                    viewModel.updateProfileLikeVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, false, position, true)
                } else if (activityType == "ProfilePrivateVideosFragment") {
                    Log.d("Challange", "Data Retrived")
                    viewModel.updateProfilePrivateVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, false, position, true)
                } else {
                    viewModel.updateProfileVideosData(activity!!, dataVideoObj?.posted_by?.user_id!!, true, false, position, true)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> onBackPressed()
        }
    }

    /**
     * viewType carries the id of the view tapped inside an item. Only DataVideos items and
     * ResolveInfo entries are handled; any other data is ignored.
     */
    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        if (data is DataVideos) {
            when (viewType) {
                R.id.ivAudioDiscPic,
                R.id.ivSoundData -> {
                    activity!!.startActivity(Intent(activity, AudioSelectionActivity::class.java).putExtra("extra_screen_nav", R.navigation.navigation_profile).putExtra("extra_other_user", Gson().toJson(data)))
                }
                R.id.ivComments -> {
                    viewModel.openCommentsDialog(activity!!, data.content_id.toString())
                }

                R.id.ivUserPic -> {
                    if (data.posted_by?._id == viewModel.userInfoLive.value?.id) {
                        activity!!.startActivity(Intent(activity, FragmentNavCommonActivity::class.java).putExtra("extra_screen_nav", R.navigation.navigation_profile).putExtra("extra_other_user", Gson().toJson(data.posted_by)))
                    } else {
                        activity!!.startActivity(Intent(activity, FragmentNavCommonActivity::class.java).putExtra("extra_screen_nav", R.navigation.navigation_profile).putExtra("extra_other_user", Gson().toJson(data.posted_by)))
                    }
                }

                R.id.ivWhatsapp -> {
                    // Requests storage read and write access with request code 101. The outcome is
                    // passed to the ViewModel through onRequestPermissionsResult.
                    val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    viewModel.askForPermissions(permission, activity!!, 101, null, this)
                }
                R.id.rlLikes -> {
                    // getLoginStatus is asked with true before liking, and nothing happens when it
                    // returns false.
                    if (viewModel.getLoginStatus(activity!!, true))
                        viewModel.likeVideo(activity!!, data)

                }
                R.id.tvDownload -> {
                    data.caption
                    val title = "\n\nVideo Link :http://share.example/vid/" + data.content_id + "\n\nDownload DK for more videos like this!\nhttps://install.example/app"
                    viewModel.checkAndDownloadVideoFileWithContentWater(data.contentUrl!!, activity!!, null, title, data.content_id!!)
                }
                R.id.tvFollow -> {
                    if (viewModel.getLoginStatus(activity!!, true)) {
                        // The follow flag is flipped on the item before the request is sent. The
                        // !! throws if the item has no poster.
                        data.posted_by?.followed = !data.posted_by?.followed!!
                        viewModel.followUser(activity!!, data.posted_by!!, viewModel.onFollowResponse)
                    }
                }
                R.id.tvReport -> {
                    viewModel.showReportDialog(activity!!, data.content_id!!)
                }
                // shouldPause picks the direction of the toggle, so one tap area both pauses and
                // resumes.
                R.id.viewClickPause -> {
                    if (data.shouldPause)
                        data.startVideo()
                    else
                        data.stopVideo(true)
                }
            }
        } else if (data is ResolveInfo) {
            // For a share-target entry, the adapter sends the video in viewType. The unchecked
            // cast throws if anything else arrives.
            val videos = viewType as DataVideos
            videos.caption
            val title = "\n\nVideo Link:http://share.example/vid/" + videos.content_id + "\n\nDownload DK for more videos like this!\nhttps://install.example/app"
            viewModel.checkAndDownloadVideoFileWithContentWater(videos.contentUrl!!, activity!!, null, title, videos.content_id!!)
        }
    }

    override fun performAction(type: Int) {
        // Shares whatever video sits at previousPosition. When none is found, for example before
        // any page is selected, no dialog opens.
        viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.let {
            viewModel.showShareDialog(activity!!, this, it)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.setPermissionResult(activity!!, requestCode, permissions, grantResults)
    }

    /**
     * Denied permissions trigger no action here.
     */
    override fun permissionNotGrantedAndProceed(type: Int) {}
}
