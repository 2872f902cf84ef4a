/*
 * Holds OTP input for the verify screen. Assigning otp recomputes buttonEnabled, and
 * getModelForApi builds the request copy.
 */
package com.dk.core.data.apimodels.loginsignup

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.google.gson.annotations.SerializedName

class VerifyOtpApiModel : BaseObservable() {
    @SerializedName("user_id")
    var userId: String? = null

    var otp: String = ""
        set(value) {
            field = value
            this.buttonEnabled = value.length == 4
        }

    var id: Int? = null

    /**
     * Starts false because otp is already the empty string when this initializer runs. It becomes
     * true only when otp has exactly 4 characters.
     */
    @Bindable
    var buttonEnabled: Boolean? = otp.length == 4
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonEnabled)
        }

    var shouldProceed: Boolean? = null

    fun getModelForApi(): VerifyOtpApiModel {
        val verifyOtpApiModel = VerifyOtpApiModel()
        verifyOtpApiModel.otp = otp
        verifyOtpApiModel.userId = userId
        // Set after otp, because the otp setter assigns this value.
        verifyOtpApiModel.buttonEnabled = null
        return verifyOtpApiModel
    }
}
