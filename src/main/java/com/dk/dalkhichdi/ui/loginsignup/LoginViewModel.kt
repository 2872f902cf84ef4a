/*
 * Runs the login and signup flow for the fragments that share this ViewModel. It builds toolbar
 * state for each navigation destination and seeds the signup request from intent extras. Social
 * and email/phone sign-in both go through a single signup request, followed by OTP verification
 * and a birth date update. All shared state lives in LoginRepository: the signup model, the
 * current user, the OTP live data and the live user. Signup must succeed before verifyOtpApi runs,
 * and updateDob must run before addDobToUser. Each successful response saves the user on the disk
 * executor, then moves to the main thread to navigate or open HomeActivity.
 */
package com.dk.dalkhichdi.ui.loginsignup

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation

import com.dk.core.MyApplication
import com.dk.core.data.ToolbarModel
import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.data.apimodels.loginsignup.PojoSignup
import com.dk.core.data.apimodels.loginsignup.SignupApiModel
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.loginsignup.VerifyOtpApiModel
import com.dk.core.database.PrefsManager
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.plugins.Log
import com.dk.core.utils.customviews.SingleBtnDialog
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.ui.home.HomeActivity
import com.dk.dalkhichdi.utils.sociallogin.SocialLoginClass
import com.dk.dalkhichdi.utils.sociallogin.model.SocialData
import com.google.android.material.tabs.TabLayout

import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent

import java.util.Calendar
import java.util.TimeZone

class LoginViewModel(application: Application) : AndroidViewModel(application), SocialLoginClass.OnSuccessSocialLogin {

    /**
     * Stays null until loginViaSocialAccount first runs, so activity results that arrive before
     * then are dropped by the safe call in onActivityResult.
     */
    private var socialLoginClass: SocialLoginClass? = null
    var loginMode = ObservableBoolean(false) // true => login, false => signup
    var repository = LoginRepository(application as MyApplication)
    var toolbarModel = ToolbarModel()
    val calendar = Calendar.getInstance(TimeZone.getDefault())

    /**
     * Reads loginMode on every access, so the value follows mode changes: 22 while loginMode is
     * true and 25 while it is false.
     */
    val spanStartPosition: Int
        get() = if (loginMode.get()) 22 else 25

    /**
     * Returns the repository's own LiveData reference on each read, so every observer and
     * verifyOtpApi work on the same instance.
     */
    val verifyOtpModel: MutableLiveData<VerifyOtpApiModel>
        get() {
            return repository.verifyOtp
        }

    /**
     * For the four known destinations this mutates the shared toolbarModel, setting showMenuText
     * before setValues, and returns the result. Any other id gets a fresh all-null ToolbarModel
     * and leaves the shared one untouched.
     */
    fun getToolbarModel(context: Context, navId:Int): ToolbarModel {
        when (navId) {

            R.id.birthDateFragment -> {
                toolbarModel.showMenuText = false
                return toolbarModel.setValues(context.getString(R.string.sign_up), ContextCompat.getColor(context, R.color.white),
                        null, ContextCompat.getDrawable(context, R.drawable.ic_back_white),
                        null)
            }

            R.id.emailPhoneFragment -> {
                toolbarModel.showMenuText = true
                // The title follows loginMode, so the same screen reads as login or sign up.
                return toolbarModel.setValues(if (loginMode.get()) context.getString(com.dk.dalkhichdi.R.string.login) else context.getString(com.dk.dalkhichdi.R.string.sign_up),
                        ContextCompat.getColor(context, R.color.white),
                        ContextCompat.getDrawable(context, R.drawable.ic_info_white),
                        ContextCompat.getDrawable(context, R.drawable.ic_back_white),
                        null)
            }

            R.id.loginSignupFragment -> {
                toolbarModel.showMenuText = true
                return toolbarModel.setValues(null, null, ContextCompat.getDrawable(context, R.drawable.ic_question_info),
                        ContextCompat.getDrawable(context, R.drawable.ic_cross_yellow),
                        null)
            }

            R.id.otpFragment -> {
                toolbarModel.showMenuText = false
                return toolbarModel.setValues(if (loginMode.get()) context.getString(R.string.login) else context.getString(R.string.sign_up), ContextCompat.getColor(context, R.color.white),
                        null, ContextCompat.getDrawable(context, R.drawable.ic_back_white),
                        null)
            }
        }
        return ToolbarModel().setValues(null, null, null, null, null)
    }

