/*
 * Shows a discover screen with a header pager above a vertical list, both filled from a
 * DiscoverViewModel shared at activity scope. onAttach must run first, because it stores the host
 * activity and obtains the view model that every later step uses. onViewCreated then sizes views,
 * installs the list adapter, wires listeners and registers observers. Incoming user info triggers
 * a data fetch, whose results feed the list adapter and rebuild the header adapter. Taps on the
 * search box, hashtags, videos or audio items each open another activity, with extras saying what
 * to show.
 */
package com.dk.dalkhichdi.ui.home.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.hashtags.DataVideoHashTags
import com.dk.core.data.apimodels.hashtags.Videos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.plugins.CommonFunctions
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentDiscoverBinding
import com.dk.dalkhichdi.ui.home.adapters.DiscoverHeaderPagerAdapter
import com.dk.dalkhichdi.ui.home.adapters.DiscoverMainItemAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.DiscoverViewModel
import com.dk.dalkhichdi.ui.search.SearchActivity
import com.dk.dalkhichdi.ui.video.VideoListPlayActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

class DiscoverFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, View.OnClickListener,
    RecyclerItemClicked {
    lateinit var binding: FragmentDiscoverBinding
    lateinit var viewModel: DiscoverViewModel
    /**
     * Set in onAttach; later code dereferences it with !!, so any use before attach throws.
     */
    var activity: Activity? = null
    /**
     * The SearchView's inner text field, looked up in init; the safe calls skip it if the lookup
     * returns null.
     */
    var searchEditText: EditText? = null

    override fun setListeners() {
        binding.appBarDiscover.addOnOffsetChangedListener(this)
        binding.viewRecycler.swipeGeneric.setOnRefreshListener {
            // The spinner is hidden at once, and the fetch is requested with true, unlike the
            // observer path, which passes false.
            binding.viewRecycler.swipeGeneric.isRefreshing = false
            viewModel.getDiscoverVideosData(activity!!, true)
        }
        binding.svSearch.setOnClickListener(this)
        searchEditText?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Keeps the search view unfocused each time the fragment resumes.
        binding.svSearch.clearFocus()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDiscoverBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        // init must run before setObserver, because the list observer casts the RecyclerView
        // adapter to DiscoverMainItemAdapter, which only init installs.
        setListeners()
        setObserver()
    }

    private fun setObserver() {
        viewModel.userInfoLive.observe(viewLifecycleOwner, {
            if (it != null) {
                // The discover fetch is tied to user info arriving, so each non-null emission
                // requests the data again.
                viewModel.getDiscoverVideosData(activity!!, false)
            }
        })
        viewModel.getDiscoverDataLive().observe(viewLifecycleOwner, {
            if (it != null) {
                binding.viewRecycler.rvGeneric.apply {
                    (adapter as DiscoverMainItemAdapter).discoverList = it
                }
            }
        })
        viewModel.getHeaderData().observe(viewLifecycleOwner, {
            if (it != null) {
                // Each non-null header emission builds a fresh adapter, with this fragment as the
                // click receiver.
                binding.pagerDiscover.adapter = DiscoverHeaderPagerAdapter(it, this)
            }
        })
    }

    private fun init() {
        binding.pagerDiscover.layoutParams.let {
            // The height comes from the device width with a 0.4 factor; the invalidate calls below
            // ask both views to redraw with it.
            it.height = CommonFunctions.getHeightWrtPhoneWidth(activity!!, 0.4)
        }
        binding.pagerDiscover.invalidate()
        binding.appBarDiscover.invalidate()

        searchEditText = binding.svSearch.findViewById(R.id.search_src_text)
        // With focus disabled, a tap does not start text entry; it reaches onClick, which opens
        // SearchActivity instead.
        searchEditText?.isFocusable = false
        searchEditText?.isFocusableInTouchMode = false

        binding.tabDiscover.visibility = View.GONE
        binding.vLine.visibility = View.GONE

        // R.dimen.sixty is converted to pixels and truncated by toInt before use as bottom
        // padding.
        binding.viewRecycler.rvGeneric.setPadding(0,0,0, resources.getDimension(R.dimen.sixty).toInt())

        binding.emptyDataModel = viewModel.getDiscoverEmptyData(activity!!)
        binding.viewRecycler.rvGeneric.layoutManager = LinearLayoutManager(
            activity!!,
            RecyclerView.VERTICAL, false
        )
        binding.viewRecycler.rvGeneric.adapter = DiscoverMainItemAdapter(
            activity!!, this
        )
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a FragmentActivity.
        activity = context as FragmentActivity
        // Activity scope means fragments in the same activity share one instance, and it outlives
        // this fragment's view.
        viewModel = ViewModelProvider(
            activity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
        ).get(DiscoverViewModel::class.java)
    }

    // Fades the header pager out as the app bar collapses
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // y runs from 0 when expanded to -totalScrollRange when collapsed, so i goes from 0 to -1.
        // For example, with a range of 400 and y at -100, i is -0.25 and alpha is 0.75.
        val i = (appBarLayout!!.y / binding.appBarDiscover.totalScrollRange)
        binding.pagerDiscover.alpha = 1 - (i * (-1))
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            // Both the SearchView and its text field open SearchActivity with no extras.
            R.id.svSearch, R.id.search_src_text -> {
                activity!!.startActivity(Intent(activity, SearchActivity::class.java))
            }
        }

    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        when(data) {
            is DataVideoHashTags -> {
                // viewType carries the clicked view's id; only tvHashCount opens a hashtag search,
                // and other ids do nothing.
                when(viewType as Int) {
                    R.id.tvHashCount -> {
                        activity!!.startActivity(Intent(activity!!, SearchActivity::class.java)
                            .putExtra("extra_screen_nav", "VideoContent")
                            .putExtra("searchKey", data.hash_tag)
                        )
                    }
                }
            }
            is Videos -> {
                // The video's getPostedByForVideo result travels as Gson JSON, together with the
                // list position and hashtag.
                activity?.startActivity(
                    Intent(activity!!, VideoListPlayActivity::class.java)
                        .putExtra("extra_video_data", Gson().toJson(data.getPostedByForVideo()))
                        .putExtra("searchKey", data.hashTag)
                        .putExtra("extra_screen_nav", true)
                    .putExtra("ACTIVITY_TYPE", "DiscoverActivity")
                        .putExtra("POSITION",position)
                )
            }
            is AudioData -> {
                // An audio item opens search in AudioTrack mode, keyed by its title.
                activity!!.startActivity(Intent(activity!!, SearchActivity::class.java)
                        .putExtra("extra_screen_nav", "AudioTrack")
                        .putExtra("searchKey", data.audioTitle))
            }
        }
    }
}
