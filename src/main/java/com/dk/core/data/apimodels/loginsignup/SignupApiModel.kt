/*
 * Holds the signup form's state and is data-bound to the screen. One text field feeds either phone
 * or email through the watcher from getEmailWatcher, chosen by phoneMode. Each change re-runs
 * updateButtonEnabled, which sets the bindable buttonEnabled flag. Switching phoneMode also
 * revalidates, so the button reflects whichever input is active.
 */
package com.dk.core.data.apimodels.loginsignup

import android.text.Editable
import android.text.TextWatcher
import androidx.core.util.PatternsCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.language.LanguageData
import com.google.gson.annotations.SerializedName

class SignupApiModel: BaseObservable(), Cloneable {
    var name:String? = null
    var countryCode:String? = "+91"
    @Bindable
    var email:String? = null
        set(value) {
            if (field != value){
                field = value
                notifyPropertyChanged(BR.email)
                // Setting email to null skips revalidation, so buttonEnabled keeps its previous
                // value.
                if (field!= null)updateButtonEnabled()
            }
        }
    @Bindable
    var phone:String? = null

        set(value) {
            if (field != value){
                field = value
                notifyPropertyChanged(BR.phone)
                if (field!= null)updateButtonEnabled()
            }
        }
    var account_type:String? = null
    var role:String = "user"
    var fb_id:String? = null
    var google_id:String? = null
    var password:String? = null
    var confirmPassword:String? = null
    var content_languages: List<LanguageData>? = null
    var content_interests: List<InterestsData>? = null
    @SerializedName("profile_picture")
    var profilePicture: String? = null

    var emailTextWatcher: TextWatcher? = null
    /**
     * Each call builds a fresh watcher and replaces emailTextWatcher. phoneMode must be non-null
     * when text changes, or the !! throws.
     */
    fun getEmailWatcher(): TextWatcher {

        emailTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (phoneMode!!) {
                    phone = s.toString()
                } else {
                    email = s.toString()
                }

            }
            override fun afterTextChanged(s: Editable?) {}
        }
        return emailTextWatcher!!
    }
    @Bindable
    var buttonEnabled: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonEnabled)
        }

    @Bindable
    var phoneMode: Boolean? = true
        set(value) {
            if (field != value){
                field = value
                notifyPropertyChanged(BR.phoneMode)
                updateButtonEnabled()
            }
        }


    /**
     * Example: in phone mode, 9876543210 (10 characters) enables the button and a 9-digit entry
     * disables it. Because the check counts characters, a typed +91 prefix would make the length
     * 13 and fail. In email mode the whole string must match the platform email pattern.
     */
    private fun updateButtonEnabled() {
        buttonEnabled = if (phoneMode==true) {
            !phone.isNullOrEmpty() && phone?.length == 10
        } else {
            !email.isNullOrEmpty() && email?.matches(PatternsCompat.EMAIL_ADDRESS.toRegex()) == true
        }
    }

    /**
     * Object.clone makes a shallow copy, so the language list, the interest list and the watcher
     * stay shared with the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

}
