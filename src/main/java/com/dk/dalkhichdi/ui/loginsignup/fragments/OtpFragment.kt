/*
 * Runs a four-box one-time-code entry screen backed by a LoginViewModel that it shares with the
 * host activity. onAttach gets the view model, onCreateView inflates the binding, and
 * onViewCreated binds the user and then registers the observer and the listeners. Each box's text
 * watcher posts to viewModel.verifyOtpModel with that box's view id. The observer then moves focus
 * according to shouldProceed and joins the four boxes into the model's otp field. Backspace in an
 * empty box steps back to the previous box, and tapping verify hands off to verifyOtpApi.
 */
package com.dk.dalkhichdi.ui.loginsignup.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentOtpVerifyBinding
import com.dk.dalkhichdi.ui.loginsignup.LoginViewModel
import com.dk.dalkhichdi.utils.customViews.OtpEditTextWatcher

class OtpFragment : BaseFragment(),View.OnClickListener,View.OnKeyListener {
    lateinit var binding: FragmentOtpVerifyBinding
    var activity: Activity?=null
    lateinit var viewModel: LoginViewModel

    override fun setListeners() {
        binding.tvVerify.setOnClickListener(this)
        // All four watchers feed one shared LiveData, so the id passed here is the only way the
        // observer can tell which box changed. The first box gets no key listener because there is
        // no earlier box to fall back to.
        binding.etOtpFirst.addTextChangedListener(OtpEditTextWatcher(binding.etOtpFirst.id,viewModel.verifyOtpModel))
        binding.etOtpSecond.addTextChangedListener(OtpEditTextWatcher(binding.etOtpSecond.id,viewModel.verifyOtpModel))
        binding.etOtpThird.addTextChangedListener(OtpEditTextWatcher(binding.etOtpThird.id,viewModel.verifyOtpModel))
        binding.etOtpFourth.addTextChangedListener(OtpEditTextWatcher(binding.etOtpFourth.id,viewModel.verifyOtpModel))
        binding.etOtpSecond.setOnKeyListener(this)
        binding.etOtpThird.setOnKeyListener(this)
        binding.etOtpFourth.setOnKeyListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding=  FragmentOtpVerifyBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is kept so onClick can pass it to verifyOtpApi. viewModel must be set here,
        // before init reads it in onViewCreated. Scoping it to the activity gives every fragment
        // of that activity the same instance.
        activity= context as FragmentActivity?
        viewModel =
           ViewModelProvider(
               activity as FragmentActivity,
                ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)
            ).get(LoginViewModel::class.java)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        // The observer is registered before the text watchers are attached.
        binding.user=viewModel.getUserObject()
        setObserver()
        setListeners()

    }

    private fun setObserver() {
        // Tying the observer to viewLifecycleOwner ends observation when the view is destroyed,
        // even if the fragment itself lives on.
        viewModel.verifyOtpModel.observe(viewLifecycleOwner, object :Observer<VerifyOtpApiModel>{
            override fun onChanged(t: VerifyOtpApiModel?) {
                binding.verifyotpModel=t
                t?.let {
                    var strOtp=java.lang.StringBuilder()
                    // move focus forward or back depending on which field changed
                    when(it.id){
                        R.id.etOtpFirst->{
                            // Each update must carry a non-null shouldProceed, because a null flag
                            // throws. When the flag is false on the first box, focus stays where
                            // it is.
                            it.shouldProceed?.let {
                                if (it){
                                    binding.etOtpSecond.requestFocus()
                                }
                            } ?: throw NullPointerException()
                        }
                        R.id.etOtpSecond->{
                            it.shouldProceed?.let {
                                if (it){
                                    binding.etOtpThird.requestFocus()
                                }else {
                                    binding.etOtpFirst.requestFocus()
                                }
                            } ?: throw NullPointerException()
                        }
                        R.id.etOtpThird->{
                            it.shouldProceed?.let {
                                if (it){
                                    binding.etOtpFourth.requestFocus()
                                }else {
                                    binding.etOtpSecond.requestFocus()
                                }
                            } ?: throw NullPointerException()
                        }
                        R.id.etOtpFourth->{
                            it.shouldProceed?.let {
                                // The fourth box has no next box, so only the backward case moves
                                // focus.
                                if (!it){
                                    binding.etOtpThird.requestFocus()
                                }
                            } ?: throw NullPointerException()
                        }
                    }
                    // Each box's trimmed text is appended in order. For example, boxes holding
                    // "1", "", "3" and "4" give "134", so a shorter result means a box is still
                    // empty.
                    strOtp.append(binding.etOtpFirst.text?.trim())
                    strOtp.append(binding.etOtpSecond.text?.trim())
                    strOtp.append(binding.etOtpThird.text?.trim())
                    strOtp.append(binding.etOtpFourth.text?.trim())
                    (viewModel.verifyOtpModel.value as VerifyOtpApiModel?)?.otp=strOtp.toString()

                }
            }

        })
    }

    override fun onClick(p0: View?) {
        when(p0?.id){
            R.id.tvVerify->{
                viewModel.verifyOtpApi(activity!!)
            }
        }

    }

    // on backspace in an empty field, jump back to the end of the previous field
    override fun onKey(p0: View?, p1: Int, p2: KeyEvent?): Boolean {

        when(p1){
            KeyEvent.KEYCODE_DEL->{
                // Only key-down is handled, so one press does not move focus twice on its down and
                // up events.
                if (p2?.action==KeyEvent.ACTION_DOWN){
                    var etView:EditText = (p0 as EditText)
                    // This acts only when the box is already empty. A non-empty box deletes its
                    // own character, and the text watcher reports that change.
                    when(p0.text.length){
                        0->{
                            when(etView.id){
                                R.id.etOtpSecond->{
                                    binding.etOtpFirst.requestFocus()
                                    // Placing the cursor at the end lets the next backspace delete
                                    // the previous box's character.
                                    binding.etOtpFirst.setSelection(binding.etOtpFirst.text!!.length)
                                }
                                R.id.etOtpThird->{
                                    binding.etOtpSecond.requestFocus()
                                    binding.etOtpSecond.setSelection(binding.etOtpSecond.text!!.length)
                                }
                                R.id.etOtpFourth->{
                                    binding.etOtpThird.requestFocus()
                                    binding.etOtpThird.setSelection(binding.etOtpThird.text!!.length)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Returning false leaves the key unconsumed, so the EditText still handles the delete
        // itself.
        return false

    }
}
