/*
 * Shows one of a profile's video lists in a three-column grid, choosing the list by an integer
 * type read from the fragment arguments. The lists live in the activity-scoped ProfileViewmodel.
 * Observers pass each list update to the base class's recyclerController. Pull-to-refresh and
 * reaching the bottom of the grid ask the view model for more data. Taps come back through
 * RecyclerItemClickedWithExtra: they either open VideoListPlayActivity with the tapped video as
 * JSON, or show a confirmation dialog that removes the item from the grid before asking a view
 * model to delete or unlike it. onAttach must run before the view is built, because it sets the
 * view models and activity used there.
 */
package com.dk.dalkhichdi.ui.home.fragments.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.user.DeleteUserVidModel
import com.dk.core.data.apimodels.user.ModelVideos
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.interfaces.RecyclerItemClickedWithExtra
import com.dk.core.plugins.Log
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.ui.generic.CommonRecyclerFragment
import com.dk.dalkhichdi.ui.home.adapters.ProfileVideosGridAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel
import com.dk.dalkhichdi.ui.video.VideoListPlayActivity
import com.google.gson.Gson

import java.util.Collections

class ProfileVideosFragment : CommonRecyclerFragment(), RecyclerItemClickedWithExtra {

    /**
     * Taken from the host activity's ViewModelProvider, so every fragment in that activity shares
     * this instance and its per-type lists.
     */
    private lateinit var profileViewModel: ProfileViewmodel
    private lateinit var homeviewModel: HomeViewModel
    /**
     * Only the liked-videos click path uses this, and only when it is non-null; nothing in this
     * fragment assigns it.
     */
    var videoData: PojoVideos? = null

    /**
     * Set in onAttach; many calls below use !! on it, so they need the fragment to be attached.
     */
    var activity: Activity? = null
    private lateinit var profileAdapter: ProfileVideosGridAdapter