    /**
     * Adds the phone tab first and the email tab second.
     */
    fun addTabs(context: Context, tabLayout: TabLayout) {
        val tab1 = tabLayout.newTab().setText(context.getString(R.string.phone))
        val tab2 = tabLayout.newTab().setText(context.getString(R.string.email))

        tabLayout.addTab(tab1)
        tabLayout.addTab(tab2)

        // The initial tab comes from signupApiModel.phoneMode, which must be set beforehand
        // because a null value makes the !! throw.
        tabLayout.selectTab(if (signupApiModel.phoneMode!!) tab1 else tab2)
    }
    
    /**
     * Delegates to the repository on every read, so changes made through this property are visible
     * to signupApi via getSignupApiModel.
     */
    val signupApiModel: SignupApiModel
        get() = repository.signupApiModel


    /**
     * Copies interests and languages from the launching intent only when each extra is present;
     * otherwise any existing values on the signup model are kept.
     */
    fun addPreValues(activity: Activity) {

        if (activity.intent.hasExtra("extra_interests"))
            signupApiModel.content_interests = activity.intent.getParcelableArrayListExtra<InterestsData>("extra_interests")

        if (activity.intent.hasExtra("extra_languages"))
            signupApiModel.content_languages = activity.intent.getParcelableArrayListExtra<LanguageData>("extra_languages")
    }

    /********************
     * SOCIAL LOGIN FUNCTIONALITY
     **********************/
    override fun onSuccessLogin(socialData: SocialData, context: Context) {
        // A successful social login enters the same signup request as the email/phone path,
        // carrying the provider's data.
        signupApi(context, socialData)
    }

    override fun onFailureLogin(message: String, context: Context) {
        SingleBtnDialog.with(context)
                .setHeading(context.getString(R.string.error))
                .setMessage(message)
                .show()
    }

    override fun onAlreadyLoggedIn(socialData: SocialData, context: Context) {
        //do nothing
    }

    /**
     * The helper is bound to the Activity passed in. Later calls from the same Activity reuse it;
     * another Activity gets a new one.
     */
    fun loginViaSocialAccount(context: Activity, loginType: SocialLoginClass.LoginType) {
        if (socialLoginClass?.activity !== context)
            socialLoginClass = SocialLoginClass(context, this)

        // The helper cannot be null here, because the line above assigns one whenever the stored
        // helper belongs to another Activity.
        socialLoginClass?.onLoginPressed(loginType)
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A result with a null Intent, or without a helper, is ignored.
        if (data != null)
            socialLoginClass?.handleActivityResult(requestCode, resultCode, data)
    }


    /**
     * Tagging the data as NORMAL makes a successful signup navigate to the OTP screen instead of
     * saving the user.
     */
    fun loginWithEmailPhone(context: Context){
        val socialData = SocialData()
        socialData.type = SocialLoginClass.LoginType.NORMAL
        signupApi(context, socialData)
    }

    /**
     * The repository turns the social data into a request body; when it returns null, no request
     * is sent and nothing else happens.
     */
    private fun signupApi(context: Context, socialData: SocialData) {
        val signupApiModel = repository.getSignupApiModel(socialData)

        if (signupApiModel != null) {
            RestClient.get().signup(signupApiModel)
                    .enqueue(object : ResponseResolver<PojoSignup>(context, true, true) {
                        override fun success(t: PojoSignup?) {
                            // A response without a user is ignored. Otherwise the user is kept in
                            // the repository, where verifyOtpApi later reads its userId.
                            if (t?.user != null) {

                                //user object created
                                repository.user = t.getUser()

                                // Only Facebook and Google signups are stored in the database
                                // right away; other types either go to OTP or do nothing.
                                when (socialData.type) {
                                    SocialLoginClass.LoginType.FACEBOOK,
                                    SocialLoginClass.LoginType.GOOGLE -> {

                                        (getApplication<Application>() as MyApplication).appExecutors.diskIO().execute {
                                            //save user to db
                                            repository.dbHelper.userDao().insertUser(t.getUser()!!)

                                            (getApplication<Application>() as MyApplication).appExecutors.mainThread().execute {

                                                Log.d("AppFlyer", "Registration")
                                                // The event alias records which provider created the
                                                // account: google_login for Google, facebook_login
                                                // otherwise.
                                                if (socialData.type == SocialLoginClass.LoginType.GOOGLE) {

                                                    BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                                                            .setCustomerEventAlias("google_login")
                                                            .setDescription("User created an account")
                                                            .logEvent(context)
                                                } else {
                                                    BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                                                            .setCustomerEventAlias("facebook_login")
                                                            .setDescription("User created an account")
                                                            .logEvent(context)
                                                }

                                                //check if dob is null
                                                if (t.getUser()?.dob == null) {
                                                    // A user without a birth date is sent to the birth
                                                    // date screen. Otherwise HomeActivity opens and this
                                                    // Activity finishes, so Back does not return to
                                                    // login.
                                                    Navigation.findNavController(context as Activity, R.id.fragNavHost).navigate(R.id.action_loginSignupFragment_to_birthDateFragment2)
                                                } else {
                                                    val intent = Intent(context, HomeActivity::class.java)
                                                    context.startActivity(intent)
                                                    (context as Activity).finish()
                                                }
                                            }
                                        }

                                    }

                                    // The email/phone user is not written to the database here;
                                    // that happens only after OTP verification succeeds.
                                    SocialLoginClass.LoginType.NORMAL -> {
                                        Navigation.findNavController(context as Activity, R.id.fragNavHost).navigate(R.id.action_emailPhoneFragment_to_otpFragment)
                                    }

                                    else -> {
                                    }
                                }
                            }
                        }

                        override fun failure(error: APIError) {

                        }

                    })

        }

    }

