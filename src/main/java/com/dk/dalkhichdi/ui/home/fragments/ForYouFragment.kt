/*
 * Shows a vertical ViewPager2 of videos taken from the for-you list in HomeViewModel, and plays
 * only the selected page. The page-change callback starts the selected item, stops the others,
 * remembers the selected page in previousPosition, and asks the view model for more data five
 * items before the end. onAttach gets a view model scoped to the activity. onViewCreated sets up
 * the adapter and callback, onStart loads the first data once user info arrives, and onResume and
 * onPause restart or stop the current video and add or remove the list observer. Clicks from the
 * adapter are sent to the view model by view id.
 */
package com.dk.dalkhichdi.ui.home.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.viewpager2.widget.ViewPager2
import com.dk.core.data.apimodels.ModelSearch
import com.dk.core.data.apimodels.PojoSearch
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.plugins.RequestPermissionInterface
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentForyouBinding
import com.dk.dalkhichdi.plugins.exoplayer.VideoPreLoadingService
import com.dk.dalkhichdi.ui.audio_selection.AudioSelectionActivity
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.dk.dalkhichdi.ui.home.adapters.ForYouAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel
import com.google.gson.Gson
import retrofit2.Call

/**
 * Implements RecyclerItemClicked for adapter clicks, and RequestPermissionInterface so the view
 * model can call back into this fragment after its permission requests.
 */
@SuppressLint("NotifyDataSetChanged")
class ForYouFragment : BaseFragment(), RecyclerItemClicked, RequestPermissionInterface {
    /**
     * Set in onAttach. Most calls below use it with !!, so they need the fragment to be attached.
     */
    var attachedActivity: Activity? = null
    lateinit var binding: FragmentForyouBinding
    lateinit var viewModel: HomeViewModel
    /**
     * -1 means no page has been selected yet. onPageSelected, onPause and onResume only act on a
     * previous page when the value is not -1.
     */
    var previousPosition : Int = -1
    var positionBeforePrevious : Int = -1
    /**
     * Set in onPageScrolled to "UP" when the fractional page position went down since the last
     * callback, else "DOWN". The code shown only logs it.
     */
    var direction : String = "DOWN"
    var videoplayingposition : Int = -1
    /**
     * Gets one entry each time a page's video is started, and duplicates are kept. Each start
     * loops over all entries and stops every one that differs from the new page. For example,
     * selecting 0, 1 and 2 gives [0, 1, 2], and on selecting 2, pages 0 and 1 are stopped.
     */
    var positionarray= mutableListOf<Int>()


    var positionOffsetData: Float = 0f
    /**
     * Fractional page position from the last onPageScrolled, such as 3.4 for page 3 at offset 0.4.
     * It is the baseline the next call compares against.
     */
    var sumpositionAndpositionoffset: Float = 0f

    /**
     * Registered on vpVideos in init. The viewmodel list may be null here, so each lookup goes
     * through value?.let and getIfFound.
     */
    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        // If page scroll selected.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The hosting activity's intent. A "videoId" extra changes how page 0 is handled
            // below.
            val intent = activity?.intent

            Log.d("previousID",previousPosition.toString())
                // Stops the old page with stopVideo(false) before the new page is handled. The
                // stopVideo(true) on the same page further down runs after the new page has
                // started.
                if(previousPosition != -1){
                    viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.stopVideo(false)
                }

