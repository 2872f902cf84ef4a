/*
 * Wraps Google Sign-In for one activity: construction builds a client that requests email, ID
 * token and profile, then loads the last signed-in account and refreshes it silently if it has
 * expired. signIn either starts the Google sign-in screen with Constants.GOOGLE_SIGN_IN as the
 * request code or, when an account is already cached, shows a dialog offering to continue with it.
 * The host must pass the returned Intent to handleLoginData, which maps the account to SocialData
 * and reports it through onSuccessSocialLogin. The cached account is the shared state, and signOut
 * clears it so that the next signIn opens the sign-in screen.
 */
package com.dk.dalkhichdi.utils.sociallogin

import android.app.Activity
import android.content.ContentValues.TAG
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.dk.core.plugins.Log
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.utils.sociallogin.model.SocialData
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.dk.core.utils.Constants

class GoogleLogin(activity: Activity) {
    var activity: Activity = activity
    private var mGoogleSignInClient: GoogleSignInClient? = null
    private var account: GoogleSignInAccount? = null
    var onSuccessSocialLogin: SocialLoginClass.OnSuccessSocialLogin? = null
    private var alertDialog: AlertDialog? = null

    init {
        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestProfile()
                .build()
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        account = GoogleSignIn.getLastSignedInAccount(activity)
        // Only an expired cached account is refreshed; the listener replaces it later, so a signIn
        // called before the task completes still sees the old account.
        if (account != null && account?.isExpired == true) {
            val task = mGoogleSignInClient?.silentSignIn()
            task?.addOnCompleteListener { task ->
                try {
                    account = task.result
                } catch (ex: java.lang.Exception) {
                    // Clearing the account on failure makes the next signIn open the interactive
                    // sign-in screen instead of the dialog.
                    account = null
                    onSuccessSocialLogin?.onFailureLogin(ex.message!!, this@GoogleLogin.activity)
                }
            }
        }
    }

    /**
     *
     * this will sign in with google
     */
    fun signIn() {
        // A cached account skips the sign-in screen and leads to the confirmation dialog.
        if (account == null) {
            val signInIntent: Intent? = mGoogleSignInClient?.signInIntent
            activity.startActivityForResult(signInIntent, Constants.GOOGLE_SIGN_IN)
        } else
            showLoggedInDialog()
    }

    /**
     * * this will handle login result data
    @param data login result data
     *
     */
    fun handleLoginData(data: Intent?) {
        // The task built from the result Intent is read straight away by handleSignInResult, with
        // no listener.
        val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
        handleSignInResult(task)
    }

    /**
     * * ths is callback function for get data
     * @param task @{@link GoogleSignInAccount}
     *
     */
    private fun handleSignInResult(task: Task<GoogleSignInAccount>) {
        try {
            // This getResult overload rethrows a failed sign-in as ApiException, which the catch
            // below reports; any other exception type is not caught here.
            val completedTask = task.getResult(ApiException::class.java)
            account = completedTask
            val socialData = SocialData()
            socialData.firstName = account?.givenName
            socialData.lastName = account?.familyName
            // When photoUrl is null, Kotlin's nullable toString produces the text "null" rather
            // than a null value.
            socialData.profilePic = account?.photoUrl.toString()
            socialData.id = account?.id
            socialData.token = account?.idToken
            socialData.email = account?.email
            socialData.type = SocialLoginClass.LoginType.GOOGLE
            onSuccessSocialLogin?.onSuccessLogin(socialData, activity)
        } catch (e: ApiException) {
            Log.w(TAG, "signInResult:failed code=" + e.statusCode)
            onSuccessSocialLogin?.onFailureLogin(e.message!!, activity)
        }
    }

    /**
     * * show login dialog poppup
     *
     *
     */
    private fun showLoggedInDialog() {
        if (!activity.isFinishing) {
            // Any dialog that is still showing is dismissed first, so repeated signIn calls leave
            // one dialog on screen.
            if (alertDialog != null) {
                if (alertDialog?.isShowing!!)
                    alertDialog?.dismiss()
            }
            alertDialog = AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.already)+" "+account!!.email)
                .setPositiveButton(activity.getString(R.string.yes)) { dialog, which ->
                    val socialData = SocialData()
                    socialData.firstName = account?.givenName
                    socialData.lastName = account?.familyName
                    socialData.profilePic = account?.photoUrl.toString()
                    socialData.id = account?.id
                    socialData.token = account?.idToken
                    socialData.email = account?.email
                    socialData.type = SocialLoginClass.LoginType.GOOGLE
                    // Yes reuses the cached account's fields without a new Google request, filling
                    // SocialData the same way as handleSignInResult.
                    onSuccessSocialLogin?.onSuccessLogin(socialData, activity)
                }
                .setNegativeButton(activity.getString(R.string.no_login)) { dialog, which ->
                    signOut()
                    // signOut has just set account to null, so this signIn starts the sign-in
                    // screen rather than reopening the dialog.
                    signIn()
                }
                .show()
        }
    }

    /**
     * * google logout function
     *
     *
     */
    fun signOut() {
        mGoogleSignInClient?.signOut()
        // The client's sign-out task is not awaited; clearing the cache right away is what changes
        // signIn's behaviour.
        account = null
    }
}
