/*
 * Shows another user's profile with a collapsing header, a tabbed pager and a block option.
 * onAttach takes the ProfileViewmodel and HomeViewModel shared by the host activity and marks the
 * profile as not the user's own. onViewCreated then runs init, setObserver and setListeners on the
 * binding made in onCreateView. Each non-null emission of userInfoLive loads the other user from
 * the activity intent and rebinds the layout. Clicks are routed by view id to back navigation, the
 * follow lists, following, Instagram or sharing.
 */
package com.dk.dalkhichdi.ui.profile.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dk.core.plugins.CommonFunctions
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentProfileBinding
import com.dk.dalkhichdi.ui.follow.FollowActivity
import com.dk.dalkhichdi.ui.generic.GenericFragmentPagerAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson

class OtherProfileFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, View.OnClickListener {

    /**
     * Set in onAttach from the context; every later activity!! relies on that assignment.
     */
    private var activity: Activity? = null
    lateinit var binding: FragmentProfileBinding
    lateinit var viewModel: ProfileViewmodel
    lateinit var homeviewModel: HomeViewModel

    override fun setListeners() {
        binding.ivInviteUser.setOnClickListener(this)
        binding.ivFavorite.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.tvEditProfile.setOnClickListener(this)
        binding.llFollowers.setOnClickListener(this)
        binding.llFollowing.setOnClickListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }


    /**
     * Stops each item in the for-you list that is playing and not marked shouldPause; the list
     * must already hold a value, or list!! throws.
     */
    private fun checkIfVideoPlaying() {
        val list = homeviewModel.getForyouLiveList().value
        for (videos in list!!) {
            if (videos.videoPlaying && !videos.shouldPause) {
                videos.stopVideo(false)
            }
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setObserver()
        setListeners()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both view models are scoped to the host activity, so other fragments of that activity
        // get the same instances.
        activity = context as Activity?
        viewModel = ViewModelProvider((activity as FragmentActivity), ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)).get(
                ProfileViewmodel::class.java)
        homeviewModel = ViewModelProvider((activity as FragmentActivity), ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)).get(
            HomeViewModel::class.java)
        // Set on the shared instance, so any fragment reading ownProfile from it sees false from
        // here on.
        viewModel.ownProfile = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.menu_block -> {
                // Blocking runs only from the dialog's positive action; the negative action does
                // nothing.
                DoubleBtnDialog.with(activity!!)
                    .setHeading(getString(R.string.block))
                    .setMessage(getString(R.string.do_you_want_to_block))
                    .setCallback(object : DoubleBtnDialog.OnActionPerformed{
                        override fun positive() {
                            viewModel.BlockUser(activity!!)
                        }

                        override fun negative() {

                        }
                    }).show()
            }
        }
        // Always returns the superclass result, even after showing the block dialog.
        return super.onOptionsItemSelected(item)
    }

    /**
     * The cast requires the host to be a BaseActivity. setHasOptionsMenu lets onCreateOptionsMenu
     * add the block menu.
     */
    private fun init() {
        (activity as BaseActivity).setSupportActionBar(binding.toolbar)
        binding.appBar.addOnOffsetChangedListener(this)
        setHasOptionsMenu(true)
        // The invite button shows a back arrow here, and onClick treats it as back navigation.
        binding.ivInviteUser.setImageResource(R.drawable.ic_back_white)

    }

    private fun setObserver() {

        // Tied to the view lifecycle, so updates stop once the view is destroyed; null values are
        // ignored.
        viewModel.userInfoLive.observe(viewLifecycleOwner, Observer { t ->
            if (t != null) {


                binding.emptyData = viewModel.getEmptyViewForProfile(activity!!, t)
                // Runs on every emission, before getOtherUserData, so the bound user comes from
                // the activity intent.
                viewModel.injectOtherProfileData(activity!!.intent)
                binding.viewModel = viewModel
                binding.userData = viewModel.getOtherUserData()
                binding.executePendingBindings()
                // Builds the pager only on the first emission; later emissions only rebind the
                // data.
                if (binding.vpProfile?.adapter == null)
                    setupPager()
            }
        })

    }


    private fun setupPager() {
        binding.vpProfile.adapter = GenericFragmentPagerAdapter(childFragmentManager, viewModel.getFragmentModel(false))
        binding.tabProfile.setupWithViewPager(binding.vpProfile)
        setupTabIcons()
    }

    private fun setupTabIcons() {
        // Only the first tab gets an icon.
        binding.tabProfile.getTabAt(0)?.setIcon(R.drawable.ic_profile_list_selected)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile_block, menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // appBarLayout.y runs from 0 when expanded to minus the scroll range when collapsed. For a
        // range of 300 and y of -150, offset is -0.5, so the header alpha becomes 1 - 0.5 = 0.5.
        val offset = appBarLayout!!.y / binding.appBar.totalScrollRange
        binding.llHeader.alpha = 1 - offset * -1 //*-1 to set inverse of offset
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivInviteUser -> {
                activity!!.onBackPressed()
            }
            R.id.llFollowers -> {
                // Opens the follow screen with fragment type 5 and the other user serialized to
                // JSON with Gson.
                activity!!.startActivity(Intent(activity!!, FollowActivity::class.java).putExtra(
                    "extra_fragment_type", 5).putExtra("extra_other_user", Gson().toJson(viewModel.getOtherUserData())))
            }
            R.id.llFollowing -> {
                // Sends the same user JSON but no fragment type, so FollowActivity uses its own
                // default.
                activity!!.startActivity(Intent(activity!!, FollowActivity::class.java).putExtra(
                    "extra_other_user", Gson().toJson(viewModel.getOtherUserData())))
            }
            // On another user's profile this button follows the user
            R.id.tvEditProfile -> {
                viewModel.followUser(activity!!)
            }

            R.id.ivFavorite -> {
                // Passes an empty string when the user has no Instagram profile.
                CommonFunctions.openInstagram(activity!!, viewModel.getOtherUserData()?.instagramProfile ?: "")
            }

            R.id.ivShare -> {
                // Builds the share link from the username, falling back to the id when the
                // username is null.
                val link = "http://share.example/uid/" + (viewModel.getOtherUserData()?.username
                    ?: viewModel.getOtherUserData()?.id)
                CommonFunctions.shareOtherProfile(activity!!, link)
            }
        }

    }

}
