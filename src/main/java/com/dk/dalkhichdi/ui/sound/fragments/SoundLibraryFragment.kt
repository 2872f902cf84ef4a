/*
 * Shows a sound library as a grouped list under a collapsing header pager, with a search box,
 * backed by a SoundViewModel scoped to the host activity. onAttach gets the view model, then
 * onViewCreated runs init, setListeners and setObservers in that order. The view model's
 * searchText decides the mode: when it is empty, group data fills a SoundMainAdapter and the pager
 * shows; otherwise search results fill a SoundChildAdapter and the pager hides. Item clicks are
 * routed by data type and clicked view id to searching, playing, loading a group or downloading a
 * sound. A finished download is handed back to the calling activity as its result, and that
 * activity is then finished.
 */
package com.dk.dalkhichdi.ui.sound.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aliyun.svideo.recorder.bean.RenderingMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.audio.AudioGroupData
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.plugins.CommonFunctions
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.core.utils.customviews.SingleBtnDialog
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentDiscoverBinding
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.dk.dalkhichdi.ui.home.adapters.DiscoverHeaderPagerAdapter
import com.dk.dalkhichdi.ui.sound.SoundViewModel
import com.dk.dalkhichdi.ui.sound.adapters.SoundChildAdapter
import com.dk.dalkhichdi.ui.sound.adapters.SoundMainAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import java.io.File

/**
 * The fragment registers itself for item clicks, app bar offsets, search close and the close
 * button, so each callback below runs on this one instance.
 */
