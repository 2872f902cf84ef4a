package com.dk.dalkhichdi.utils.customViews

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel

/**
 * Tells the OTP screen which box changed (id) and whether focus should move on (a digit typed)
 * or back (the box emptied); OtpFragment's observer moves the focus and joins the digits.
 */
class OtpEditTextWatcher(private val viewId: Int, private val verifyOtpModel: MutableLiveData<VerifyOtpApiModel>) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val model = verifyOtpModel.value ?: VerifyOtpApiModel()
        model.id = viewId
        model.shouldProceed = !s.isNullOrEmpty()
        verifyOtpModel.value = model
    }
}
