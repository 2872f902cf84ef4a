/*
 * Shows one list of users on a follow screen, picked by the integer type passed in the fragment
 * arguments. The FollowViewModel is scoped to the host activity, and the list is requested again
 * each time the signed-in user's info arrives. The LiveData list for this type feeds the
 * RecyclerController. Tapping a row opens another user's profile or calls followUser; on the
 * user's own profile, followUser runs only after a confirmation dialog.
 */
package com.dk.dalkhichdi.ui.follow

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.core.utils.customviews.loader.CommonLoaderView
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.ui.generic.CommonRecyclerFragment
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.google.gson.Gson

class FollowerFragment : CommonRecyclerFragment(), RecyclerItemClicked {

    lateinit var viewModel: FollowViewModel
    private var activity: Activity? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws if the host is not a FragmentActivity; the reference is kept for
        // dialogs, intents and view-model calls.
        this.activity = context as FragmentActivity
        // The ViewModel is scoped to the activity, not the fragment, so every fragment of that
        // activity gets the same FollowViewModel instance.
        viewModel = ViewModelProvider(
            activity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
        ).get(FollowViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The type must be set before the super calls, because the base class reads it in
        // onViewCreated; arguments!! throws if the fragment has no arguments.
        type = arguments!!.getInt("extra_fragment_type")
        viewModel.type = type
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is set before super.onViewCreated because the base class passes
        // binding.emptyDataModel to the RecyclerController it builds there; the empty-data lookup
        // for this type must not be null.
        binding.emptyDataModel = viewModel.getEmptyViewData(activity!!, 6, viewModel.getFollowEmptyData(type)!!)
        super.onViewCreated(view, savedInstanceState)
        binding.rvGeneric.layoutManager = LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
        binding.root.findViewById<CommonLoaderView>(R.id.loader)!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.root.findViewById<RelativeLayout>(R.id.viewEmpty)!!.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        setObservers()
        setListeners()
    }

    override fun setListeners() {
        binding.swipeGeneric.setOnRefreshListener {
            // The spinner is cleared at once, then a forced reload is requested that is not a
            // pagination append.
            binding.swipeGeneric.isRefreshing = false
            viewModel.getFollowData(type, activity!!, isForce = true, isPagination = false)
        }
    }

    private fun setObservers() {
        // Each non-null user-info value starts a non-forced load for this type, so the list is
        // fetched once the user is known.
        viewModel.userInfoLive.observe(viewLifecycleOwner, Observer {
            it?.let {
                viewModel.getFollowData(type, activity!!, isForce = false, isPagination = false)
            }
        })
        viewModel.getCurrentListData(type).observe(viewLifecycleOwner, Observer {
            // ownProfile is copied to the adapter before the data is handed over, so the rows are
            // bound with the current value.
            it?.let {
                (binding.rvGeneric.adapter as FollowAdapter).ownProfile = viewModel.ownProfile
                recyclerController.updateData(it, this)
            }
        })
    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        if (data is PostedBy) {
            when (viewType as Int) {

                R.id.ivProfilePic,
                    R.id.tvName -> {
                    // The logged-in user's own entry does not open a profile screen
                    if (data._id == viewModel.userInfoLive.value?.id)
                        return
                    // Opens the profile navigation graph in a new activity and passes the tapped
                    // user as Gson JSON.
                    activity!!.startActivity(
                        Intent(activity!!, FragmentNavCommonActivity::class.java)
                            .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                            .putExtra("extra_other_user", Gson().toJson(data))
                    )
                }

                R.id.tvFollow -> {
                    // On the user's own profile the button removes the entry, so followUser waits
                    // for the positive dialog action; on other lists it runs at once.
                    if (viewModel.ownProfile) {
                        DoubleBtnDialog.with(activity!!)
                            .setHeading(getString(R.string.alert))
                            .setMessage(getString(R.string.remove_user_from_list))
                            .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                                override fun positive() {
                                    viewModel.followUser(activity!!, data)
                                }

                                override fun negative() {
                                }
                            }).show()
                    } else {
                        viewModel.followUser(activity!!, data)

                    }
                }

            }
        }
    }

}
