/*
 * Runs the launch screen. It starts a Branch session, asks the view model for constants and,
 * through the onBuildVerified callback, either continues the normal flow or first shows an update
 * dialog. If the constants cached in preferences carry a splash banner, the banner image and the
 * snowfall view are shown and the decision waits five seconds. Separately, an ACTION_VIEW deep
 * link is turned into a user search, and the first match opens a profile screen. onCreate must
 * bind the layout and create the view model before init, and init triggers the whole callback
 * chain.
 */
package com.dk.dalkhichdi.ui.splash

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.animation.TranslateAnimation

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.dk.core.data.apimodels.ModelSearch
import com.dk.core.data.apimodels.PojoSearch
import com.dk.core.data.apimodels.constants.DataConstants
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.database.PrefsManager
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.plugins.CommonFunctions
import com.dk.core.plugins.Log
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivitySplashBinding
import com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity
import com.google.gson.Gson

import io.branch.referral.Branch
import io.branch.referral.BranchError

import java.util.Locale

import org.json.JSONObject

import retrofit2.Call
import android.view.animation.Animation

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private lateinit var viewModel: SplashViewModel
    private var searchCall: Call<PojoSearch>? = null
    /**
     * The getter replaces a null backing field with a new ModelSearch before returning it, so
     * reading this property, or searchModel, never yields null, even after null has been assigned.
     */
    var modelSearch: ModelSearch? = null
        get() {
            field = field ?: ModelSearch()
            return field
        }

    val searchModel: ModelSearch?
        get() = modelSearch

    private fun handleIntent(intent: Intent) {
        val action: String? = intent.action
        val data: Uri? = intent.data

        if (Intent.ACTION_VIEW == action && data != null) {
            val userId: String? = data.lastPathSegment
            if (userId != null) {
                val appData = Uri.parse("content://com.dk.dalkhichdi/user/")
                    .buildUpon()
                    .appendPath(userId)
                    .build()
                showUser(appData)
            }
        }
    }

    private fun showUser(appdata: Uri) {
        Log.d("AppData", appdata.toString())
        var userId = appdata.toString()
        userId = getLastBitFromUrl(userId)
        searchModel?.searchKey = userId
        // The call is kept in searchCall, and the key set just above goes into the query that
        // getUserSearchQuery builds.
        searchCall = RestClient.get().searchUser(searchModel?.getUserSearchQuery()!!)

        searchCall!!.enqueue(object : ResponseResolver<PojoSearch>(this@SplashActivity, false, false) {
            override fun success(response: PojoSearch?) {
                var postedBys: List<PostedBy>? = null
                if (response?.data != null) {
                    // Only the first matching user is forwarded, and only when postedBys is not
                    // empty.
                    postedBys = getListFromMap(response?.data as MutableList<Any>,
                        PostedBy::class.java
                    )

                    // The profile screen receives the navigation graph resource id and the first
                    // matched user serialized with Gson. When the list is empty, nothing starts.
                    if (!postedBys.isNullOrEmpty()) startActivity(
                        Intent(this@SplashActivity, FragmentNavCommonActivity::class.java)
                            .putExtra("extra_screen_nav", R.navigation.navigation_profile)
                            .putExtra("extra_other_user", Gson().toJson(postedBys?.get(0)))
                    )
                }
            }

            // A failed search is ignored, and the splash flow driven by onBuildVerified carries on
            // by itself.
            override fun failure(error: APIError) {
            }
        })
    }

    fun getLastBitFromUrl(url: String): String {
        return url.replaceFirst(".*/([^/?]+).*".toRegex(), "$1")
    }

    /**
     * A null or empty input returns null. If the first parsed element has a null user_id, an empty
     * list is returned in place of the parsed one. Otherwise the parsed list is returned whole.
     */
    fun getParsedList(list: MutableList<Any>?): List<*>? {
        if (list.isNullOrEmpty()) return null
        val nearbyList = ResponseResolver.getListFromMap(list, PostedBy::class.java)
        return if (nearbyList?.get(0)?.user_id == null) ArrayList<PostedBy>() else nearbyList
    }

    /**
     * This callback is given to viewModel.getConstants. A null argument means no update prompt,
     * and setObservers runs. true means a mandatory update, where the negative button is Cancel
     * and it closes the screen. false means optional, where Later continues with setObservers.
     * Missing cached constants or a null splash_banner give an empty message, so the decision is
     * made at once instead of after the banner.
     */
    private var onBuildVerified: (Boolean?) -> Unit = { changeInUi: Boolean? ->
            var msg: String? = ""
            val dataConstants: DataConstants? =
                PrefsManager.with(this@SplashActivity).getObject("pref_constants", DataConstants::class.java)
            if (dataConstants != null) msg = dataConstants.splash_banner ?: ""
            if (msg != "") {
                val animate =
                    TranslateAnimation(
                        0.toFloat(),
                        400.toFloat(),
                        0.toFloat(),
                        0.toFloat()
                    )
                animate.duration = 5000L
                animate.repeatCount = 5
                animate.repeatMode = Animation.REVERSE
                animate.fillAfter = true
                // The non-empty splash_banner value is handed to Glide as the image source for the
                // logo view.
                Glide.with(this@SplashActivity)
                    .load(msg)
                    .into(binding.ivSplashLogo1)
                binding.snowfall.visibility = View.VISIBLE
                binding.ivSplashLogo1.visibility = View.VISIBLE
                // This Handler posts to the current thread's looper, so the update decision runs
                // 5000 ms later and the banner stays on screen that long.
                Handler().postDelayed({
                    if (changeInUi == null) {
                        setObservers()
                    } else {
                        DoubleBtnDialog.with(this@SplashActivity)
                            .setHeading(getString(R.string.update_available))
                            .setMessage(
                                if (changeInUi) getString(R.string.update_mandatory)
                                else getString(R.string.update_optional)
                            )
                            .setCancelable(false)
                            .setCancelableOnTouchOutside(false)
                            .setOptionPositive(getString(R.string.open_play_store))
                            .setOptionNegative(
                                if (changeInUi) getString(R.string.cancel)
                                else getString(R.string.later)
                            )
                            .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                                override fun negative() {
                                    // On a mandatory update, declining closes the splash without
                                    // entering the app.
                                    if (changeInUi) finish()
                                    else setObservers()
                                }

                                override fun positive() {
                                    // Whichever update type it is, the splash is finished after
                                    // the store opens, so the app does not continue in the
                                    // background.
                                    CommonFunctions.openPlayStore(this@SplashActivity)
                                    finish()
                                }
                            }).show()
                    }
                }, 5000)
            } else {
                // This does the same routing as the delayed branch above, but with no banner and
                // no wait.
                if (changeInUi == null) {
                    setObservers()
                } else {
                    DoubleBtnDialog.with(this@SplashActivity)
                        .setHeading(getString(R.string.update_available))
                        .setMessage(
                            if (changeInUi) getString(R.string.update_mandatory)
                            else getString(R.string.update_optional)
                        )
                        .setCancelable(false)
                        .setCancelableOnTouchOutside(false)
                        .setOptionPositive(getString(R.string.open_play_store))
                        .setOptionNegative(
                            if (changeInUi) getString(R.string.cancel)
                            else getString(R.string.later)
                        )
                        .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                            override fun negative() {
                                if (changeInUi) finish()
                                else setObservers()
                            }

                            override fun positive() {
                                CommonFunctions.openPlayStore(this@SplashActivity)
                                finish()
                            }
                        }).show()
                }
            }
        }

    /**
     * setIntent matters because setObservers reads the videoId extra from intent. Without it, a
     * relaunch would keep using the old intent's extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Re-initialise the Branch session for the new intent
        setIntent(intent)
        Branch.sessionBuilder(this).withCallback(branchListener).reInit()
        handleIntent(intent)
    }

    /**
     * Branch is started with the launch URI before the layout is bound. The viewModel must be
     * assigned before init(), because init calls getConstants with a callback that uses both
     * binding and viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Branch init
        Branch.sessionBuilder(this).withCallback(branchListener).withData(intent?.data).init()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        ).get(SplashViewModel::class.java)
        init()
        handleIntent(intent)
    }

    /**
     * Every start resets APP_LOADED to false. LNG_SETTING defaults to "1", and only "2" in any
     * case selects Tamil ("ta"), while every other value selects English.
     */
    override fun onStart() {
        super.onStart()
        // Mark the app as not loaded yet
        PrefsManager(this).save("APP_LOADED", false)
        val languageIS: String = PrefsManager(this).getString("LNG_SETTING", "1")
        if (languageIS.equals("2", ignoreCase = true)) {
            setLanguageForApp("ta")
        } else {
            setLanguageForApp("en")
        }
    }

    override fun setListener() {
    }

    override fun init() {
        setListener()
        // The constants request is the single entry point for the onBuildVerified routing
        // described above.
        viewModel.getConstants(this@SplashActivity, onBuildVerified)
    }

    private fun moveToHome() {
        Handler().postDelayed({
            setObservers()
            finish()
        }, 4000)
    }

    /**
     * Waits for the user info, then proceeds with the app flow
     */
    internal fun setObservers() {
        // With a videoId extra the view model proceeds with that id, and otherwise it proceeds
        // without one. Each observer removes itself after its first emission, so one setObservers
        // call triggers the proceed step once. If userInfoLive already holds a value, that happens
        // as soon as the activity is active.
        if (intent.hasExtra("videoId")) {
            val videoId = intent.getStringExtra("videoId")
            viewModel.userInfoLive.observe(this, Observer {
                viewModel.checkAndProceedData(this, videoId!!)
                viewModel.userInfoLive.removeObservers(this)
            })
        } else {
            viewModel.userInfoLive.observe(this, Observer {
                viewModel.checkAndProceed(this)
                viewModel.userInfoLive.removeObservers(this)
            })
        }
    }

    private fun setLanguageForApp(languageToLoad: String) {
        // The value "not-set" keeps the device default, but onStart only passes "ta" or "en". The
        // locale is set process-wide and then applied to the base context's resources.
        val locale = if (languageToLoad == "not-set") Locale.getDefault() else Locale(languageToLoad)
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        baseContext?.resources?.updateConfiguration(config, baseContext.resources.displayMetrics)
    }

    /**
     * Back presses are swallowed, so the user cannot leave the splash that way; only finish calls
     * end it.
     */
    override fun onBackPressed() {
        // disable back
    }

    /**
     * The listener only logs the referring parameters, or the error message. It does not route
     * anywhere based on them.
     */
    object branchListener : Branch.BranchReferralInitListener {
        override fun onInitFinished(referringParams: JSONObject?, error: BranchError?) {
            if (error == null) {
                Log.i("BRANCH SDK", referringParams.toString())
            } else {
                Log.e("BRANCH SDK", error.message)
            }
        }
    }

}
