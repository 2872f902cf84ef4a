/*
 * Shows the following feed as a vertical ViewPager2 over HomeViewModel's following list and plays
 * only the selected page's video. The page callback stops the video at previousPosition, starts
 * the new page's video, stores that position in viewModel.lastFollowingPosition and requests more
 * items near the end of the list. onAttach must run first, because it sets hostActivity and
 * viewModel, which nearly every other method dereferences. onViewCreated builds the adapter,
 * onResume resumes playback and starts observing the list, and onPause pauses playback and stops
 * observing. Clicks on page views arrive in onRecyclerItemClicked, keyed by view id.
 */
package com.dk.dalkhichdi.ui.home.fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.dk.core.data.apimodels.ModelSearch
import com.dk.core.data.apimodels.PojoSearch
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.plugins.RequestPermissionInterface
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentTrendingBinding
import com.dk.dalkhichdi.plugins.exoplayer.VideoPreLoadingService
import com.dk.dalkhichdi.ui.audio_selection.AudioSelectionActivity
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.dk.dalkhichdi.ui.home.adapters.FollowingTrendingAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel
import com.google.gson.Gson
import retrofit2.Call

class FollowingFragment : BaseFragment(), RecyclerItemClicked, RequestPermissionInterface {
    /**
     * Assigned in onAttach; the many hostActivity!! calls depend on that having run.
     */
    var hostActivity: Activity? = null
    lateinit var binding: FragmentTrendingBinding
    private var modelSearchStore : ModelSearch? = null
    /**
     * The getter creates a ModelSearch on first read, so reads never return null even before a
     * value is assigned.
     */
    var modelSearch: ModelSearch
        get() {
            if (modelSearchStore == null) {
                modelSearchStore = ModelSearch()
            }
            return modelSearchStore!!
        }
        set(mSearch) {
            modelSearchStore = mSearch
        }
    private var searchCall: Call<PojoSearch>? = null

    lateinit var viewModel: HomeViewModel
    /**
     * -1 means no page has been selected yet; every stop and start guarded on it is skipped until
     * the first onPageSelected.
     */
    var previousPosition = -1;
    /**
     * Holds the position selected before previousPosition; it is only logged.
     */
    var positionBeforePrevious = -1;

