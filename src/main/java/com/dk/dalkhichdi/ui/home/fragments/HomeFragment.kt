/*
 * Switches a nested navigation host between a Following feed and a For You feed, driven by a
 * boolean observable in an activity-scoped view model. Tab clicks only set that observable. Its
 * callback stops the playing video of the feed being left, then navigates when the nav controller
 * cannot simply pop back to the target. Destination changes refresh the empty-view data. onAttach
 * must supply the view model before init runs, and init must find the nav controller before
 * registering the listeners.
 */
package com.dk.dalkhichdi.ui.home.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import com.dk.core.data.apimodels.constants.DataConstants
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.database.PrefsManager
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentHomeBinding
import com.dk.dalkhichdi.ui.challenge.RisingStarChallengeActivity
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel
import com.facebook.FacebookSdk

class HomeFragment : BaseFragment(), View.OnClickListener, NavController.OnDestinationChangedListener {
    lateinit var viewModel: HomeViewModel
    var navController: NavController? = null
    /**
     * A property named activity would generate a getActivity() getter that clashes with Fragment's
     * own, so the JVM getter is renamed.
     */
    @get:JvmName("getActivity_2")
    var activity: Activity? = null
    lateinit var binding: FragmentHomeBinding
    /**
     * Kept so onDestroyView can remove this exact callback instance from the observable that
     * outlives the view.
     */
    private var followingCallback: Observable.OnPropertyChangedCallback? = null

    override fun setListeners() {
        binding.rbFollowing.setOnClickListener(this)
        binding.rbForYou.setOnClickListener(this)
        binding.starChallengeImg.setOnClickListener(this)
        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // True means the Following tab was chosen, false means For You.
                if (viewModel.followingObservable.get()) {
                    if (checkIfCurrentDestination(R.id.followingFragment)) {
                        try {
                            // The For You video at lastForYouPosition is stopped before leaving
                            // that feed; a null list skips the stop.
                            val videos: DataVideos? = viewModel.getForyouLiveList().value?.get(viewModel.lastForYouPosition)
                            videos?.stopVideo(false)
                        } catch (ignored: ArrayIndexOutOfBoundsException) {
                        }
                        // Reached only when Following is neither current nor on the back stack, so
                        // no duplicate entry is pushed.
                        navController?.navigate(R.id.to_followingFragment)
                    }
                } else {
                    if (checkIfCurrentDestination(R.id.forYouFragment)) {
                        // Likewise the Following video matching lastFollowingPosition is stopped before
                        // returning to For You; a null list skips this.
                        val ifFound = viewModel.getFollowingVideosList().value?.let {
                            HomeBaseViewModel.getIfFound(it, viewModel.lastFollowingPosition)
                        }
                        ifFound?.stopVideo(false);
                        navController?.navigate(R.id.to_forYouFragment)
                    }
                }
            }
        }
        followingCallback = callback
        viewModel.followingObservable.addOnPropertyChangedCallback(callback)
        // Does nothing when navController is null, so init must set it before calling this.
        navController?.addOnDestinationChangedListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a FragmentActivity.
        activity = context as FragmentActivity
        // Scoped to the activity, so any fragment requesting HomeViewModel from the same activity
        // gets this instance and its feed state.
        viewModel =
            ViewModelProvider(
                (activity as FragmentActivity),
                ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            )[HomeViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        followingCallback?.let { viewModel.followingObservable.removeOnPropertyChangedCallback(it) }
        followingCallback = null
        super.onDestroyView()
    }

    private fun init() {
        binding.viewModel = viewModel
        // Looks up the controller of the fragNavHomeSub host in the activity's view tree;
        // setListeners depends on it.
        navController = Navigation.findNavController(requireActivity(), R.id.fragNavHomeSub)
        setListeners()
        //Showing Star Challenge Icon
        val obj = context?.let { PrefsManager.with(it).getObject("pref_constants", DataConstants::class.java) }
        // False hides the icon, true may show the banner once, and null (no cached constants)
        // leaves the icon visible with no banner.
        var activate_challange = obj?.activate_challange
        if (activate_challange == false) binding.starChallengeImg.visibility = View.GONE;
        if (activate_challange == true) {
            //Showing Star Challenge Popup on First Launch
            if (!PrefsManager(requireActivity()).getBoolean("APP_LOADED", false)) {
                PrefsManager(requireActivity()).save("APP_LOADED", true)
                showChallengeBanner()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rbFollowing -> {
                viewModel.followingObservable.set(true)
            }
            R.id.rbForYou -> {
                viewModel.followingObservable.set(false)
            }
            R.id.star_challenge_img -> {
                showRisingStarChallenge()
            }
        }
    }

    private fun showRisingStarChallenge() {
        //Rising Star Challenge
        val obj = context?.let { PrefsManager.with(it).getObject("pref_constants", DataConstants::class.java) }
        val activate_challange = obj?.activate_challange
        val msg = obj?.challange_text
        // The flag is read again at click time; when it is false or null, challange_text is shown
        // as a toast instead.
        if (activate_challange == true)
            startActivity(Intent(activity, RisingStarChallengeActivity::class.java))
        else
            Toast.makeText(FacebookSdk.getApplicationContext(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun showChallengeBanner() {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val isFirstRun = prefs.getBoolean("FIRSTRUN", true)
        if (isFirstRun) {
            // Uses a full-screen light theme, and the transparent window background set below lets
            // the banner layout show through.
            val dialog = Dialog(requireActivity(), android.R.style.Theme_Light)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.dialog_rsc_banner)
            // The !! throws if dialog_rsc_banner lacks ivClose or tvContest.
            dialog.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener {
                dialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.tvContest)!!.setOnClickListener {
                dialog.dismiss()
                showRisingStarChallenge()
            }
            dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
            dialog.show()
            // commit writes synchronously, so the flag is stored before this method returns.
            prefs.edit().putBoolean("FIRSTRUN", false).commit()
        }
    }

    // Returns true only when the destination is not current and could not be reached by popping the back stack
    private fun checkIfCurrentDestination(itemId: Int): Boolean {
        // Example with itemId followingFragment: if it is current, false; if it is on the back
        // stack, popBackStack returns to it and the result is false; if it is absent, popBackStack
        // returns false and the result is true, so the caller navigates. A null controller gives
        // false.
        var result = false
        if (navController != null) {
            val currentDestination: NavDestination? = navController!!.currentDestination
            if (currentDestination != null && currentDestination.id == itemId) return result
        }
        if (navController != null && !navController!!.popBackStack(itemId, false)) result = true
        return result
    }

    /**
     * The second argument to getEmptyView is 2 for Following and 1 for For You; other destinations
     * leave emptyViewData unchanged.
     */
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        when (destination.id) {
            R.id.followingFragment -> {
                binding.emptyViewData = viewModel.getEmptyView(requireActivity(), 2);
            }
            R.id.forYouFragment -> {
                binding.emptyViewData = viewModel.getEmptyView(requireActivity(), 1);
            }
        }
    }
}