                // On the following tab, the selected page is stopped instead of started, and
                // lastForYouPosition is not updated.
                if (!viewModel.followingObservable.get()) {
                    Log.d("FOLLOWINGTAB", "FALSE")

                    // Kept only for the for-you tab. The following tab never updates it.
                    viewModel.lastForYouPosition = position
                    if (intent != null) {
                        // When the activity was opened with a "videoId" extra, page 0 is stopped
                        // instead of started, and positionarray and videoplayingposition stay
                        // unchanged.
                        if (intent.hasExtra("videoId") && position == 0) {
                            if (intent.hasExtra("videoId")) {
                                viewModel.getForyouLiveList().value?.let {
                                    HomeBaseViewModel.getIfFound(
                                        it,
                                        position
                                    )
                                }?.stopVideo(false)
                            }
                        } else {
                            // This is the normal path: start the selected page, then stop every
                            // other page recorded in positionarray.
                            viewModel.getForyouLiveList().value?.let {
                                HomeBaseViewModel.getIfFound(
                                    it,
                                    position
                                )
                            }?.startVideo()
                            // Turns swiping back on once a video is playing. The pause-overlay
                            // click also sets it.
                            binding.vpVideos.isUserInputEnabled = true
                            videoplayingposition = position
                            positionarray.add(position)
                            positionarray.forEach { position1 ->
                                if (position1 != position) {
                                    Log.d("STOPPOSITION", position1.toString())
                                    viewModel.getForyouLiveList().value?.let {
                                        HomeBaseViewModel.getIfFound(
                                            it,
                                            position1
                                        )
                                    }?.stopVideo(false)
                                }
                            }
                        }


                    } else {

                        // Used when the activity has no intent. It repeats the normal
                        // start-and-stop-others path above.
                        viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, position) }?.startVideo()
                        binding.vpVideos.isUserInputEnabled = true


                        videoplayingposition = position

                        positionarray.add(position)