    /**
     * Keeps exactly one video playing as the user swipes. onPageSelected switches playback, and
     * onPageScrollStateChanged pauses the current video while a swipe is in progress.
     */
    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            Log.d("previousID", previousPosition.toString())
            // The outgoing video is stopped before the new one starts, so two players do not run
            // at once.
            if (previousPosition != -1) {
                // getIfFound can yield null, for example for a position past the list end; the
                // safe call then skips the stop.
                viewModel.getFollowingVideosList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }
                    ?.stopVideo(false)
            }

            //note playing video position in the viewmodel
            viewModel.lastFollowingPosition = position

            viewModel.getFollowingVideosList().value?.let { HomeBaseViewModel.getIfFound(it, position) }?.startVideo()

            if (previousPosition != -1) {
                viewModel.getFollowingVideosList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }
                    ?.stopVideo(false)
            }


            // Shift the history only after playback has switched, so that during the next swipe
            // previousPosition names the page now playing.
            positionBeforePrevious = previousPosition;
            previousPosition = position;
            //handling the list sent for pagination

            if ( position == viewModel.getFollowingVideosList().value!!.size - 5) {
                // The enclosing test matches only when position is exactly size minus five. With
                // 20 items, that is position 15, and a jump past it triggers nothing. No load
                // starts once the for-you model's emptyViewData reports isDone. value!! throws if
                // the list LiveData has no value.
                if (!viewModel.getForYouModel().emptyViewData.isDone) {
                    viewModel.updateFollowingData(hostActivity!!, false, true)
                }

            }

        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            Log.d("Scrolled Previous", previousPosition.toString())
            Log.d("Scrolled Page", position.toString())
            Log.d("Scrolled position", positionOffsetPixels.toString())
        }

        // While dragging or settling (any state other than idle), the video at previousPosition is
        // paused with stopVideo(true). onPageSelected for the new page has not run yet, so that is
        // still the page being left. The idle state only logs.
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)

            Log.d("CheckPageP ID", positionBeforePrevious.toString())
            Log.d("CheckPage ID", previousPosition.toString())
            Log.d("CheckPage State ID", state.toString())


            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                Log.d("Check Video Stop ID", previousPosition.toString())
            }else{
                viewModel.getFollowingVideosList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }
                    ?.stopVideo(true)
            }
        }
    }

    /**
     * Playback is stopped only when a page has been selected and the list is non-empty. Removing
     * the observers here pairs with setObservers in onResume, so each resume registers one
     * observer.
     */
    override fun onPause() {
        super.onPause()
        if (previousPosition != -1) {
            if (viewModel.getFollowingVideosList().value!!.isNotEmpty()) {
                viewModel.getFollowingVideosList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.stopVideo(false)
            }
        }
        viewModel.getFollowingVideosList().removeObservers(viewLifecycleOwner)
    }

    /**
     * Mirrors onPause: restarts the video at the last selected page and re-registers the list
     * observer.
     */
    override fun onResume() {
        super.onResume()
        if (previousPosition != -1) {
            if (viewModel.getFollowingVideosList().value!!.isNotEmpty()) {
                viewModel.getFollowingVideosList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.startVideo()
            }
        }
        setObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTrendingBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Handed to the view model in init. It smooth-scrolls to page 0 only when the adapter has
     * items, so calls against an empty pager do nothing.
     */
    private var navigateToFirst : () -> Unit = {
        if ((binding.vpVideos.adapter?.itemCount ?: 0) > 0) {
            binding.vpVideos.setCurrentItem(0, true)
        }
    }

    private fun startPreLoadingService(context: Context?) {
        Log.d("Preloading","Success")

        // Start the video preloading service
        val i = Intent(context, VideoPreLoadingService::class.java)
        Log.d("Preloading","Loaded")
        context?.startService(i)
        Log.d("Preloading","Service Started")

    }

    /**
     * The spinner is cleared at once rather than when loading ends; the reload is passed true as
     * its first flag, unlike the pagination call.
     */
    override fun setListeners() {
        binding.swipeForYou.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                binding.swipeForYou.isRefreshing = false
                viewModel.updateFollowingData(hostActivity!!,true, false)


            }
        })
    }

    /**
     * The cast throws ClassCastException if the host is not a FragmentActivity. The view model is
     * scoped to that activity, so fragments that request HomeViewModel from it the same way get
     * the same instance and list.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        hostActivity = context as FragmentActivity
        viewModel = ViewModelProvider(hostActivity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance((hostActivity as FragmentActivity).application)).get(
            HomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setListeners()

    }

    /**
     * Runs from onViewCreated, after onAttach has set viewModel and hostActivity.
     */
    private fun init() {

        viewModel.navigateToFirst = navigateToFirst

        binding.emptyDataModel = viewModel.getEmptyView(hostActivity!!, 1)

        // The adapter receives the list object once, and the observer only calls
        // notifyDataSetChanged. New items therefore reach the pager only if the view model changes
        // this same list in place.
        binding.vpVideos.adapter = FollowingTrendingAdapter(hostActivity!!, viewModel.getFollowingVideosList().value!!, this)
        binding.vpVideos.registerOnPageChangeCallback(onPageChangedCallback)

    }

    /**
     * Any change to the list redraws every page; observation is tied to the view lifecycle and is
     * removed in onPause.
     */
    private fun setObservers() {

        viewModel.getFollowingVideosList().observe(viewLifecycleOwner, Observer {
            binding.vpVideos.adapter?.notifyDataSetChanged()
        })
    }

    // Get Data :
    override fun onStart() {
        super.onStart()

        // Observers are removed before adding one, so repeated onStart calls do not stack
        // duplicate loaders.
        viewModel.userInfoLive.removeObservers(viewLifecycleOwner)
        viewModel.userInfoLive.observe(viewLifecycleOwner, object : Observer<User?> {
            // Once a user is known, the following feed is loaded with both flags false when the
            // activity was not opened with ACTION_VIEW.
            override fun onChanged(user: User?) {
                if (user != null) {
                    val action : String? = activity?.intent?.action
                    val data : Uri? = activity?.intent?.data
                    if (Intent.ACTION_VIEW == action){
                        if(activity?.intent == null) {
                            viewModel.updateFollowingData(hostActivity!!, false, false)
                        }
                    } else {
                        viewModel.updateFollowingData(hostActivity!!, false, false)
                    }
                }
            }
        })
    }

    /**
     * For DataVideos clicks, viewType carries the id of the clicked view. For a ResolveInfo,
     * viewType carries the DataVideos being shared.
     */
    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        if (data is DataVideos) {
            when (viewType as Int) {
                R.id.ivAudioDiscPic -> {
                    hostActivity!!.startActivity(Intent(hostActivity, AudioSelectionActivity::class.java)
                        .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                        .putExtra("extra_other_user", Gson().toJson(data)))
                }
                R.id.rlLikes -> {
                    if (viewModel.getLoginStatus(hostActivity!!, true)) {
                        viewModel.likeVideo(hostActivity!!, data)
                    }
                }
                R.id.ivUserPic -> {
                    // The poster is treated as the current user when the ids match, which includes
                    // both being null; the fragment then navigates to its own profile screen
                    // instead of opening another activity.
                    if (data.posted_by?._id == viewModel.userInfoLive.value?.id) {
                        Navigation.findNavController(hostActivity!!, R.id.fragNavHost).navigate(R.id.to_profileFragment)
                    } else {
                        hostActivity!!.startActivity(Intent(hostActivity, FragmentNavCommonActivity::class.java)
                            .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                            .putExtra("extra_other_user", Gson().toJson(data.posted_by)))
                    }
                }
                R.id.tvName1 -> {
                    if (data.posted_by?._id == viewModel.userInfoLive.value?.id) {
                        Navigation.findNavController(hostActivity!!, R.id.fragNavHost).navigate(R.id.to_profileFragment)
                    } else {
                        hostActivity!!.startActivity(Intent(hostActivity, FragmentNavCommonActivity::class.java)
                            .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                            .putExtra("extra_other_user", Gson().toJson(data.posted_by)))
                    }
                }
                // Login is checked with its second argument true before following.
                R.id.tvFollow -> {
                    if (viewModel.getLoginStatus(hostActivity!!, true)) {
                        // The followed flag is flipped locally before the request, so the page
                        // reflects the new state immediately; the view model's onFollowResponse
                        // handles the reply.
                        data.posted_by?.followed = !data.posted_by!!.followed
                        viewModel.followUser(hostActivity!!, data.posted_by!!, viewModel.onFollowResponse)
                    }
                }
                R.id.ivComments -> {
                    viewModel.openCommentsDialog(hostActivity!!, data.content_id.toString())
                }
                R.id.tvReport -> {

                    viewModel.showReportDialog(hostActivity as Context, data.content_id!!)

                }
                // shouldPause decides the toggle: a paused video is resumed and its overlay
                // hidden, otherwise it is stopped and the overlay shown on top. The progress bar
                // is hidden in both cases.
                R.id.viewClickPause -> {
                    if ((data as DataVideos).shouldPause) {
                        binding.root.findViewById<ImageView>(R.id.viewClickPause1)!!.visibility = View.GONE
                        data.startVideo()
                    } else {
                        binding.root.findViewById<ImageView>(R.id.viewClickPause1)!!.visibility = View.VISIBLE
                        binding.root.findViewById<ImageView>(R.id.viewClickPause1)!!.bringToFront()
                        data.stopVideo(true)
                    }

                    binding.root.findViewById<ProgressBar>(R.id.itemProgressbar)!!.visibility = View.GONE
                }
                // Requests read and write storage permissions with code 101 and passes this
                // fragment as the permission interface; the share dialog opens from performAction.
                R.id.ivWhatsapp->{
                    val permissions = arrayOf(

                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,

                        )
                    viewModel.askForPermissions(permissions, hostActivity!!, 101, this, this)
                }
                // Downloads the video through checkAndDownloadVideoFileWithContentWater, passing a
                // text built from the content id and an install link; contentUrl and content_id
                // must be non-null or !! throws.
                R.id.tvDownload->{
                    val vidDownloadLInk = (data as DataVideos).caption
                    val text = "\n\nVideo Link :"+"http://share.example/vid/"+data.content_id+"\n\nDownload DK for more videos like this!\n" +
                            "https://install.example/app"

                    if (text != null) {
                        viewModel.checkAndDownloadVideoFileWithContentWater(
                            data.contentUrl!!,
                            hostActivity!!,
                            null,
                            text,
                            data.content_id!!
                        )
                    }                }
            }
        } else if (data is ResolveInfo) {
            // A chosen share target triggers the same download as tvDownload, for the video passed
            // in viewType.
            val ltrHomeShare = viewType as DataVideos
            val vidDownloadLInk = ltrHomeShare.caption
            val text = "\n\nVideo Link:"+"http://share.example/vid/"+ltrHomeShare.content_id+"\n\nDownload DK for more videos like this!\n" +
                    "https://install.example/app"

            viewModel.checkAndDownloadVideoFileWithContentWater(
                ltrHomeShare.contentUrl!!,
                hostActivity!!,
                null,
                text,
                ltrHomeShare.content_id!!
            )
        }
    }

    /**
     * Opens the share dialog for the video on the current page, which previousPosition holds after
     * onPageSelected; nothing opens if no video is found there.
     */
    override fun performAction(type: Int) {
        viewModel.getFollowingVideosList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.let {
            viewModel.showShareDialog(hostActivity!!, this, it)
        }
    }

    override fun permissionNotGrantedAndProceed(type: Int) {
        //Empty
    }

    /**
     * Forwards the result to the view model with the same request code, so code 101 from the share
     * flow reaches the view model's permission handling.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        viewModel.setPermissionResult(hostActivity!!, requestCode, permissions, grantResults)
    }

    private fun checkIfVideoPlaying(){
        for ( check in viewModel.getFollowingVideosList().value!!){
            if (check.videoPlaying){
                if (!check.shouldPause){
                    check.stopVideo(false)
                }
            }
        }
    }


}
