/*
 * Decides where the app goes after the splash screen, and fetches server constants. Callers use
 * checkAndProceed or checkAndProceedData. Each first checks the first-time preference, then
 * whether a stored access token and a user id are present. Only when both exist does it call the
 * auth-login endpoint, whose result chooses between the birth-date step of sign-up and the home
 * screen. The Data variants carry a videoId to HomeActivity as an Intent extra, while getConstants
 * stores the returned constants and reports through a callback how the server's version numbers
 * compare with this build.
 */
package com.dk.dalkhichdi.ui.splash

import android.app.Activity
import android.app.Application
import android.content.Intent

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.constants.PojoConstants
import com.dk.core.data.apimodels.loginsignup.PojoSignup
import com.dk.core.database.PrefsManager
import com.dk.core.network.APIError
import com.dk.core.network.RestClient
import com.dk.core.network.ResponseResolver
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.UserRepository
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.dk.dalkhichdi.ui.home.HomeActivity
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel
import com.dk.dalkhichdi.ui.loginsignup.LoginSignupActivity

class SplashViewModel(application: Application) : HomeBaseViewModel(application) {

    init {
        // Assigns the inherited repository from the Application, so the cast throws
        // ClassCastException unless the Application is a MyApplication.
        repository = UserRepository(application as MyApplication)
    }

    /**
     * pref_first_time defaults to true, so an install that never saved it goes to the interests
     * navigation graph. finishAffinity then clears the task's activities so back does not return
     * to the splash.
     */
    fun checkAndProceed(context: Activity) {
        when {
            PrefsManager.with(context).getBoolean("pref_first_time", true) -> {
                context.startActivity(Intent(context, FragmentNavCommonActivity::class.java).putExtra("extra_screen_nav", R.navigation.navigation_interests))
                context.finishAffinity()
            }
            else -> {
                checkAuthToken(context)
            }
        }
    }

    /**
     * Same decision as checkAndProceed, but on the first-time branch the videoId is not put on the
     * intent, so the interests flow starts without it.
     */
    fun checkAndProceedData(context: Activity, videoId: String) {
        when {
            PrefsManager.with(context).getBoolean("pref_first_time", true) -> {
                context.startActivity(Intent(context, FragmentNavCommonActivity::class.java).putExtra("extra_screen_nav", R.navigation.navigation_interests))
                context.finishAffinity()
            }
            else -> {
                checkAuthTokenData(context,videoId)
            }
        }
    }

    /**
     * Goes to HomeActivity without a network call when the token is null or empty, or when
     * userInfoLive has no value or its id is null or empty. Only when both are present is the
     * token checked through initAuthLogin.
     */
    private fun checkAuthToken(context: Activity) {
        when {
            PrefsManager.with(context).getString(
                "pref_access_token", ""
            ).isNullOrEmpty() || userInfoLive.value?.id.isNullOrEmpty() -> {
                context.startActivity(Intent(context, HomeActivity::class.java))
                context.finishAffinity()
            }
            else -> {
                initAuthLogin(context)
            }
        }
    }
    /**
     * Mirror of checkAuthToken that adds videoId to the HomeActivity intent and passes it on to
     * initAuthLoginData.
     */
    private fun checkAuthTokenData(context: Activity , videoId: String) {
        when {
            PrefsManager.with(context).getString(
                    "pref_access_token", ""
            ).isNullOrEmpty() || userInfoLive.value?.id.isNullOrEmpty() -> {
                context.startActivity(Intent(context, HomeActivity::class.java).putExtra("videoId",videoId))
                context.finishAffinity()
            }
            else -> {
                initAuthLoginData(context,videoId)
            }
        }
    }

