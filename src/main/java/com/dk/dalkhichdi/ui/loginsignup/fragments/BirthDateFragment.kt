/*
 * Shows a date picker for the user's birth date, capped at DateUtils.getEligibility(), and writes
 * every picked date into the LoginViewModel shared through the host activity. Setup runs in a
 * fixed order: onAttach gets the view model, onCreateView inflates the binding, and onViewCreated
 * then sets up the picker, the click listener and a one-time user observer. Tapping tvVerify hands
 * the stored date to addDobToUser.
 */
package com.dk.dalkhichdi.ui.loginsignup.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

import com.dk.core.utils.dateutils.DateUtils
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentBirthdateBinding
import com.dk.dalkhichdi.ui.loginsignup.LoginViewModel

import java.util.Calendar

class BirthDateFragment : BaseFragment(), View.OnClickListener, DatePicker.OnDateChangedListener {

    private var activity: Activity? = null
    private lateinit var binding: FragmentBirthdateBinding
    private lateinit var viewModel: LoginViewModel

    override fun setListeners() {
        binding.tvVerify.setOnClickListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBirthdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init() must run after onCreateView, because it reads the binding, and after onAttach,
        // because it reads viewModel.calendar.
        init()
        setListeners()
        setObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Casting to FragmentActivity and scoping the provider to the activity gives every
        // fragment of that activity the same LoginViewModel instance, so the date stored here is
        // the one later read by addDobToUser.
        activity = context as FragmentActivity?
        viewModel = ViewModelProvider(activity as FragmentActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)).get(
            LoginViewModel::class.java)
    }

    private fun setObservers() {
        // On the first user update, fall back to the calendar date when no dob is set, then stop observing
        viewModel.getUserLiveDataObserver().observe(viewLifecycleOwner) {
            if (it.dob == null)
                // The fallback date comes from viewModel.calendar, the same date init() gives the
                // picker. The stored dob therefore matches what the picker shows, even if the user
                // never moves it.
                viewModel.updateDob(viewModel.calendar[Calendar.YEAR], viewModel.calendar[Calendar.MONTH], viewModel.calendar[Calendar.DAY_OF_MONTH])
            // This removes every observer this lifecycle owner has on the user LiveData, so the
            // block runs only for the first emission.
            viewModel.getUserLiveDataObserver().removeObservers(viewLifecycleOwner)
        }
    }

    private fun init() {
        // maxDate is set before init(), so the picker never starts on or allows a date later than
        // DateUtils.getEligibility().
        binding.dpBirthDate.maxDate = DateUtils.getEligibility().time
        binding.dpBirthDate.init(
            viewModel.calendar[Calendar.YEAR],
            viewModel.calendar[Calendar.MONTH],
            viewModel.calendar[Calendar.DAY_OF_MONTH], this
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvVerify -> viewModel.addDobToUser(activity!!)
        }
    }

    override fun onDateChanged(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The month is passed unchanged, so it stays zero-based as DatePicker gives it; March
        // arrives as 2.
        viewModel.updateDob(year, monthOfYear, dayOfMonth)
    }
}
