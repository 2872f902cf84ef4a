/*
 * Wraps Facebook SDK login in one flow that ends by passing a SocialData to onSuccessSocialLogin
 * or reporting a failure to it. The constructor reads the stored token, registers the login
 * callback and starts a tracker that keeps accessToken and isLoggedIn up to date.
 * loginWithFacebook either asks an already signed-in user to confirm or starts a permission login.
 * Both paths end in getUserData, which runs a Graph "me" request. The host activity must forward
 * onActivityResult, or the login callback never fires.
 */
package com.dk.dalkhichdi.utils.sociallogin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.dk.core.plugins.Log
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.utils.sociallogin.model.SocialData
import com.facebook.AccessToken
import com.facebook.AccessTokenTracker
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.Profile
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class FacebookLogin(var activity: Activity) {
    var accessToken: AccessToken? = null
    var isLoggedIn = false
    /**
     * This only receives results through onActivityResult below.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()
    private var accessTokenTracker: AccessTokenTracker? = null
    private var profile: Profile? = null
    private var alertDialog: AlertDialog? = null

    var isFacebookInitialized = false
    var onSuccessSocialLogin: SocialLoginClass.OnSuccessSocialLogin? = null

    init {
        accessToken = AccessToken.getCurrentAccessToken()
        // A token that exists but has expired counts as logged out.
        isLoggedIn = accessToken != null && !accessToken!!.isExpired
        LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                Log.d("Facebook", "SUCCESS")
                accessToken = loginResult.accessToken
                val socialData = SocialData()
                // Only a successful login sets this to true, and a cancel or an error sets it back
                // to false.
                isFacebookInitialized = true
                getUserData(socialData)
            }

            override fun onCancel() {
                isFacebookInitialized = false
            }

            override fun onError(exception: FacebookException) {
                isFacebookInitialized = false
                Log.d("Facebook", "Error")
            }
        })
        accessTokenTracker = object : AccessTokenTracker() {
            override fun onCurrentAccessTokenChanged(oldAccessToken: AccessToken?, currentAccessToken: AccessToken?) {
                accessToken = currentAccessToken
                // A null token falls through the elvis to "expired", so isLoggedIn becomes false.
                isLoggedIn = (accessToken != null) && !(accessToken?.isExpired ?: true)
            }
        }
        accessTokenTracker?.startTracking()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    fun loginWithFacebook() {
        // A user who is already signed in gets the confirm dialog instead of a new permission
        // request.
        if (isLoggedIn) {
            profile = Profile.getCurrentProfile()
            showLoggedInDialog()
        } else {
            LoginManager.getInstance().logInWithReadPermissions(activity, listOf("email", "public_profile"))
        }
    }

    /**
     * Unlike loginWithFacebook, this skips the isLoggedIn check and always shows the confirm
     * dialog.
     */
    fun loginWithFacebookNew() {
        profile = Profile.getCurrentProfile()
        showLoggedInDialog()
    }

    private fun showLoggedInDialog() {
        // Showing a dialog on a finishing activity would attach a window to a dying host, so
        // nothing is shown then.
        if (!activity.isFinishing) {
            // Any previous dialog is closed first, so at most one confirm dialog is on screen.
            alertDialog?.let {
                if (it.isShowing) {
                    it.dismiss()
                }
            }
            alertDialog = AlertDialog.Builder(activity).setMessage("${activity.getString(R.string.already)} ${profile?.firstName} ${profile?.lastName}")
                .setPositiveButton(activity.getString(R.string.yes)) { dialog: DialogInterface?, which: Int ->
                    val socialData = SocialData()
                    getUserData(socialData)
                }
                .setNegativeButton(activity.getString(R.string.no_login)) { dialog: DialogInterface?, which: Int ->
                    LoginManager.getInstance().logOut()
                    // Setting this to false right away makes the loginWithFacebook call below take
                    // the permission-login branch instead of reopening this dialog.
                    isLoggedIn = false
                    loginWithFacebook()
                }
                .show()
        }

    }

    private fun getUserData(socialData: SocialData) {
        // The callback runs when the async request finishes, so the profile is read from
        // Profile.getCurrentProfile() at that point, not when the request is made.
        val request = GraphRequest.newMeRequest(accessToken) { jsonObject, response ->
            profile = Profile.getCurrentProfile()
            socialData.firstName = profile?.firstName
            socialData.lastName = profile?.lastName
            socialData.profilePic = profile?.getProfilePictureUri(500, 500).toString()
            socialData.id = profile?.id
            socialData.token = accessToken?.token
            socialData.type = SocialLoginClass.LoginType.FACEBOOK
            // Email is required. If email is present but first name or id is empty, the failure
            // callback fires.
            if (jsonObject != null && jsonObject.has("email")) {
                socialData.email = jsonObject.getString("email")
                if (!profile?.firstName.isNullOrEmpty() && !profile?.id.isNullOrEmpty()) {
                    onSuccessSocialLogin?.onSuccessLogin(socialData, activity)
                    // Tracking stops only after a successful delivery, so later token changes no
                    // longer update accessToken or isLoggedIn.
                    accessTokenTracker?.stopTracking()
                } else {
                    onSuccessSocialLogin?.onFailureLogin("Facebook profile not available", activity)
                }
            } else {
                onSuccessSocialLogin?.onFailureLogin(activity.getString(R.string.fb_email_not_found), activity)
            }
        }
        val parameters = Bundle()
        // Of these fields, only email is read from the response. The name, id and picture come
        // from Profile.
        parameters.putString("fields", "id,name,link,email")
        request.parameters = parameters
        request.executeAsync()
    }

}