    override fun setListeners() {
        // The spinner is cleared at once. A refresh differs from the bottom-of-list load only in
        // the two boolean flags: true, false here and false, true there.
        binding.swipeGeneric.setOnRefreshListener {
            binding.swipeGeneric.isRefreshing = false
            profileViewModel.getUpdatedData(activity!!, type, true, false)
        }
        binding.rvGeneric.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false once the last row is showing. This fires on
                // every scroll event at the bottom, so only the isDone check stops requests after
                // the model reports the list complete.
                if (!recyclerView.canScrollVertically(1)) {
                    val currentModel1: ModelVideos? = profileViewModel
                        .getCurrentModel(type)
                    if (null != currentModel1) {
                        val emptyViewData = currentModel1.emptyViewData
                        // With no emptyViewData, no further page is requested.
                        if (null != emptyViewData && !emptyViewData.isDone) {
                            profileViewModel
                                .getUpdatedData(activity!!, type, false, true)
                        }
                    }
                }
            }
        })
    }

    /**this [type] will suggest the types of fragments we are talking about
     * 1 -> User uploaded videos in own and other profile
     * 2 -> User liked videos in own and other profile
     * 3 -> User can see his own (and no one can see) posted private videos
     * */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments give type 0, which matches no branch in onRecyclerItemClicked.
        type = arguments?.getInt("extra_fragment_type") ?: 0
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setListeners()
    }

    private fun init() {
        // Only the own profile gets bottom padding, the sixty dimension.
        binding.rvGeneric.setPadding(0, 0, 0, if (profileViewModel.ownProfile) resources.getDimension(
            R.dimen.sixty).toInt() else 0)
        binding.rvGeneric.layoutManager = GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false)
        // The adapter's boolean is simply ownProfile.
        if (profileViewModel.ownProfile) {
            profileAdapter = ProfileVideosGridAdapter(        activity!!,  true )
        } else {
            profileAdapter = ProfileVideosGridAdapter(        activity!!,  false)
        }
        binding.rvGeneric.adapter = profileAdapter

        binding.emptyDataModel = profileViewModel.getEmptyDataViews(activity!!, type)
        binding.loader.layoutParams.height = resources.getDimension(R.dimen.three_hun).toInt()
        val viewEmpty = binding.root.findViewById<RelativeLayout>(R.id.viewEmpty)
        // Throws if the inflated layout has no viewEmpty view.
        viewEmpty!!.layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        (binding.loader.layoutParams as ConstraintLayout.LayoutParams)
            .topMargin = resources.getDimension(R.dimen.fifty).toInt()

        // Observers are registered after the adapter is set, so the first emission already has a
        // grid to fill.
        setObservers()
    }

    private fun setObservers() {
        // Each emission of user info may trigger a load for this fragment's type.
        profileViewModel.userInfoLive.observe(viewLifecycleOwner, {
            getUpdatedData(it)
        })

        profileViewModel
            .getAllVideosMutableData(type)
            ?.observe(viewLifecycleOwner, {
                // Null lists are ignored. For type 6 only, a non-empty list with the loader hidden
                // also hides the empty view.
                it?.let { it1 ->
                    val emptyDataViews = profileViewModel.getEmptyDataViews(activity!!, type)
                    ///hide empty view as data has come or self request came for other pro
                    if (type == 6 && it1.isNotEmpty() && emptyDataViews?.showLoader == false) {
                        emptyDataViews?.showEmpty = false
                    }
                    // Passes this fragment as the click receiver, which routes taps to
                    // onRecyclerItemClicked.
                    recyclerController.updateData2(it1, this)
                }
            })
    }

    private fun getUpdatedData(it: User?) {
        // A null user or a null or empty id stops the load only on the own profile. For example,
        // own profile with id "" returns, while another profile with a null user still calls
        // getUpdatedData(activity, type, false, false).
        if (it?.id.isNullOrEmpty() || it == null) {
            //own profile already two liveData will be called one for user another for videos
            if (profileViewModel.ownProfile) {
                return
            }

        }
        profileViewModel.getUpdatedData(activity!!, type, false, false)
    }

    /**
     * Adds nothing beyond the base behaviour.
     */
    override fun onResume() {
        super.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
        profileViewModel = ViewModelProvider(
            activity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance((activity as FragmentActivity).application)
        ).get(ProfileViewmodel::class.java)

        homeviewModel = ViewModelProvider(
            activity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance((activity as FragmentActivity).application)
        ).get(HomeViewModel::class.java)
    }
    /**
     * position is an action code (1 opens the video, 2 deletes or unlikes it) and pos is the item
     * index forwarded as POSITION. The branches are checked independently, and each needs data to
     * be DataVideos.
     */
    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any, pos: Int) {
        if (position == 1 && type == 1 && data is DataVideos) {
            // When the video has no poster, the poster comes from the view model.
            data.posted_by = data.posted_by ?: profileViewModel.getPostedByData()
            // type is 1 in this branch, so hideFollow becomes false.
            data.posted_by?.hideFollow = type == 2
            // A null or false isActive shows the processing toast instead of opening the player.
            if (data.isActive == true) {
                activity?.startActivity(
                    Intent(activity, VideoListPlayActivity::class.java)
                        .putExtra("extra_video_data", Gson().toJson(data))
                        .putExtra("ACTIVITY_TYPE", "ProfileVideosFragment")
                        .putExtra("POSITION", pos)
                )
            } else {
                Toast.makeText(
                    context,
                    "Video is Processing it will be live once processed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        if (position == 1 && type == 2 && data is DataVideos) {
            data.posted_by = data.posted_by ?: profileViewModel.getPostedByData()
            // Here type is 2, so hideFollow becomes true.
            data.posted_by?.hideFollow = type == 2
            if (data.isActive == true) {
                val listData1 = profileViewModel.getAllVideosMutableData(type)?.value
                // The whole current liked list is serialized into "AllData", so the player gets
                // every liked video along with the tapped one and its position.
                val unmodifiableList1 = Collections.unmodifiableList(listData1)
                videoData?.message = "Like Data Loaded"
                videoData?.data = profileViewModel.getAllVideosMutableData(type)?.value
                Log.d("ProfileData",Gson().toJson(videoData))
                activity?.startActivity(
                    Intent(activity, VideoListPlayActivity::class.java)
                        .putExtra("extra_video_data", Gson().toJson(data))
                        .putExtra("ACTIVITY_TYPE", "ProfileLikeVideosFragment")
                        .putExtra("AllData", Gson().toJson(unmodifiableList1))
                        .putExtra("POSITION", pos)
                )
            } else {
                Toast.makeText(
                    context,
                    "Video is Processing it will be live once processed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        if (position == 1 && type == 3 && data is DataVideos) {
            data.posted_by = data.posted_by ?: profileViewModel.getPostedByData()
            // type is 3 here, so hideFollow becomes false.
            data.posted_by?.hideFollow = type == 2
            if (data.isActive == true) {
                activity?.startActivity(
                    Intent(activity, VideoListPlayActivity::class.java)
                        .putExtra("extra_video_data", Gson().toJson(data))
                        .putExtra(
                            "ACTIVITY_TYPE",
                            "ProfilePrivateVideosFragment"
                        )
                        .putExtra("POSITION", pos)
                )
            } else {
                Toast.makeText(
                    context,
                    "Video is Processing it will be live once processed.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Action 2 on uploaded videos deletes. On liked videos it unlikes. Type 3 has no action-2
        // branch.
        if (position == 2 && type == 1 && data is DataVideos) {
            showDeleteConfirmation(data)

        }
        if (position == 2 && type == 2 && data is DataVideos) {
            showUnlikeConfirmation(data)
        }
    }

    private fun showUnlikeConfirmation(obj: DataVideos) {
        DoubleBtnDialog.with(activity)
            .setHeading(getString(R.string.warning_text))
            .setMessage("Do you want to remove this from favorite?")
            .setOptionPositive(getString(R.string.yes))
            .setOptionNegative(getString(R.string.no))
            .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                override fun positive() {
                    // The grid drops the item at once. Nothing here puts it back if the unlike
                    // does not go through.
                    profileAdapter.deleteItem(obj)
                    // Without a content_id the item still leaves the grid, but no unlike is sent.
                    obj.content_id?.let {
                        homeviewModel.UnlikeVideoFromProfile(activity!!, it)
                    }
                }

                // Declining leaves both the grid and the data unchanged.
                override fun negative() { // Do nothing
                }
            }).show()
    }

    private fun showDeleteConfirmation(obj: DataVideos) {
        DoubleBtnDialog.with(activity)
            .setHeading(getString(R.string.warning_text))
            .setMessage(getString(R.string.sure_video_del))
            .setOptionPositive(getString(R.string.yes))
            .setOptionNegative(getString(R.string.no))
            .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                override fun positive() {
                    // As with unlike, the item is removed from the grid before the delete request
                    // is made.
                    profileAdapter.deleteItem(obj)
                    // content_id is copied as-is, so it may be null.
                    val model = DeleteUserVidModel()
                    model.content_id = obj.content_id
                    profileViewModel.deleteVideo(activity!!, model)
                }

                override fun negative() { // Do nothing
                }
            }).show()
    }

}
