/*
 * Runs a search screen where the typed query and the chosen result kind (users, sounds or videos)
 * are handed to DiscoverViewModel, which publishes matching lists through its search LiveData. The
 * observer checks the first item's type to pick the adapter and layout for one shared
 * RecyclerView. Reaching the bottom of the list asks the view model for more until its empty-view
 * data reports done, and swipe-to-refresh reloads. Taps open video playback or a profile, play a
 * sound, or download a sound and hand it to the recorder. The view model must exist before the
 * binding, and init must run before the listeners and observers.
 */
package com.dk.dalkhichdi.ui.search

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam
import com.aliyun.svideo.recorder.bean.RenderingMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.core.utils.customviews.SingleBtnDialog
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivitySearchBinding
import com.dk.dalkhichdi.ui.follow.FollowAdapter
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.dk.dalkhichdi.ui.home.adapters.VideosGridAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.DiscoverViewModel
import com.dk.dalkhichdi.ui.sound.adapters.SoundChildAdapter
import com.dk.dalkhichdi.ui.video.VideoListPlayActivity
import com.google.gson.Gson
import java.io.File

class SearchActivity : BaseActivity(), View.OnClickListener, SearchView.OnQueryTextListener, RecyclerItemClicked,
    SwipeRefreshLayout.OnRefreshListener {
    lateinit var binding: ActivitySearchBinding
    lateinit var viewModel: DiscoverViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the binding and init because init reads the search model and intent data
        // through it.
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(DiscoverViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        init()
        setListener()
        setObservers()
    }

    private fun setObservers() {
        // Once non-null user info arrives, the stored search key is put back into the SearchView
        // with submit set, so the query listener can run the search again.
        viewModel.userInfoLive.observe(this, Observer {
            it?.let {
                binding.svSearch.setQuery(viewModel.getSearchModel()?.searchKey, true)
            }
        })

        // The result kind is decided by the first element alone, and the whole list is cast to
        // that type. The adapter and layout manager are replaced only when the current adapter is
        // a different class. For example, a user result arriving while the video grid is shown
        // swaps in a vertical list with a new FollowAdapter. A later user result only gets its
        // list assigned.
        viewModel.getSearchLivedata().observe(this, Observer {
            if (!it.isNullOrEmpty()) {
                val item = it.first()
                var adapter = binding.viewRecycler.rvGeneric.adapter
                when (item) {

                    is PostedBy -> {
                        if (adapter !is FollowAdapter) {
                            binding.viewRecycler.rvGeneric.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                            adapter = FollowAdapter(5).apply {
                                // Taps in every adapter built here come back to
                                // onRecyclerItemClicked with the item and the clicked view's id.
                                recyclerItemClicked = this@SearchActivity
                                shouldShowFollow = false
                            }
                            binding.viewRecycler.rvGeneric.adapter = adapter
                        }
                        adapter.list = it as MutableList<PostedBy>
                    }

                    is AudioData -> {
                        if (adapter !is SoundChildAdapter) {
                            binding.viewRecycler.rvGeneric.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                            adapter = SoundChildAdapter(this).apply {
                                recyclerItemClicked = this@SearchActivity
                            }
                            binding.viewRecycler.rvGeneric.adapter = adapter
                        }
                        adapter.setSoundList(it as MutableList<AudioData>, 2)
                    }

                    is DataVideos -> {
                        if (adapter !is VideosGridAdapter) {
                            // Video results show as a three-column grid. Users and sounds use
                            // vertical lists.
                            var gridLayoutManager = GridLayoutManager(this, 3)
                            binding.viewRecycler.rvGeneric.layoutManager = gridLayoutManager
                            adapter = VideosGridAdapter(this).apply {
                                recyclerItemClicked = this@SearchActivity
                            }
                            binding.viewRecycler.rvGeneric.adapter = adapter
                        }
                        adapter.videosList = it as MutableList<DataVideos>
                    }
                }
            } else {
                // An empty or null result keeps the current adapter and layout. The sound adapter
                // keeps its own copy of the items, so it is emptied before the redraw.
                (binding.viewRecycler.rvGeneric.adapter as? SoundChildAdapter)?.soundList?.clear()
                binding.viewRecycler.rvGeneric.adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun init() {
        // The intent is read into the view model first, because the search model bound on the next
        // line comes from it.
        viewModel.setIntentData(intent)
        binding.modelSearch = viewModel.getSearchModel()
        viewModel.updateSearchEmptyData(this)
        // Vertical list until the first result list arrives, when the observer may switch it.
        binding.viewRecycler.rvGeneric.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // Applies the search model to the views now rather than on the next frame, before focus is
        // requested.
        binding.executePendingBindings()
        binding.svSearch.requestFocus()

        // Making the toolbar the action bar routes its up arrow to onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(binding.toolbarDiscover)

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.ic_back_white)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

    }

    override fun setListener() {
        binding.svSearch.setOnQueryTextListener(this)
        binding.rbVideo.setOnClickListener(this)
        binding.rbUser.setOnClickListener(this)
        binding.rbAudio.setOnClickListener(this)

        binding.viewRecycler.rvGeneric.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // load the next page once the list can't scroll further down
                if (!viewModel.getSearchModel()!!.emptyViewData.isDone && !recyclerView.canScrollVertically(1)) {
                    // Paging passes (true, true), refresh passes (false, true) and typing passes
                    // (false, false) to the same view-model call.
                    viewModel.modelTypeClicked(this@SearchActivity, true, true)
                }
            }
        })

        binding.viewRecycler.swipeGeneric.setOnRefreshListener(this)

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts like the back button. The item is then still passed to
            // super.
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(p0: View?) {


        // Only the three kind buttons react. Their id tells the view model which result kind to
        // search.
        if (p0?.id == R.id.rbUser || p0?.id == R.id.rbAudio || p0?.id == R.id.rbVideo) {
            viewModel.updateSearchModel(p0.id, this)
        }
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Returning false leaves submit handling to SearchView. Searching already happens on every
        // text change below.
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        // The key is trimmed, so "  rain " searches for "rain". A null text stays null.
        viewModel.getSearchModel()?.searchKey = newText?.trim()
        viewModel.modelTypeClicked(this@SearchActivity, false, false)
        return false
    }

    override fun onRecyclerItemClicked(
        position: Int,
        data: Any,
        viewType: Any
    ) {
        if (data is DataVideos) {
            // The tapped video goes to the player as Gson JSON, along with the search key, its
            // list position and the source screen name.
            startActivity(Intent(this, VideoListPlayActivity::class.java).putExtra("extra_video_data", Gson().toJson(data))
                .putExtra("searchKey", viewModel.getSearchModel()?.searchKey)
                .putExtra("extra_screen_nav", true)
                .putExtra("ACTIVITY_TYPE", "SearchActivity")
                .putExtra("POSITION", position))
        } else if (data is AudioData) {
            // viewType holds the id of the clicked child view. The Int cast throws if an adapter
            // passes anything else.
            when (viewType as Int) {
                R.id.ivRecordAudio -> {
                    // Continues only when getLoginStatus returns true.
                    if (viewModel.getLoginStatus(this, true)) {
                        val currentUser : User?= viewModel.userInfoLive.value
                        // Using a sound requires a username. Without one, the dialog below opens
                        // the profile screen to edit the username.
                        if (currentUser?.username != null)
                            DoubleBtnDialog.with(this)
                                .setHeading(getString(R.string.use_audio))
                                .setMessage(getString(R.string.use_this_audio))
                                .setOptionPositive(getString(R.string.yes))
                                .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                                    override fun positive() {
                                        // Confirming starts the download. onSoundDownloaded
                                        // receives the file or the error when it finishes.
                                        viewModel.checkAndDownloadFile(data as AudioData, this@SearchActivity, onSoundDownloaded)
                                    }

                                    override fun negative() {

                                    }

                                })
                                .show()
                        else SingleBtnDialog.with(this)
                            .setHeading(getString(R.string.message_text))
                            .setMessage(getString(R.string.please_add_username))
                            .setOptionPositive(getString(R.string.proceed))
                            .setCallback(object : SingleBtnDialog.OnActionPerformed {
                                override fun positive() {
                                    startActivity(
                                        Intent(
                                            this@SearchActivity,
                                            FragmentNavCommonActivity::class.java
                                        ).putExtra(
                                            "extra_screen_nav",
                                            R.navigation.navigation_profile
                                        )
                                            .putExtra(
                                                "extra_screen_nav_edit_data",
                                                getString(R.string.user_name)
                                            )
                                    )
                                }

                            })
                            .show()
                    }
                }
                // Play taps go straight to the view model, which onPause stops again.
                R.id.ivPlay -> viewModel.startPlayingAudio(data as AudioData)
            }
        } else if (data is PostedBy) {
            when (viewType as Int) {
                R.id.ivProfilePic, R.id.tvName -> {
                    // Tapping your own entry does nothing.
                    if (data._id == viewModel.userInfoLive.value?.id) return
                    // The profile screen receives the user's id in user_id as well as _id, because
                    // _id is copied before serializing.
                    data.user_id = data._id
                    startActivity(
                        Intent(this, FragmentNavCommonActivity::class.java)
                            .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                            .putExtra("extra_other_user", Gson().toJson(data))
                    )
                }
            }
        }
    }

    override fun onRefresh() {
        // The spinner is hidden immediately rather than waiting for the reload to finish.
        binding.viewRecycler.swipeGeneric.isRefreshing = false
        viewModel.modelTypeClicked(this@SearchActivity, false, true)
    }

    override fun onPause() {
        super.onPause()
        binding.svSearch.clearFocus()
        // Audio is stopped when the screen leaves the foreground, but only once a result adapter
        // has been attached.
        if (binding.viewRecycler.rvGeneric.adapter != null) viewModel.stopPlayingAudio()
    }


    /**
     * The download callback always dismisses the loader first. On an error, any partially written
     * file is deleted and an error dialog is shown. On success, an AudioData is built from the
     * view model's current audio model with the local file path as its URL. The recorder starts
     * only if that file exists, so a null file without an error just closes the loader.
     */
    private var onSoundDownloaded: (File?, Exception?) -> Unit = { file, error ->
        viewModel.loaderDialog?.dismiss()
        when {
            error != null -> {
                if (file != null && file.exists()) {
                    file.delete()
                }
                SingleBtnDialog.with(this)
                    .setHeading(getString(R.string.error))
                    .setMessage(getString(R.string.error_occurred_while_downloading))
                    .show()
            }
            else -> {
                val mAudioData = AudioData().apply {
                    audioTitle = viewModel.currentAudioModel?.audioTitle
                    audioUrl = file?.absolutePath
                    _id = viewModel.currentAudioModel?.audioId
                }
                if (file != null && file.exists()) {
                    // Recording is limited to 5 * 1000 = 5000 ms minimum and 32 * 1000 = 32000 ms
                    // maximum, with the downloaded sound attached.
                    val recordParam = AlivcRecordInputParam.Builder()
                        .setResolutionMode(3)
                        .setRatioMode(2)
                        .setMaxDuration(32 * 1000)
                        .setMinDuration(5 * 1000)
                        .setVideoQuality(VideoQuality.HD)
                        .setGop(30)
                        .setVideoCodec(VideoCodecs.H264_HARDWARE)
                        .setIsUseFlip(true)
                        .setVideoRenderingMode(RenderingMode.Race)
                        .setAudioData(mAudioData)
                        .build()

                    AlivcSvideoRecordActivity.startRecordSound(this, recordParam)
                }
            }
        }
    }
}
