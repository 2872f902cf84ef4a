/*
 * Builds the signup request for a Facebook, Google or normal login from the shared signupApiModel,
 * which holds form state between calls. getSignupApiModel clones that model, fills or clears the
 * identity fields according to the login type, and then blanks the form-only fields on the copy.
 * verifyOtp starts with an empty VerifyOtpApiModel, so it never begins as null.
 */
package com.dk.dalkhichdi.ui.loginsignup

import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.loginsignup.SignupApiModel
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel
import com.dk.dalkhichdi.UserRepository
import com.dk.dalkhichdi.utils.sociallogin.SocialLoginClass
import com.dk.dalkhichdi.utils.sociallogin.model.SocialData

class LoginRepository(application: MyApplication) : UserRepository(application) {

    var user: User? = null

    var signupApiModel: SignupApiModel = SignupApiModel()

    var verifyOtp = MutableLiveData<VerifyOtpApiModel>()

    init {
        verifyOtp.value = VerifyOtpApiModel()
    }

    /**
     * Returns null when socialData.type is null or is a type other than the three handled below.
     */
    fun getSignupApiModel(socialData: SocialData): SignupApiModel? {
        // The field changes below go to this clone, so the stored form model keeps its values for
        // later calls.
        val signupApiModel = signupApiModel.clone() as SignupApiModel
        socialData.type?.let {
            when (it) {
                SocialLoginClass.LoginType.FACEBOOK -> {
                    signupApiModel.apply {
                        fb_id = socialData.id
                        profilePicture = socialData.profilePic
                        phone = null
                        email = socialData.email
                        // firstName "A" with no last name gives "A " with a trailing space.
                        name = "${(socialData.firstName)} ${(socialData.lastName ?: "")}"
                        google_id = null
                        account_type = "social-account"
                    }
                }
                SocialLoginClass.LoginType.GOOGLE -> {
                    signupApiModel.apply {
                        fb_id = null
                        phone = null
                        profilePicture = socialData.profilePic
                        email = socialData.email
                        name = "${(socialData.firstName)} ${(socialData.lastName ?: "")}"
                        google_id = socialData.id
                        account_type = "social-account"
                    }
                }
                SocialLoginClass.LoginType.NORMAL -> {
                    signupApiModel.apply {
                        fb_id = null
                        google_id = null
                        account_type = "dk-account"

                        // phoneMode is read from the stored model and must be non-null here. In
                        // phone mode, "+91" and "9876543210" give "+919876543210" and the email is
                        // dropped; otherwise the email is kept and the phone is dropped.
                        if (this@LoginRepository.signupApiModel.phoneMode!!) {
                            email = null
                            phone = countryCode + phone
                        } else
                            phone = null
                    }
                }
                else -> {
                    return null
                }
            }

            // This runs after the normal branch has read countryCode, so the country code is
            // cleared only once it has been prefixed to the phone.
            signupApiModel.apply {
                countryCode = null
                phoneMode = null
                buttonEnabled = null
            }
            // The text watcher is cleared on the stored model, not on the returned copy.
            this@LoginRepository.signupApiModel.emailTextWatcher = null

            return signupApiModel
        }

        return null
    }
}