class SoundLibraryFragment : BaseFragment(), RecyclerItemClicked,
    AppBarLayout.OnOffsetChangedListener,
    SearchView.OnCloseListener,
    View.OnClickListener {

    /**
     * Fetched with the host activity as owner, so the same instance and its search text outlive a
     * recreated view of this fragment.
     */
    lateinit var viewModel: SoundViewModel

    lateinit var binding: FragmentDiscoverBinding

    /**
     * Set in onAttach; the many hostActivity!! uses below throw if they run before attach.
     */
    var hostActivity: Activity? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the context is not an Activity, and the next cast fails if
        // it is not a FragmentActivity.
        hostActivity = context as Activity
        viewModel = ViewModelProvider(
            hostActivity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance(hostActivity!!.application)
        ).get(SoundViewModel::class.java)
    }

    override fun setListeners() {
        binding.appBarDiscover.addOnOffsetChangedListener(this)
        binding.viewRecycler.swipeGeneric.setOnRefreshListener {
            // The spinner is stopped at once. The reload depends on mode: the full listing when
            // search text is empty, otherwise searchAudios with false rather than the true used at
            // scroll end.
            binding.viewRecycler.swipeGeneric.isRefreshing = false
            val searchText: String? = viewModel.getMainSoundModel().searchText
            if (searchText.isNullOrEmpty()) {
                viewModel.getSoundListing(hostActivity!!, true, false, null)
            } else {
                viewModel.searchAudios(hostActivity!!, false)
            }
        }
        // Restores the saved query before the text listener is attached, so the restore itself
        // does not start a fetch.
        binding.svSearch.setQuery(viewModel.getMainSoundModel().searchText ?: "", true)
        binding.svSearch.setOnQueryTextListener(searchListener)
        binding.svSearch.setOnCloseListener(this)
        // Overrides the close button's click handling so that onClick clears the query.
        binding.svSearch.findViewById<View>(R.id.search_close_btn)?.setOnClickListener(this)
        binding.viewRecycler.rvGeneric.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false only at the bottom. More search results are
                // requested only in search mode and while emptyViewData.isDone is false.
                if (!recyclerView.canScrollVertically(1)) {
                    val searchText: String? = viewModel.getMainSoundModel().searchText
                    if (!searchText.isNullOrEmpty()) {
                        if (!viewModel.getMainSoundModel().emptyViewData.isDone) {
                            viewModel.searchAudios(hostActivity!!, true)
                        }
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscoverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first because it installs the adapter and the empty view data that the
        // observers read.
        init()
        setListeners()
        setObservers()
    }

    private fun init() {
        // init tabs and pager
        binding.tabDiscover.addTab(
            binding.tabDiscover.newTab().setText(getString(R.string.dk_sound_library))
        )
        binding.tabDiscover.selectTab(binding.tabDiscover.getTabAt(0))

        binding.pagerDiscover.layoutParams.height =
            CommonFunctions.getHeightWrtPhoneWidth(hostActivity!!, 0.4)
        // Only the bottom padding is set; the other sides become zero.
        binding.viewRecycler.rvGeneric.setPadding(
            0,
            0,
            0,
            resources.getDimension(R.dimen.fifty).toInt()
        )
        binding.pagerDiscover.invalidate()
        binding.appBarDiscover.invalidate()

        //init main listing adapter
        viewModel.initSearchHandler(hostActivity!!)
        // The main adapter is installed up front, so group data arriving later reuses it instead
        // of creating a new one.
        binding.viewRecycler.rvGeneric.layoutManager= LinearLayoutManager(
            hostActivity!!, LinearLayoutManager.VERTICAL,
            false
        )
        binding.viewRecycler.rvGeneric.adapter= SoundMainAdapter(hostActivity!!)
        binding.emptyDataModel =
            viewModel.getEmptyViewData(hostActivity!!, 3, viewModel.getEmptyData())
        (binding.viewRecycler.rvGeneric.adapter as SoundMainAdapter).recyclerItemClicked = this
    }

    override fun onPause() {
        super.onPause()
        // Any audio being previewed stops when the fragment pauses, but only once an adapter has
        // been set.
        if (binding.viewRecycler.rvGeneric.adapter != null) {
            viewModel.stopPlayingAudio()
        }
    }

    private fun setObservers() {
        // Group data is ignored while search text is present, so it cannot replace search results.
        // If a search left a SoundChildAdapter in place, a new main adapter is created and given
        // this fragment as its click receiver.
        viewModel.getAudioGroupData().observe(viewLifecycleOwner, {
            if (it != null) {
                val searchText: String? = viewModel.getMainSoundModel().searchText
                if (searchText.isNullOrEmpty()) {
                    binding.pagerDiscover.visibility = View.VISIBLE
                    var adapter: RecyclerView.Adapter<*>? =
                        binding.viewRecycler.rvGeneric.adapter
                    if (adapter !is SoundMainAdapter) {
                        adapter = SoundMainAdapter(hostActivity!!)
                        binding.viewRecycler.rvGeneric.adapter = adapter
                        (binding.viewRecycler.rvGeneric.adapter as SoundMainAdapter).recyclerItemClicked =
                            this@SoundLibraryFragment
                    }
                    // After the !is check, adapter is smart-cast to SoundMainAdapter.
                    adapter.audioGroupList = it
                }
            }
        })
        /**
         * Live data observer for search results
         */
        viewModel.getAudioSearchData().observe(viewLifecycleOwner, {
            // Mirrors the group observer: results apply only in search mode, and the adapter is
            // swapped to SoundChildAdapter if needed before the pager is hidden.
            if (it != null) {
                val searchText: String? = viewModel.getMainSoundModel().searchText
                if (!searchText.isNullOrEmpty()) {
                    var adapter: RecyclerView.Adapter<*>? = binding.viewRecycler.rvGeneric.adapter
                    if (adapter !is SoundChildAdapter) {
                        adapter = SoundChildAdapter(hostActivity!!)
                        binding.viewRecycler.rvGeneric.adapter = adapter
                        (binding.viewRecycler.rvGeneric.adapter as SoundChildAdapter).recyclerItemClicked =
                            this
                    }
                    adapter.setSoundList(it, 2)
                    binding.pagerDiscover.visibility = View.GONE
                }
            }
        })
        viewModel.userInfoLive.observe(viewLifecycleOwner, {
            if (it != null) {
                // Each non-null user info value reloads the listing with both flags false.
                viewModel.getSoundListing(hostActivity!!, false, false, null)
            }
        })

        viewModel.getHeaderData().observe(viewLifecycleOwner, {
            // The main model is rebound on every emission, even null; the pager adapter is only
            // rebuilt when header data is present.
            binding.mainModel = viewModel.getMainSoundModel()
            if (it != null) {
                binding.pagerDiscover.adapter =
                    DiscoverHeaderPagerAdapter(it, this)
            }
        })
    }

    /**
     * viewType carries the id of the clicked view, so it must be an Int or the cast throws. Ids
     * not listed are ignored.
     */
    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {

        when (data) {
            is AudioData -> {
                when (viewType as Int) {
                    R.id.clHeaderSound -> {
                        val audioTitle: String? = data.audioTitle
                        // Throws if the audio has no title.
                        setQueryDataOnClick(audioTitle!!)
                    }
                    R.id.ivRecordAudio -> {
                        // Stops here when getLoginStatus returns false.
                        if (!viewModel.getLoginStatus(hostActivity!!, true)) {
                            return
                        }
                        val user = viewModel.userInfoLive.value
                        // Recording needs a username. Without one, the user is sent to the profile
                        // screen through FragmentNavCommonActivity to edit the user name.
                        if (user?.username != null) {
                            DoubleBtnDialog.with(hostActivity)
                                .setHeading(getString(R.string.use_audio))
                                .setMessage(getString(R.string.use_this_audio))
                                .setOptionPositive(getString(R.string.yes))
                                .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                                    override fun positive() {
                                        // Download completion, success or failure, is reported
                                        // through onSoundDownloaded.
                                        viewModel.checkAndDownloadFile(
                                            data,
                                            hostActivity!!,
                                            onSoundDownloaded
                                        )
                                    }

                                    override fun negative() {

                                    }

                                })
                                .show()
                        } else {
                            SingleBtnDialog.with(hostActivity!!)
                                .setHeading(getString(R.string.message_text))
                                .setMessage(getString(R.string.please_add_username))
                                .setOptionPositive(getString(R.string.proceed))
                                .setCallback(object : SingleBtnDialog.OnActionPerformed {
                                    override fun positive() {
                                        hostActivity!!.startActivity(
                                            Intent(hostActivity!!,FragmentNavCommonActivity::class.java)
                                                .putExtra("extra_screen_nav",R.navigation.navigation_profile)
                                                .putExtra("extra_screen_nav_edit_data",getString(R.string.user_name))
                                        )
                                    }
                                }).show()

                        }

                    }
                    R.id.ivPlay -> {
                        viewModel.startPlayingAudio(data)
                    }
                }
            }
            is AudioGroupData -> {
                when (viewType as Int) {
                    R.id.rvDiscoverVideos -> {
                        // Loads the tapped group's listing, passing true and the group itself.
                        viewModel.getSoundListing(hostActivity!!, false, true, data)
                    }
                    R.id.tvDiscoverHeading -> {
                        // Throws if the group title is null.
                        setQueryDataOnClick(data.title!!)
                    }
                }
            }
        }
    }

    private fun setQueryDataOnClick(audioTitle: String) {
        // The listener is detached while the query is set, so setQuery does not re-enter
        // onQueryTextChange. updateSearchText then runs once with 0, where typing passes 500.
        binding.svSearch.setOnQueryTextListener(null)
        binding.svSearch.setQuery(audioTitle, true)
        viewModel.updateSearchText(audioTitle, 0)
        binding.svSearch.setOnQueryTextListener(searchListener)
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // As the bar collapses, y goes negative. For example, with a range of 400 and y of -100,
        // seekPosition is -0.25 and alpha is 0.75; at y of -400 the alpha is 0.
        val seekPosition = appBarLayout!!.y / binding.appBarDiscover.totalScrollRange
        binding.pagerDiscover.alpha = 1 - (seekPosition * -1)
    }

    /**
     * Called by the view model when a download ends. The loader is always dismissed. On error, any
     * partial file is deleted and an error dialog is shown.
     */
    private var onSoundDownloaded: (File?, Exception?) -> Unit = { it, error ->
        viewModel.loaderDialog?.dismiss()
        if (error != null) {
            if (it != null && it.exists()) {
                it.delete()
            }
            SingleBtnDialog.with(hostActivity)
                .setHeading(getString(R.string.error))
                .setMessage(getString(R.string.error_occurred_while_downloading))
                .show()
        } else {
            // Builds the returned sound from the view model's current audio, with the local file
            // path as its URL.
            var data = AudioData()
            data.audioTitle = viewModel.currentAudioModel?.audioTitle
            data.audioUrl = it?.absolutePath
            data._id = viewModel.currentAudioModel?._id

            // If the file is null or missing, nothing is returned and the screen stays open.
            if (it != null && it.exists()) {
                // return the downloaded sound with the recorder settings to the calling screen
                val quality = VideoQuality.HD
                val codec = VideoCodecs.H264_HARDWARE
                val renderingMode = RenderingMode.Race
                val intent = Intent()
                // The sound travels as Gson JSON under mSoundFile, next to the fixed recorder
                // settings read by the receiving screen.
                intent.putExtra("mResolutionMode", 3)
                    .putExtra("mMaxDuration", 32000)
                    .putExtra("mMinDuration", 5000)
                    .putExtra("mRatioMode", 3)
                    .putExtra("mGop", 30)
                    .putExtra("mSoundFile", Gson().toJson(data))
                    .putExtra("mFrame", 30)
                    .putExtra("mVideoQuality", quality)
                    .putExtra("mVideoCodec", codec)
                    .putExtra("mRenderingMode", renderingMode)
                    .putExtra("mRecordFlip", true)
                // The result must be set before finish so the caller receives RESULT_OK with these
                // extras.
                hostActivity!!.setResult(Activity.RESULT_OK, intent)
                hostActivity!!.finish()
            }
        }
    }

    private val searchListener = object : SearchView.OnQueryTextListener {
        // Submit is consumed with no action, because searching is driven by text changes.
        override fun onQueryTextSubmit(query: String?): Boolean {
            return true
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            // Clearing the text leaves search mode at once and reloads the full listing. Non-empty
            // text goes through updateSearchText with 500.
            if (newText.isNullOrEmpty()) {
                viewModel.getMainSoundModel().searchText = newText
                viewModel.getSoundListing(hostActivity!!, false, false, null)
            } else {
                viewModel.updateSearchText(newText, 500)
            }
            return true
        }
    }

    override fun onClose(): Boolean {
        binding.svSearch.clearFocus()
        // Returning false lets SearchView also run its default close behaviour after focus is
        // cleared.
        return false
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.search_close_btn -> {
                // Submitting an empty query fires onQueryTextChange, which reloads the full
                // listing.
                binding.svSearch.setQuery("", true)
                binding.svSearch.clearFocus()
            }
        }
    }
}
