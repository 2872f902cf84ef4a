/*
 * Routes login requests and activity results to a Google or a Facebook handler, both created in
 * init and both given the caller's listener. onLoginPressed stores the chosen type before starting
 * that flow, and handleActivityResult uses the stored type to pick the handler.
 * handleActivityResult therefore only acts after an onLoginPressed call, and NORMAL does nothing
 * in either method.
 */
package com.dk.dalkhichdi.utils.sociallogin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.dk.dalkhichdi.utils.sociallogin.model.SocialData

class SocialLoginClass(activity: Activity, onSuccessSocialLogin: OnSuccessSocialLogin) {
    private var googleLogin: GoogleLogin? = null
    private var facebookLogin: FacebookLogin? = null
    private var onSuccessSocialLogin: OnSuccessSocialLogin? = onSuccessSocialLogin
    /**
     * This stays null until the first onLoginPressed call, and results arriving before then are
     * ignored.
     */
    private var loginType: LoginType? = null
    var activity: Activity = activity

    init {
        googleLogin = GoogleLogin(activity)
        googleLogin?.onSuccessSocialLogin = this.onSuccessSocialLogin
        facebookLogin = FacebookLogin(this.activity)
        facebookLogin?.onSuccessSocialLogin = this.onSuccessSocialLogin
    }

    enum class LoginType {
        GOOGLE, FACEBOOK, NORMAL
    }

    /**
     * Both handlers report to this listener; the context they pass is their activity.
     */
    interface OnSuccessSocialLogin {
        fun onSuccessLogin(socialData: SocialData, context: Context)
        fun onFailureLogin(message: String ,context: Context)
        fun onAlreadyLoggedIn(socialData: SocialData, context: Context)
    }

    /**
     * * this will call on activity result of social login
     *@param requestCode represent request code
     *@param resultCode represent result code
     *@param data represent result data

     */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        when (loginType) {
            // For Google the request code is not checked, so any result that arrives while the
            // type is GOOGLE goes to handleLoginData.
            LoginType.GOOGLE -> googleLogin?.handleLoginData(data)
            LoginType.FACEBOOK -> facebookLogin?.onActivityResult(requestCode, resultCode, data)
            else -> {}
        }
    }

    /**
     *
     * login function for facebook, google*/
    fun onLoginPressed(loginType: LoginType) {
        // The type is stored before dispatch because the later activity result is routed by it.
        this.loginType = loginType
        when (loginType) {
            LoginType.GOOGLE -> googleLogin?.signIn()
            LoginType.FACEBOOK -> facebookLogin?.loginWithFacebook()
            else -> {}
        }
    }

}
