/*
 * Hosts a tabbed pager of follow lists whose pages and tab titles come from FollowViewModel.
 * onCreate gets the view model and inflates the data-bound layout, then calls init, setListener
 * and setObservers in that order, because each of them uses binding or viewModel, which must
 * already be assigned. Each emission of userInfoLive passes the intent's profile to the view model
 * and rebuilds the pager and its tab mediator.
 */
package com.dk.dalkhichdi.ui.follow

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dk.core.data.apimodels.loginsignup.User
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivityFollowersBinding
import com.dk.dalkhichdi.ui.generic.CommonPager2Adapter
import com.google.android.material.tabs.TabLayoutMediator

class FollowActivity : BaseActivity(), View.OnClickListener {
    lateinit var binding: ActivityFollowersBinding
    lateinit var viewModel: FollowViewModel
    private var tabMediator: TabLayoutMediator? = null

    override fun init() {
        binding.toolbarModel = viewModel.getToolbarModel(this)
    }

    override fun setListener() {
        binding.root.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application))
            .get(FollowViewModel::class.java)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_followers)
        init()
        setListener()
        setObservers()
    }

    private fun setObservers() {

        viewModel.userInfoLive.observe(this, object :Observer<User?>{
            override fun onChanged(t: User?) {
                // This runs on every emission, including a null User, so the pager is rebuilt each
                // time the user info changes.
                viewModel.setOtherProfile(intent)
                setupPager()
            }
        })
    }

    private fun setupPager() {
        // The old mediator is detached before the adapter is replaced, so it stops syncing the
        // tabs with the pager; the new mediator attached below rebuilds the tabs.
        tabMediator?.detach()
        binding.pagerFollowers.adapter = CommonPager2Adapter(viewModel.getFragment(this), this)
        // Fragment type 5 opens the second tab directly
        if (intent.hasExtra("extra_fragment_type")) {
            val crossClickedType = intent.getIntExtra(
                "extra_fragment_type",
                4
            )
            // Any value other than 5 leaves the pager on its first page; for example, 4 keeps
            // position 0.
            if (crossClickedType == 5)
                binding.pagerFollowers.setCurrentItem(1, false)
        }
        tabMediator = TabLayoutMediator(
            binding.tabFollowers,
            binding.pagerFollowers,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                val fragment = viewModel.getFragment(this).get(position)
                tab.text = fragment.title
            }
        ).apply { attach() }
    }
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivClose -> {
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // The view model's share listener is released when the activity is destroyed.
        viewModel.unregisterShareListener()
        super.onDestroy()
    }
}