                        positionarray.forEach { position1 ->
                            if (position1 != position) {
                                Log.d("STOPPOSITION", position1.toString())
                                viewModel.getForyouLiveList().value?.let {
                                    HomeBaseViewModel.getIfFound(
                                        it,
                                        position1
                                    )
                                }
                                    ?.stopVideo(false)
                            }
                        }


                    }
                } else {

                    Log.d("FOLLOWINGTAB", "true")

                    // On the following tab the selected page is stopped with stopVideo(true), so
                    // nothing plays there.
                    viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, position) }?.stopVideo(true)

                }

                // previousPosition still points at the old page here, because it is overwritten
                // only after this step.
                if(previousPosition != -1){
                    viewModel.getForyouLiveList().value?.let { it1 ->
                        HomeBaseViewModel.getIfFound(
                            it1,
                            previousPosition
                        )
                    }?.stopVideo(true)
                }

                // positionBeforePrevious keeps the page before the previous one. It is read only for
                // logging in onPageScrollStateChanged.
                positionBeforePrevious = previousPosition
                previousPosition = position
                // Handle api call for load more data
                if (position == viewModel.getForyouLiveList().value?.size!! - 5) {
                    if (!viewModel.getForYouModel().emptyViewData.isDone)
                        viewModel.updateForYouData(attachedActivity!!, false, true)
                }
        }

        // Works out the scroll direction by comparing position + positionOffset with the sum saved
        // from the previous call.
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // Worked example: the previous sum is 2.0 and the view is now at position 1 with
            // offset 0.7. That gives 1.7, which is less than 2.0, so "UP".
            direction = if((position + positionOffset) < sumpositionAndpositionoffset) {
                "UP"
            }else{
                "DOWN"
            }
            positionOffsetData = positionOffset
            sumpositionAndpositionoffset = position + positionOffset
            Log.d("direction",direction)
            Log.d("Scrolled Previous",previousPosition.toString())
            Log.d("Scrolled Page",position.toString())
            Log.d("Scrolledposition",positionOffset.toString())
        }
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            Log.d("CheckPageP ID",positionBeforePrevious.toString())
            Log.d("CheckPage ID",previousPosition.toString())
            Log.d("CheckPage State ID",state.toString())
            // Any drag or settle stops the previous page's
            // video as soon as scrolling begins, before onPageSelected runs for the new page.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                Log.d("Check Video Stop ID",previousPosition.toString())

            }else{
                // Uses previousPosition, which is still the page that was showing when the drag or
                // settle began.
                viewModel.getForyouLiveList().value?.let {
                    HomeBaseViewModel.getIfFound(
                        it,
                        previousPosition
                    )
                }?.stopVideo(true)
                Log.d("GETPOSITIONOFFSET",positionOffsetData.toString())

            }
        }
    }
    /**
     * Stops every item that is playing and was not paused by the user (shouldPause false). It
     * needs a non-null list because of the !!.
     */
    private fun checkIfVideoPlaying() {
        viewModel.getForyouLiveList().value!!.forEach {
            if (it.videoPlaying && !it.shouldPause)
                it.stopVideo(false)
        }
    }
    /**
     * Handed to the view model in init so it can scroll back to page 0 with animation. Elvis binds
     * tighter than >, so a missing adapter counts as 0 items and nothing happens.
     */
    private val navigateToFirst: () -> Unit = {
        if (binding.vpVideos.adapter?.itemCount ?: 0 > 0) {
            binding.vpVideos.setCurrentItem(0, true)
        }
    }

    /**
     * Stops the current page's video and drops the list observer while the fragment is hidden. The
     * !! on isNotEmpty throws if the list value is null while a page has been selected.
     */
    override fun onPause() {
        super.onPause()
        if(previousPosition != -1){
            if (viewModel.getForyouLiveList().value?.isNotEmpty()!!) {
                viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition)?.stopVideo(false) }
            }
        }
        // Paired with setObservers in onResume, so only one list observer is attached at a time.
        viewModel.getForyouLiveList().removeObservers(viewLifecycleOwner)

    }

    /**
     * Restarts the remembered page on the for-you tab and turns swiping back on. On the following
     * tab the page is kept stopped. The list observer is then attached again.
     */
    override fun onResume() {
        super.onResume()
        if(previousPosition != -1){
            if (viewModel.getForyouLiveList().value?.isNotEmpty()!!) {
                if(!viewModel.followingObservable.get()){
                    viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition)?.startVideo() }
                    binding.vpVideos.isUserInputEnabled = true
                }else{
                    viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition)?.stopVideo(false) }
                }

            }
        }

        setObservers()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The lateinit binding is first assigned here. init and the callbacks rely on it after
        // onViewCreated.
        binding = FragmentForyouBinding.inflate(inflater, container, false)

        return binding.root
    }


    /**
     * Starts VideoPreLoadingService with an explicit intent. With a null context, startService is
     * skipped by the safe call.
     */
    private fun startPreLoadingService(context: Context?){
        Log.d("Preloading","Success")
        val intent = Intent(context, VideoPreLoadingService::class.java)
        Log.d("Preloading","Loaded")
        context?.startService(intent)
        Log.d("Preloading","Service Started")
    }

    override fun setListeners() {
        // The spinner is hidden at once, and a forced, non-pagination reload is requested from the
        // view model.
        binding.swipeForYou.setOnRefreshListener {
            binding.swipeForYou.isRefreshing = false
            viewModel.updateForYouData(attachedActivity!!, true, false)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast requires the host to be a FragmentActivity. Using the activity as
        // ViewModelStoreOwner gives every fragment of that activity the same HomeViewModel
        // instance.
        attachedActivity = (context as FragmentActivity)
        viewModel =
                ViewModelProvider(
                        context,
                        ViewModelProvider.AndroidViewModelFactory.getInstance(context.application)
                ).get(HomeViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setListeners()
    }

    /**
     * Gives the view model the navigateToFirst lambda. It also builds the empty-state model with
     * type 1 and passes the current list value to ForYouAdapter. The !! means the list must
     * already be non-null when the view is created.
     */
    private fun init() {
        viewModel.navigateToFirst = navigateToFirst
        binding.emptyDataModel = viewModel.getEmptyView(attachedActivity!!, 1)
        binding.vpVideos.adapter = ForYouAdapter(
            attachedActivity!!,
            viewModel.getForyouLiveList().value!!,
            recyclerItemClicked = this
        )


        binding.vpVideos.registerOnPageChangeCallback(onPageChangedCallback)

    }

    private fun setObservers() {
        viewModel.getForyouLiveList().observe(viewLifecycleOwner) {
            // Any emission of the list rebinds every page, because no per-item change information
            // is used.
            binding.vpVideos.adapter?.notifyDataSetChanged()
        }
    }

    override fun onStart() {
        super.onStart()
        // Removes any earlier observer first, so calling onStart again does not stack observers on
        // userInfoLive.
        viewModel.userInfoLive.removeObservers(viewLifecycleOwner)
        viewModel.userInfoLive.observe(viewLifecycleOwner) {
            // The first page of data is requested only once user info is non-null. When the
            // activity was started with ACTION_VIEW, no load is requested from here. Otherwise a
            // non-forced, non-pagination load runs.
            if (it != null) {
                val intent = activity?.intent
                    val actionview = intent?.action
                    val intentData = intent?.data
                    if (Intent.ACTION_VIEW == actionview) {
                        if (intent == null) {
                            viewModel.updateForYouData(
                                attachedActivity!!,
                                force = false,
                                isPagination = false
                            )
                        }
                    } else {
                        viewModel.updateForYouData(
                            attachedActivity!!,
                            force = false,
                            isPagination = false
                        )
                    }

            }
        }
    }

    /**
     * For a DataVideos item, viewType carries the clicked view's id as an Int. For a ResolveInfo
     * (a chosen share target), viewType carries the DataVideos being shared.
     */
    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        if(data is DataVideos) {
            when (viewType as Int) {
                R.id.ivSoundData, R.id.ivAudioDiscPic-> {
                    // The sound icon and the disc picture open AudioSelectionActivity with the
                    // whole video serialized to JSON by Gson.
                    attachedActivity!!.startActivity(
                            Intent(attachedActivity, AudioSelectionActivity::class.java)
                                    .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                                    .putExtra(
                                            "extra_other_user",
                                            Gson().toJson(data as DataVideos)
                                    )
                    )
                }
                R.id.ivUserPic, R.id.tvName1 -> {
                    // Tapping the poster's picture or name goes to the profile destination when
                    // the poster is the signed-in user. Otherwise it opens
                    // FragmentNavCommonActivity with the poster serialized as the other user.
                    if ((data as DataVideos).posted_by?._id == viewModel.userInfoLive.value?.id) {
                        Navigation.findNavController(
                                attachedActivity!!,
                                R.id.fragNavHost
                        ).navigate(R.id.to_profileFragment)
                    } else {
                        attachedActivity!!.startActivity(
                                Intent(attachedActivity, FragmentNavCommonActivity::class.java)
                                        .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                                        .putExtra(
                                                "extra_other_user",
                                                Gson().toJson(data.posted_by)
                                        )
                        )
                    }
                }
                R.id.tvFollow -> {
                    if (viewModel.getLoginStatus(attachedActivity!!, true)) {
                        (data as DataVideos).posted_by?.followed = !data.posted_by?.followed!!
                        viewModel.followUser(
                                attachedActivity!!,
                                data.posted_by!!,
                                viewModel.onFollowResponse
                        )
                    }

                }
                R.id.rlLikes -> {
                    // Liking, like following, first passes getLoginStatus with true as its second
                    // argument.
                    if (viewModel.getLoginStatus(attachedActivity!!, true))
                        viewModel.likeVideo(attachedActivity!!, data as DataVideos)
                }
                R.id.ivComments -> {
                    viewModel.openCommentsDialog(
                            attachedActivity!!,
                            (data as DataVideos).content_id.toString()
                    )

                }
                R.id.ivWhatsapp -> {
                    val listOfPermissions = arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    // Asks for storage permissions with request code 101. This fragment is passed
                    // for both callback parameters, so its performAction and
                    // permissionNotGrantedAndProceed are what the view model can invoke.
                    viewModel.askForPermissions(
                            listOfPermissions,
                            attachedActivity!!,
                            101,
                            this,this
                    )
                }

                R.id.tvReport -> {
                    viewModel.showReportDialog(
                            attachedActivity!!,
                            (data as DataVideos).content_id!!
                    )
                }
                R.id.tvDownload -> {
                    val caption = (data as DataVideos).caption
                    // The link text is passed as content, the top watermark of the downloaded video;
                    // the caption is not passed.
                    val shareMessage = "\n\nVideo Link :http://share.example/vid/" + data.content_id +
                            "\n\nDownload DK for more videos like this!\nhttps://install.example/app"

                    arrayOf("-version")
                    Log.d("DataContent",shareMessage)
                    shareMessage.let {
                        // Downloads the video with the link text as watermark content, keyed by
                        // content_id. Both contentUrl and content_id must be non-null.
                        viewModel.checkAndDownloadVideoFileWithContentWater(
                                data.contentUrl!!,
                                attachedActivity!!,
                                onActionDone = null,
                                content = shareMessage,
                                content_id = data.content_id!!
                        )
                    }
                }
                R.id.tvDuet -> {
                    val caption = (data as DataVideos).caption
                    val shareMessage = "\n\nVideo Link :http://share.example/vid/" + data.content_id +
                            "\n\nDownload DK for more videos like this!\nhttps://install.example/app"

                    arrayOf("-version")
                    Log.d("DataContent",shareMessage)
                    shareMessage.let {
                        // The duet download takes only the URL and the activity. The message built
                        // above is logged but not sent.
                        viewModel.checkAndDownloadVideoFileForDuet(
                                data.contentUrl!!,
                                attachedActivity!!,
                                onActionDone = null
                        )
                    }
                }
                R.id.viewClickPause -> {
                    // Toggles on the item's shouldPause. A paused item hides the overlay, turns
                    // swiping on and starts. A playing item shows the overlay above other views
                    // and stops with true. The progress bar is hidden in both cases.
                    if ((data as DataVideos).shouldPause) {
                        binding.root.findViewById<ImageView>(R.id.viewClickPause1)!!.visibility = View.GONE
                        binding.vpVideos.isUserInputEnabled = true
                        data.startVideo()
                    } else {
                        binding.root.findViewById<ImageView>(R.id.viewClickPause1)!!.visibility =
                                View.VISIBLE
                        binding.root.findViewById<ImageView>(R.id.viewClickPause1)!!.bringToFront()
                        data.stopVideo(true)
                    }
                    binding.root.findViewById<ProgressBar>(R.id.itemProgressbar)!!.visibility = View.GONE

                }

            }
        } else if(data is ResolveInfo){
            val caption = (viewType as DataVideos).caption
            val shareMessage = "\n\nVideo Link:http://share.example/vid/" + viewType.content_id +
                    "\n\nDownload DK for more videos like this!\nhttps://install.example/app"
            Log.d("DataContent",shareMessage)
            // Sharing through a chosen app downloads the same watermarked file as the download
            // button, using the video taken from viewType.
            viewModel.checkAndDownloadVideoFileWithContentWater(
                    viewType.contentUrl!!,
                    attachedActivity!!,
                    onActionDone = null,
                    content = shareMessage,
                    content_id = viewType.content_id!!
            )
        }

    }

    /**
     * Shares the item at previousPosition, which after onPageSelected is the currently selected
     * page. Nothing happens when the list or the item is missing.
     */
    override fun performAction(type: Int) {

        viewModel.getForyouLiveList().value?.let { HomeBaseViewModel.getIfFound(it, previousPosition) }?.let {
            viewModel.showShareDialog(
                    attachedActivity!!,
                    this,
                    it
            )
        }

    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the permission results to the view model together with the activity.
        viewModel.setPermissionResult(
                attachedActivity!!,
                requestCode,
                permissions,
                grantResults
        )

    }

    override fun permissionNotGrantedAndProceed(type: Int) {
    }

    private var modelSearch: ModelSearch? = null
    /**
     * Creates a ModelSearch on first access. Because setModelSearch accepts null, the next call
     * after setting null creates a fresh one.
     */
    fun getModelSearch(): ModelSearch? {
        if (modelSearch == null)
            modelSearch = ModelSearch()

        return modelSearch
    }

    fun setModelSearch(modelSearch: ModelSearch?) {
        this.modelSearch = modelSearch
    }

    var layout: ConstraintLayout? = null

    private var searchCall: Call<PojoSearch>? = null
}
