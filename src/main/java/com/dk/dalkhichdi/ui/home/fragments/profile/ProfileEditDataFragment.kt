/*
 * Shows one editable profile field and saves it through a ProfileViewmodel shared with the host
 * activity. The field being edited is named by the view model's currentEditTitle, which sets the
 * hint and picks the input limits. A property callback on editDataValue enables or disables the
 * activity's tvInfo view as the value changes and shows helper text from the view model. Clicking
 * tvInfo calls saveProfile with a callback that goes back. The callback is added once the view
 * exists and removed in onDestroyView.
 */
package com.dk.dalkhichdi.ui.home.fragments.profile

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentEditProfileDataBinding
import com.dk.dalkhichdi.plugins.CharUserNameFilter
import com.dk.dalkhichdi.plugins.MaxLinesInputFilter
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel

class ProfileEditDataFragment : BaseFragment() ,View.OnClickListener,TextWatcher {
    private lateinit var binding : FragmentEditProfileDataBinding
    private lateinit var viewModel : ProfileViewmodel
    /**
     * Set in onAttach from the context, so it is null only before attach.
     */
    private var activity: Activity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentEditProfileDataBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onAttach has already set viewModel, which init, setListeners and setObserver all read.
        init()
        setListeners()
        setObserver()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as FragmentActivity
        // Scoped to the activity rather than the fragment, so this fragment sees the same
        // ProfileViewmodel state as everything else in that activity.
        viewModel = ViewModelProvider(
            activity as FragmentActivity,
            ViewModelProvider.AndroidViewModelFactory.getInstance(
                activity!!.application
            )
        ).get(ProfileViewmodel::class.java)
    }


    private fun init() {
        binding.tipData.hint = viewModel.currentEditTitle.get()

        binding.viewModel = viewModel

        updateEditTextDesign()
    }

    private fun setObserver() {
        viewModel.userInfoLive.observe(viewLifecycleOwner, object : Observer<User?>{
            override fun onChanged(user: User?) {
                // A null user is ignored; a non-null one is passed to the view model's updateData.
                user?.let { viewModel.updateData(activity!!, it)  }
            }
        })
        viewModel.editDataValue.addOnPropertyChangedCallback(editFieldObserver)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The view model outlives this view, so the callback is removed here; otherwise it would
        // keep touching a binding from a destroyed view.
        viewModel.editDataValue.removeOnPropertyChangedCallback(editFieldObserver)
    }

    override fun setListeners() {
        // tvInfo lives in the activity's layout, not this binding, so it is looked up on the
        // activity and may be absent.
        activity?.findViewById<TextView>(R.id.tvInfo)?.setOnClickListener(this)
        binding.etData.addTextChangedListener(this)
    }

    /**
     * Assigning filters replaces the whole array. Titles matching none of these branches keep the
     * layout's defaults. For example, bio allows at most 4 lines and 100 characters with a white
     * counter.
     */
    private fun updateEditTextDesign() {
     if(viewModel.currentEditTitle.get() == getString(R.string.bio)){
        binding.etData.filters = arrayOf(MaxLinesInputFilter(4),InputFilter.LengthFilter(100))
        binding.tipData.isCounterEnabled = true
        binding.tipData.counterMaxLength = 100
        binding.tipData.counterTextColor = ColorStateList.valueOf(ContextCompat.getColor(activity!!,R.color.white))
    }
    else if(viewModel.currentEditTitle.get() == getString(R.string.name)){
        binding.etData.setSingleLine(true)
        binding.tipData.isCounterEnabled = true
        binding.tipData.counterMaxLength = 30
        binding.etData.filters = arrayOf(InputFilter.LengthFilter(30))
    }
    else if(viewModel.currentEditTitle.get() == getString(R.string.user_name) ||
        viewModel.currentEditTitle.get() == getString(R.string.add_instagram_id)){
        binding.etData.setSingleLine(true)
        binding.tipData.isCounterEnabled = false
        // Usernames and Instagram ids are capped at 30 characters and also pass through
        // CharUserNameFilter, with no counter shown.
        binding.etData.filters = arrayOf(InputFilter.LengthFilter(30), CharUserNameFilter())
    }
    }

    /**
     * Passed to saveProfile so the view model can close this screen.
     */
    private var navigateBack: () -> Unit = {
        activity?.onBackPressed()
    }

    override fun onClick(view: View?) {
        when(view?.id){
             R.id.tvInfo -> viewModel.saveProfile(activity!!,navigateBack)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {

    }

    private val editFieldObserver = object :Observable.OnPropertyChangedCallback(){
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            // For any field other than bio, save is enabled only when the trimmed value is not
            // empty, so "  " keeps it disabled. Bio may be saved empty.
            if(viewModel.currentEditTitle.get() != getString(R.string.bio)){
                activity?.findViewById<TextView>(R.id.tvInfo)?.isEnabled = !viewModel.editDataValue.get()?.trim().isNullOrEmpty()
                binding.tipData.helperText = viewModel.getHelperText(activity!!)
                // Helper text is shown only when the view model returns a non-empty one.
                binding.tipData.isHelperTextEnabled = !binding.tipData.helperText.isNullOrEmpty()
            }else{
                activity?.findViewById<TextView>(R.id.tvInfo)?.isEnabled = true
            }
        }

    }
}