    /**
     * Sends the stored token to getAuthLogin. In the dialog, positive re-enters this method with
     * the same context, so each retry reads the token again, while negative finishes only the
     * current activity.
     */
    private fun initAuthLogin(context: Activity) {
        RestClient.get()
            .getAuthLogin(PrefsManager.with(context).getString("pref_access_token", ""))
            .enqueue(object : ResponseResolver<PojoSignup?>(context, false, true, object : DoubleBtnDialog.OnActionPerformed {
                override fun negative() {
                    context.finish()
                }

                override fun positive() {
                    initAuthLogin(context)
                }
            }) {
                override fun success(t: PojoSignup?) {
                    t?.userDetails?.run {
                        //ROOM save user
                        getApplication<MyApplication>().appExecutors.diskIO().execute { dbHelper.userDao().insertUser(this) }

                        // A null dob opens LoginSignupActivity with the action id for the
                        // birth-date step, and any non-null dob opens HomeActivity.
                        when (dob) {
                            null -> {
                                context.startActivity(Intent(context, LoginSignupActivity::class.java).putExtra("extra_screen_nav", R.id.action_loginSignupFragment_to_birthDateFragment3))
                            }

                            else -> {
                                context.startActivity(Intent(context, HomeActivity::class.java))
                            }
                        }
                        // Reached only when both the response and its userDetails are non-null;
                        // otherwise no activity starts and the splash stays open.
                        context.finishAffinity()
                    }
                }

                override fun failure(error: APIError) {

                }
            })
    }
    /**
     * Same login flow as initAuthLogin, with videoId kept for the retry call and for the
     * HomeActivity extra.
     */
    private fun initAuthLoginData(context: Activity , videoId: String) {
        RestClient.get()
                .getAuthLogin(PrefsManager.with(context).getString("pref_access_token", ""))
                .enqueue(object : ResponseResolver<PojoSignup?>(context, false, true, object : DoubleBtnDialog.OnActionPerformed {
                    override fun negative() {
                        context.finish()
                    }

                    override fun positive() {
                        initAuthLoginData(context, videoId)
                    }
                }) {
                    override fun success(t: PojoSignup?) {
                        t?.userDetails?.run {
                            //ROOM save user
                            getApplication<MyApplication>().appExecutors.diskIO().execute { dbHelper.userDao().insertUser(this) }

                            when (dob) {
                                null -> {
                                    context.startActivity(Intent(context, LoginSignupActivity::class.java).putExtra("extra_screen_nav", R.id.action_loginSignupFragment_to_birthDateFragment3))
                                }

                                else -> {
                                    context.startActivity(Intent(context, HomeActivity::class.java).putExtra("videoId",videoId))
                                }
                            }
                            context.finishAffinity()
                        }
                    }

                    override fun failure(error: APIError) {

                    }
                })
    }

    /**
     * Positive in the dialog repeats the request with the same callback, and negative finishes the
     * activity.
     */
    fun getConstants(context: Activity, onBuildVerified: (verified: Boolean?) -> Unit) {
        RestClient.get()
            .getConstants()
            .enqueue(object : ResponseResolver<PojoConstants?>(context, false, true, object : DoubleBtnDialog.OnActionPerformed {
                override fun negative() {
                    context.finish()
                }

                override fun positive() {
                    getConstants(context, onBuildVerified)
                }
            }) {
                override fun success(t: PojoConstants?) {
                    // The callback gets true when android_force_appVersion exceeds 44, false when
                    // only android_appVersion does, and null otherwise, with a missing value
                    // counted as 1. For example, force 45 gives true, force null with app 46 gives
                    // false, and 44 for both gives null. When the response or its data is null,
                    // neither the save nor the callback happens.
                    t?.data?.run {
                        // The constants are saved before the callback runs, so they are already
                        // stored when the caller acts on the result.
                        PrefsManager.with(context).save("pref_constants", this)
                        // 44 is the version code of this build
                        onBuildVerified(
                            if ((android_force_appVersion ?: 1) > 44)
                                true
                            else if ((android_appVersion ?: 1) > 44)
                                false
                            else
                                null
                        )
                    }
                }

                override fun failure(error: APIError) {

                }
            })
    }
}
