/*
 * Shows the signed-in user's own profile: a header bound to user data, a tabbed pager of child
 * screens, an options menu with logout, and buttons that open edit, follow, share and invite
 * screens. onAttach gets the activity-scoped ProfileViewmodel and flags it as the own profile;
 * onViewCreated then binds it, observes userInfoLive and wires click listeners, in that order.
 * Each non-null user refreshes the header and builds the pager once if the user has an id, or
 * tears pager and tabs down if not. An app bar offset listener fades the header while scrolling.
 */
package com.dk.dalkhichdi.ui.home.fragments.profile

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

import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.plugins.CommonFunctions
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentProfileBinding
import com.dk.dalkhichdi.ui.follow.FollowActivity
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.dk.dalkhichdi.ui.generic.GenericFragmentPagerAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel
import com.dk.dalkhichdi.ui.splash.SplashViewModel
import com.google.android.material.appbar.AppBarLayout

/**
 * The fragment itself is the click listener and the offset listener, so onClick must dispatch on
 * view id.
 */
class ProfileFragment : BaseFragment(), AppBarLayout.OnOffsetChangedListener, View.OnClickListener {
    /**
     * Set in onAttach and never cleared; later uses unwrap it with !!, so every handler relies on
     * onAttach having run first.
     */
    private var activity: Activity? = null
    lateinit var binding: FragmentProfileBinding

    lateinit var viewModel: ProfileViewmodel

    lateinit var splashviewModel: SplashViewModel

    override fun setListeners() {
        binding.tvEditProfile.setOnClickListener(this)
        binding.tvBio.setOnClickListener(this)
        binding.ivShare.setOnClickListener(this)
        binding.ivFavorite.setOnClickListener(this)
        binding.tvUserName.setOnClickListener(this)
        binding.llFollowers.setOnClickListener(this)
        binding.llFollowing.setOnClickListener(this)
        binding.ivInviteUser.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setObserver()
        setListeners()
    }

    /**
     * Both view models need the application, so they are created here, where the host activity is
     * first known.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity?

        viewModel = ViewModelProvider(
            activity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
        ).get(ProfileViewmodel::class.java)

        // Unlike ProfileViewmodel, this one is scoped to the fragment, so it is recreated along
        // with it.
        splashviewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
        ).get(SplashViewModel::class.java)

        // The view model is scoped to the host activity, so this flag is set on the instance
        // shared with anything else in that activity.
        viewModel.ownProfile = true
    }

    private fun init() {
        // The cast below requires the host to be a BaseActivity; setHasOptionsMenu is what makes
        // onCreateOptionsMenu run.
        binding.viewModel = viewModel
        (activity as BaseActivity?)!!.setSupportActionBar(binding.toolbar)
        setHasOptionsMenu(true)

        binding.appBar.addOnOffsetChangedListener(this)
    }

    private fun setObserver() {
        viewModel.userInfoLive.observe(viewLifecycleOwner, Observer<User?> { userResponse ->
            userResponse?.let {
                binding.emptyData = viewModel.getEmptyViewForProfile(activity!!, it)
                binding.userData = it

                // The null-adapter check builds the pager once, so later emissions for the same
                // user keep the existing child fragments.
                if (!it.id.isNullOrEmpty()) {
                    if (binding.vpProfile.adapter == null)
                        setupPager()
                } else {
                    // A user without an id gets no tabs: adapter, stored tab models and tab views
                    // are all cleared, so a later user with an id rebuilds them.
                    binding.vpProfile.adapter = null
                    viewModel.clearFragmenttabs()
                    binding.tabProfile.removeAllTabs()
                }
            }
        })
    }

    private fun setupPager(){
        binding.vpProfile.adapter = GenericFragmentPagerAdapter(
            childFragmentManager,
            viewModel.getFragmentModel(true)
        )
        // setupWithViewPager creates one tab per adapter page, so icons can only be set after this
        // call.
        binding.tabProfile.setupWithViewPager(binding.vpProfile)
        setupTabIcons()
    }

    /**
     * getTabAt returns null past the last tab, so with fewer than three pages the missing icons
     * are skipped; only the first tab starts with a selected icon.
     */
    private fun setupTabIcons() { binding.tabProfile.getTabAt(0)?.setIcon(R.drawable.ic_profile_list_selected)
        binding.tabProfile.getTabAt(1)?.setIcon(R.drawable.ic_favorite_profile_unselected)
        binding.tabProfile.getTabAt(2)?.setIcon(R.drawable.ic_lock_unselected)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_logout) {
            // Logout runs only from the dialog's positive button; the menu event is still handed
            // to super either way.
            DoubleBtnDialog.with(activity!!)
                .setHeading(getString(R.string.logout))
                .setMessage(getString(R.string.do_you_want_to))
                .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                    override fun positive() {
                        viewModel.performLogout(activity!!)
                    }

                    override fun negative() {}
                })
                .show()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_profile, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    // Fades the header out as the app bar collapses
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // appBarLayout.y goes from 0 down to minus the scroll range, so offSet runs from 0 to -1;
        // with a range of 300 and y of -150, offSet is -0.5 and alpha becomes 0.5.
        val offSet = (appBarLayout!!.y / binding.appBar.totalScrollRange)
        binding.llHeader.alpha = 1 - (offSet * -1)
    }

    override fun onClick(view: View?) {
        when(view?.id) {
            R.id.tvEditProfile -> {
                // All three edit targets open the same navigation graph; bio and user name add the
                // field's label as edit data.
                activity!!.startActivity(
                    Intent(activity, FragmentNavCommonActivity::class.java)
                        .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                )
            }
            R.id.tvBio -> {
                activity!!.startActivity(
                    Intent(activity, FragmentNavCommonActivity::class.java)
                        .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                        .putExtra("extra_screen_nav_edit_data", activity?.getString(R.string.bio))
                )
            }
            R.id.tvUserName -> {
                activity!!.startActivity(
                    Intent(activity, FragmentNavCommonActivity::class.java)
                        .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                        .putExtra("extra_screen_nav_edit_data", activity?.getString(R.string.user_name))
                )
            }
            R.id.ivFavorite -> {
                // An empty string is passed when the user has no Instagram profile.
                CommonFunctions.openInstagram(activity!!, viewModel.userInfoLive.value?.instagramProfile?:"" )
            }
            R.id.ivShare -> {
                CommonFunctions.shareMyProfile(
                    activity!!,
                    "http://profile-link.example/uid/"+(viewModel.userInfoLive.value?.username ?: viewModel.userInfoLive.value?.id)
                )
            }
            R.id.ivInviteUser -> {
                CommonFunctions.shareApp(activity!!,"https://invite-link.example/app")
            }
            R.id.llFollowers -> {
                // Followers passes fragment type 5; following passes no extra, leaving
                // FollowActivity on its default.
                activity!!.startActivity(
                    Intent(activity!!, FollowActivity::class.java)
                        .putExtra("extra_fragment_type", 5)
                )
            }
            R.id.llFollowing -> {
                activity!!.startActivity(
                    Intent(activity!!, FollowActivity::class.java)
                )
            }
        }
    }
}
