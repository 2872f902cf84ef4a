/*
 * Shows the login/signup screen, lets the user toggle between login and signup modes, and starts
 * phone, Google or Facebook sign-in. onAttach gets a LoginViewModel scoped to the host activity,
 * so any caller using that activity as owner receives the same instance. onCreateView inflates the
 * binding, and onViewCreated hands it the view model, styles the toggle span and attaches click
 * listeners. viewModel must be set in onAttach before onViewCreated runs, because the span reads
 * spanStartPosition from it. Clicking the span flips loginMode and rebuilds the span.
 */
package com.dk.dalkhichdi.ui.loginsignup.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation

import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentLoginSignupBinding
import com.dk.dalkhichdi.ui.loginsignup.LoginViewModel
import com.dk.dalkhichdi.utils.CustomSpannerUtil
import com.dk.dalkhichdi.utils.sociallogin.SocialLoginClass

class LoginSignupFragment : BaseFragment(), View.OnClickListener {
    private lateinit var binding: FragmentLoginSignupBinding
    // the getter gets its own JVM name so it does not clash with Fragment.getActivity()
    @get:JvmName("getActivity_2")
    var activity: Activity? = null
    lateinit var viewModel: LoginViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setListeners() {
        binding.tvUsePhone.setOnClickListener(this)
        binding.tvGoogle.setOnClickListener(this)
        binding.tvFacebook.setOnClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a FragmentActivity makes this cast throw ClassCastException.
        activity = context as FragmentActivity
        viewModel = ViewModelProvider(
                activity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
        ).get(
            LoginViewModel::class.java
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.executePendingBindings()
        // Without LinkMovementMethod, any ClickableSpan inside tvTerms would draw but never
        // receive taps.
        binding.tvTerms.movementMethod = LinkMovementMethod.getInstance()
        updateLoginSpan()
        setListeners()
    }

    //updateLoginSpan() needs to be called again every time the user clicks the span
    private fun updateLoginSpan() {
        // Colors and makes clickable the text from spanStartPosition to the current end of
        // tvLoginText, so the span always reaches the end of whatever text is shown.
        CustomSpannerUtil.setColorSpan(
                binding.tvLoginText,
                viewModel.spanStartPosition, binding.tvLoginText.text.length, ContextCompat.getColor(activity!!,R.color.colorAccent),
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        viewModel.loginMode.set(!viewModel.loginMode.get())
                        // Applies the binding at once, so any text the layout derives from
                        // loginMode is in place before the span is rebuilt on its new length.
                        binding.executePendingBindings()
                        updateLoginSpan()
                    }

                    // this method is called when drawing text
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false // to remove underline
                        ds.linkColor = ContextCompat.getColor(activity!!,R.color.colorAccent)   // to change the color
                    }
                }
        )
    }

    override fun onClick(p0: View?) {
        // A null view or an unlisted id does nothing.
        when(p0?.id) {
            R.id.tvUsePhone->{
                // Looks up the controller of the fragNavHost container in the activity, not from
                // this fragment's own view.
                val navController=Navigation.findNavController(activity!!,R.id.fragNavHost)
                navController.navigate(R.id.action_loginSignupFragment_to_emailPhoneFragment)
            }
            R.id.tvGoogle->{
                // The activity is passed so the social login flow has an activity to run from.
                viewModel.loginViaSocialAccount(activity!!,SocialLoginClass.LoginType.GOOGLE)
            }
            R.id.tvFacebook->{
                viewModel.loginViaSocialAccount(activity!!,SocialLoginClass.LoginType.FACEBOOK)
            }

        }
    }
}
