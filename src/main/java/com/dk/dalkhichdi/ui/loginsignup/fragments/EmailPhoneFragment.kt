/*
 * Collects an email address or a phone number and asks LoginViewModel to send a code to it. The
 * input is data-bound to the shared signupApiModel, and a text watcher from that model follows
 * edits. Choosing a tab switches phoneMode. Tapping tvSendCode first copies the country code when
 * in phone mode and then calls loginWithEmailPhone.
 */
package com.dk.dalkhichdi.ui.loginsignup.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentLoginEmailPhoneBinding
import com.dk.dalkhichdi.ui.loginsignup.LoginViewModel
import com.google.android.material.tabs.TabLayout

class EmailPhoneFragment : BaseFragment(), TabLayout.OnTabSelectedListener, View.OnClickListener {

    private var activity: Activity? = null

    lateinit var binding: FragmentLoginEmailPhoneBinding
    lateinit var viewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLoginEmailPhoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is already set here, because onAttach runs before onViewCreated.
        binding.signupModel  = viewModel.signupApiModel
        viewModel.addTabs(activity!!, binding.tabPhoneEmail)
        setListeners()
    }

    override fun setListeners() {
            binding.tabPhoneEmail.addOnTabSelectedListener(this)
            binding.tvSendCode.setOnClickListener(this)
        // The watcher comes from signupApiModel, so the model itself receives every edit to the
        // field.
        binding.etEmailPhone.addTextChangedListener(viewModel.signupApiModel.getEmailWatcher())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as FragmentActivity?
        viewModel = ViewModelProvider(activity as FragmentActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)).get(
            LoginViewModel::class.java)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Phone mode is chosen by comparing the tab's shown text with R.string.phone. Any other
        // tab, such as an email tab, sets phoneMode to false.
        viewModel.signupApiModel.phoneMode = tab?.text == getString(R.string.phone)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvSendCode -> {
                if(viewModel.signupApiModel.phoneMode!!)
                    // The country code is only updated in phone mode; in email mode, countryCode
                    // keeps whatever value it already had.
                    viewModel.signupApiModel.countryCode = binding.ccp.getSelectedCountryCodeWithPlus()
                viewModel.loginWithEmailPhone(activity!!)
            }
        }
    }
}
