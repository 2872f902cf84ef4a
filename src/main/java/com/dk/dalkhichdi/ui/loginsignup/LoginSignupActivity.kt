/*
 * Hosts the login/signup navigation graph. The close button and system back both go through the
 * nav back stack, and the toolbar follows the current destination. onCreate sets up the binding
 * and the LoginViewModel, then init looks up the NavController, registers listeners and lets the
 * view model prefill values. If the launching intent asks for a screen, init navigates to it.
 * Activity results are passed on to the view model.
 */
package com.dk.dalkhichdi.ui.loginsignup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation

import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivityLoginBinding

class LoginSignupActivity : BaseActivity(), View.OnClickListener, NavController.OnDestinationChangedListener {
    private lateinit var binding: ActivityLoginBinding
    private lateinit var navController: NavController
    lateinit var viewModel: LoginViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[LoginViewModel::class.java]

        // init uses both binding and viewModel, so it must come after they are assigned.
        init()
    }

    override fun init() {
        navController = Navigation.findNavController(this, R.id.fragNavHost)
        setListener()
        viewModel.addPreValues(this)
        if (intent.hasExtra("extra_screen_nav")) {
            // The extra carries a navigation action id; the default 0 matches no branch, so
            // nothing happens.
            navigateToScreen(intent.getIntExtra("extra_screen_nav", 0))
        }

    }

    private fun navigateToScreen(navId: Int) {

        when (navId) {
            R.id.action_loginSignupFragment_to_birthDateFragment3 -> {
                if (navController.currentDestination!!.id != R.id.birthDateFragment) {
                    // The action is taken only from loginSignupFragment, so a repeat request while
                    // already on the birth date screen does nothing; currentDestination must be
                    // non-null here.
                    if (navController.currentDestination!!.id == R.id.loginSignupFragment) {
                        navController.navigate(navId)
                    }
                }
            }
        }
    }

    override fun setListener() {

        binding.root.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
        navController.addOnDestinationChangedListener(this)
    }


    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ivClose -> {
                onBackPressed()
            }

        }
    }

    override fun onBackPressed() {
        // popBackStack returns false when the back stack has nothing left to pop, and only then
        // does the default back handling run.
        if (!navController.popBackStack())
            super.onBackPressed()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.onActivityResult(requestCode, resultCode, data)

    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The toolbar model is rebuilt from the new destination id on every destination change.
        binding.toolbarModel = viewModel.getToolbarModel(this, destination.id)
    }
}
