/*
 * Hosts a navigation graph chosen by the launching intent and keeps one shared ToolbarModel in
 * step with the current destination. onCreate binds the layout, looks up the NavController,
 * registers this activity as destination and click listener, then installs the graph. Each
 * destination change rewrites the bound ToolbarModel through NavToolbarModelRepo. For the profile
 * graph, an activity-scoped ProfileViewmodel carries the edit title from the intent to the
 * toolbar. The info and close views send clicks to InterestsViewModel or to the back stack.
 */
package com.dk.dalkhichdi.ui.generic

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation

import com.dk.core.data.ToolbarModel
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivityNavResourceBinding
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel
import com.dk.dalkhichdi.ui.interestslanguages.InterestsViewModel

class FragmentNavCommonActivity : BaseActivity(), NavController.OnDestinationChangedListener, View.OnClickListener {

    lateinit var binding : ActivityNavResourceBinding
    /**
     * Single instance bound into the layout in init; the repo methods mutate it in place instead
     * of replacing it, so the binding keeps showing the live values.
     */
    val toolbarModel = ToolbarModel()
    private lateinit var navController : NavController
    /**
     * True when the activity is recreated from saved state; setNavGraph then skips its extra
     * navigate calls, because the NavController restores its own back stack.
     */
    private var isRestored = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_nav_resource)
        // init must run before setListener, since setListener uses navController, which init
        // assigns.
        init()
        setListener()
        isRestored = savedInstanceState != null
        // The graph is installed after the listener is registered, so the start destination also
        // reaches onDestinationChanged and gets its toolbar.
        setNavGraph()
    }

    override fun init() {
        binding.toolbarModel = toolbarModel
        navController = Navigation.findNavController(this,R.id.fragNavHost)
    }

    override fun setListener() {
        navController.addOnDestinationChangedListener(this)
        binding.root.findViewById<TextView>(R.id.tvInfo)!!.setOnClickListener(this)
        binding.root.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
    }

    private fun setNavGraph() {
        if(intent.hasExtra("extra_screen_nav"))
        {
            // The default 0 is never used here, because the hasExtra check above guarantees the
            // extra exists.
            val graphId : Int = intent.getIntExtra("extra_screen_nav",0)
            navController.setGraph(graphId)
            if(graphId == R.navigation.navigation_profile){
                if(intent.hasExtra("extra_screen_nav_edit_data")){

                    val viewModel = ViewModelProvider(
                        this,
                        ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                    ).get(ProfileViewmodel::class.java)

                    // The title is stored before navigating because onDestinationChanged reads it
                    // back with !! for profileEditDataFragment; a missing string extra fails here
                    // instead.
                    viewModel.currentEditTitle.set(
                        intent.getStringExtra("extra_screen_nav_edit_data")!!)
                    if(!isRestored) navController.navigate(R.id.to_profileEditDataFragment)


                }else{

                    // The edit extra takes precedence, so another user's profile opens only when
                    // no edit extra is present.
                    if(!isRestored && intent.hasExtra("extra_other_user")){
                        navController.navigate(R.id.to_otherProfileFragment)
                    }


                }

            }
        }
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Destinations not listed leave the toolbar as the previous destination configured it.
        when(destination.id){
            R.id.editProfileFragment -> NavToolbarModelRepo.getEditProfileToolbar(
                this,
                toolbarModel
            )
            // A ViewModelProvider scoped to this activity returns the same ProfileViewmodel that
            // setNavGraph filled, so the intent's title appears here.
            R.id.profileEditDataFragment -> NavToolbarModelRepo.getEditDataProfileToolbar(
                ViewModelProvider(
                    this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                ).get(ProfileViewmodel::class.java).currentEditTitle.get()!!,this,toolbarModel)
            R.id.interestsFragment -> {

                NavToolbarModelRepo.getInterestToolbar(
                    this,
                    toolbarModel
                )
            }
            R.id.languagesFragment -> NavToolbarModelRepo.getLanguagesToolbar(
                this,
                toolbarModel
            )
            R.id.soundLibraryFragment -> NavToolbarModelRepo.getSoundScreenToolbar(
                this,
                toolbarModel
            )
            R.id.otherProfileFragment -> {
                // Hides the whole transparent toolbar include directly instead of editing
                // toolbarModel.
                binding.toolbarTrans.root.visibility = View.GONE
            }

        }
    }

    override fun onClick(p0: View?) {

        // A null view matches no branch and the click is ignored.
        when(p0?.id){
            R.id.tvInfo ->{
                // Only the interests and languages destinations react, and both pass the current
                // destination id and true to the same activity-scoped InterestsViewModel.
                when(navController.currentDestination?.id){
                    R.id.interestsFragment ->{

                        ViewModelProvider(
                            this,
                            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                        ).get(InterestsViewModel::class.java).onProceed(this,
                            navController.currentDestination!!.id,true)
                    }
                    R.id.languagesFragment ->{
                        ViewModelProvider(
                            this,
                            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
                        ).get(InterestsViewModel::class.java).onProceed(this,
                            navController.currentDestination!!.id,true)
                    }
                }

            }
            R.id.ivClose ->{
                // popBackStack returns false when nothing is left to pop, and in that case the tap
                // falls back to the activity's back handling.
                if(!navController.popBackStack()){
                    onBackPressed()
                }

            }
        }




    }



}