    /**
     * Needs a prior successful signup, because the userId is copied from repository.user into the
     * OTP model before sending. A null OTP model value makes the !! on the request line throw.
     */
    fun verifyOtpApi(context: Context) {

        //fill userId to api model
        verifyOtpModel.value?.userId = repository.user?.userId

        RestClient.get().verifyOtp(verifyOtpModel.value!!.getModelForApi())
                .enqueue(object : ResponseResolver<PojoSignup>(context, true, true) {
                    override fun success(t: PojoSignup?) {
                        if (t?.user != null) {

                            (getApplication<Application>() as MyApplication).appExecutors.diskIO().execute {
                                //save user to db
                                repository.dbHelper.userDao().insertUser(t.getUser()!!)

                                (getApplication<Application>() as MyApplication).appExecutors.mainThread().execute {
                                    // A missing birth date marks a new registration: it logs the
                                    // otp_login event and opens the birth date screen. An existing
                                    // date goes straight to HomeActivity.
                                    if (t.getUser()!!.dob == null) {
                                        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
                                                .setCustomerEventAlias("otp_login")
                                                .setDescription("User created an account")
                                                .logEvent(context)


                                        Navigation.findNavController(context as Activity, R.id.fragNavHost).navigate(R.id.action_otpFragment_to_birthDateFragment)
                                    } else {
                                        val intent = Intent(context, HomeActivity::class.java)
                                        context.startActivity(intent)
                                        (context as Activity).finish()
                                    }
                                }


                            }
                        }

                    }

                    override fun failure(error: APIError) {
                    }

                })
    }

    /**********************
     * Birth date functionality
     */
    fun getUserLiveDataObserver(): LiveData<User> {
        // updateDob writes into this same live user and addDobToUser reads from it, so both depend
        // on the repository having a value.
        return repository.getUserLive()
    }

    fun getUserObject(): User {
        // Throws if called before signup has stored a user in the repository.
        return repository.user!!
    }

    /**
     * Sends a fresh User that carries only the birth date from the live user, with roomId,
     * followed and yellowBadge set to null. The request is authorised with the access token read
     * from PrefsManager.
     */
    fun addDobToUser(context: Context) {
        val user = User()
        user.dob = getUserLiveDataObserver().value?.dob
        user.roomId = null
        user.followed = null
        user.yellowBadge = null

        RestClient.get().updateDob(
                PrefsManager.with(context).getString("pref_access_token", ""), user)
                .enqueue(object : ResponseResolver<PojoSignup>(context, true, true) {
                    override fun success(t: PojoSignup?) {
                        // The saved record is userDetails from the response, not user. After it is
                        // inserted, HomeActivity opens and this Activity finishes.
                        if (t?.userDetails != null)
                            (getApplication<Application>() as MyApplication).appExecutors.diskIO().execute {
                                //save user to db
                                repository.dbHelper.userDao().insertUser(t.userDetails!!)

                                (getApplication<Application>() as MyApplication).appExecutors.mainThread().execute {
                                    val intent = Intent(context, HomeActivity::class.java)
                                    context.startActivity(intent)
                                    (context as Activity).finish()
                                }
                            }
                    }

                    override fun failure(error: APIError) {}
                })
    }

    /**
     * Month is zero-based, so 1 is added. For example, year 1995, month 0, day 7 gives
     * "1995-01-07". The date is set on the current live value in place, so observers are not
     * notified, and nothing is stored when that value is null.
     */
    fun updateDob(year: Int, month: Int, day: Int) {
        getUserLiveDataObserver().value?.dob = ("$year" +
                "-" + String.format("%02d", month + 1) +
                "-" + String.format("%02d", day))
    }
}
