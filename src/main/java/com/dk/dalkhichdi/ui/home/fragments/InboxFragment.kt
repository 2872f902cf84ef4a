/*
 * Shows the user's notifications in a vertical list with pull-to-refresh, and opens a profile or
 * video screen when an item is tapped. onAttach stores the host activity and gets InboxViewModel
 * scoped to it, so both must be set before the view callbacks run. onViewCreated builds the list,
 * then registers observers, then listeners. Once user info arrives, the empty-state view is set
 * and the first load runs. Each inbox update replaces the adapter's list, while refresh and
 * reaching the bottom request data with different flags.
 */
package com.dk.dalkhichdi.ui.home.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dk.core.data.apimodels.notifications.NotificationData
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentInboxBinding
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.dk.dalkhichdi.ui.home.adapters.NotificationsAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.InboxViewModel
import com.dk.dalkhichdi.ui.video.VideoPlayActivity
import com.google.gson.Gson

class InboxFragment : BaseFragment(), RecyclerItemClicked {
    lateinit var binding: FragmentInboxBinding
    /**
     * Assigned in onAttach; every later activity!! relies on the fragment being attached.
     */
    private var activity: Activity? = null
    /**
     * Scoped to the host FragmentActivity, so fragments of that activity that request
     * InboxViewModel the same way share one instance.
     */
    lateinit var viewModel: InboxViewModel
    override fun setListeners() {
        binding.viewRecycler.swipeGeneric.setOnRefreshListener {
            // The spinner is cleared at once rather than when loading finishes.
            binding.viewRecycler.swipeGeneric.isRefreshing = false
            viewModel.updateNotificationData(activity!!, true, false)
        }
        binding.viewRecycler.rvGeneric.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reached the bottom of the list: load more notifications
                if (!recyclerView.canScrollVertically(1)) {
                    // canScrollVertically(1) is false once the list can't scroll further down, so
                    // the load runs with the second flag true, unlike refresh. It runs again on
                    // each scroll event while at the bottom.
                    viewModel.updateNotificationData(activity!!, true, true)
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must come before setObserver, because the inbox observer casts the adapter to
        // NotificationsAdapter, which init installs.
        init()
        setObserver()
        setListeners()
    }

    private fun init() {
        binding.viewRecycler.rvGeneric.layoutManager =
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.viewRecycler.rvGeneric.adapter = NotificationsAdapter()
        (binding.viewRecycler.rvGeneric.adapter as NotificationsAdapter).recyclerItemClicked = this
        binding.viewRecycler.rvGeneric.setPadding(
            resources.getDimension(R.dimen.sixteen_dp).toInt(), 0,
            resources.getDimension(R.dimen.sixteen_dp).toInt(),
            resources.getDimension(R.dimen.sixty).toInt()
        )

        binding.viewRecycler.swipeGeneric.setPadding(
            0,
            resources.getDimension(R.dimen.fifty).toInt(),
            0, 0
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not an Activity, or below if it is not a
        // FragmentActivity.
        activity = context as Activity
        viewModel = ViewModelProvider(
            context as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
        )[InboxViewModel::class.java]
    }

    private fun setObserver() {
        // Every non-null user-info emission resets the empty view and repeats the initial load,
        // with both flags false.
        viewModel.userInfoLive.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.emptyData = viewModel.getEmptyViewForInbox(activity!!, it!!)
                viewModel.updateNotificationData(activity!!, false, false)
            }
        }
        // Each non-null emission replaces the adapter's whole dataList; null emissions are
        // ignored.
        viewModel.inboxLiveData.observe(viewLifecycleOwner) {
            if (it != null) {
                (binding.viewRecycler.rvGeneric.adapter as NotificationsAdapter).dataList = it!!
            }
        }
    }

    /**
     * viewType carries the id of the tapped view and is cast to Int. Data that is not
     * NotificationData is ignored.
     */
    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        if (data is NotificationData) {
            when (viewType as Int) {
                // A profile-picture tap opens the profile navigation graph with the poster
                // serialized by Gson, and does nothing when getPostedByForProfie returns null.
                R.id.ivProfilePic -> {
                    if (data!!.getPostedByForProfie() != null) {
                        activity!!.startActivity(
                            Intent(activity!!, FragmentNavCommonActivity::class.java)
                                .putExtra(
                                    "extra_screen_nav",
                                    R.navigation.navigation_profile
                                )
                                .putExtra(
                                    "extra_other_user",
                                    Gson().toJson(data!!.getPostedByForProfie())
                                )
                        )
                    }
                }

                R.id.clNotificationRoot -> {
                    // With no followedBy, a root tap opens VideoPlayActivity with
                    // getPostedByForVideo as JSON. Otherwise it opens the profile screen as the
                    // picture tap does.
                    if (data!!.followedBy == null) {
                        activity!!.startActivity(
                            Intent(activity!!, VideoPlayActivity::class.java)
                                .putExtra(
                                    "extra_video_data",
                                    Gson().toJson(data!!.getPostedByForVideo())
                                )
                        )
                    } else if (data!!.getPostedByForProfie() != null) {
                        activity!!.startActivity(
                            Intent(activity!!, FragmentNavCommonActivity::class.java)
                                .putExtra(
                                    "extra_screen_nav",
                                    R.navigation.navigation_profile
                                )
                                .putExtra(
                                    "extra_other_user",
                                    Gson().toJson(data!!.getPostedByForProfie())
                                )
                        )
                    }
                }
            }
        }
    }
}
