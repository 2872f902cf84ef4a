/*
 * Lets the user edit a profile. Four text rows each store a title in the shared ProfileViewmodel
 * and open one edit screen. The picture starts a permission request whose later callbacks pick an
 * image and hand it to updateProfilePic. The language row opens a list dialog, and the copy icon
 * puts its own text on the clipboard. The view model is fetched in onAttach, so it exists before
 * onViewCreated runs init, listeners and the observer. Permission and activity results are passed
 * straight to the view model.
 */
package com.dk.dalkhichdi.ui.home.fragments.profile

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.ClipboardManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.database.PrefsManager
import com.dk.core.plugins.GetSampledImage
import com.dk.core.plugins.Log
import com.dk.core.plugins.RequestPermissionInterface
import com.dk.dalkhichdi.BaseFragment
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.FragmentEditProfileBinding
import com.dk.dalkhichdi.ui.home.HomeActivity
import com.dk.dalkhichdi.ui.home.viewmodels.ProfileViewmodel
import com.dk.dalkhichdi.utils.AppHelper
import com.facebook.FacebookSdk
import `in`.co.appinventor.services_api.app_util.AppUtility
import `in`.co.appinventor.services_api.listener.AlertListEventListener
import java.io.File
import java.util.Locale

class EditProfileFragment : BaseFragment(), View.OnClickListener, RequestPermissionInterface, GetSampledImage.SampledImageAsyncResp, AlertListEventListener {

    private lateinit var binding: FragmentEditProfileBinding
    private lateinit var viewModel: ProfileViewmodel
    /**
     * Cached in onAttach and never cleared here; every activity!! below assumes the fragment is
     * still attached.
     */
    private var activity: Activity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        setListeners()
        setObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = (context as FragmentActivity)
        // Scoping to the activity rather than the fragment means every fragment of the same
        // activity that asks this way gets this same instance, which is how currentEditTitle
        // reaches the next screen.
        viewModel = ViewModelProvider(activity as FragmentActivity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity!!.application)).get(ProfileViewmodel::class.java)
    }

    private fun init() {
        // Runs before setListeners, so the picker and permission helpers exist before any click
        // can use them.
        viewModel.initiateImagePickerClass(activity!!, this)
        viewModel.initiatePermissions(activity!!, this)
    }

    override fun setListeners() {
        binding.tvUserName.setOnClickListener(this)
        binding.tvName.setOnClickListener(this)
        binding.tvBio.setOnClickListener(this)
        binding.tvInstagram.setOnClickListener(this)
        binding.ivProfilePic.setOnClickListener(this)
        binding.tvLanguage.setOnClickListener(this)
        binding.ivCopyText.setOnClickListener(this)
    }

    private fun setObservers() {
        // Bound to the view lifecycle, so the observer is dropped when the view is destroyed and
        // not stacked again when it is recreated.
        viewModel.userInfoLive.observe(viewLifecycleOwner, Observer<User?> {
            binding.setUserData(it)
        })
    }

    override fun onClick(v: View?) {
        // The four text rows go to the same destination with no arguments, so the title stored in
        // the shared view model is the only thing that differs between them.
        when (v?.id) {
            R.id.tvUserName -> {
                viewModel.currentEditTitle.set(getString(R.string.user_name))
                Navigation.findNavController(activity!!, R.id.fragNavHost).navigate(R.id.action_editProfileFragment_to_profileEditDataFragment)
            }
            R.id.tvName -> {
                viewModel.currentEditTitle.set(getString(R.string.name))
                Navigation.findNavController(activity!!, R.id.fragNavHost).navigate(R.id.action_editProfileFragment_to_profileEditDataFragment)
            }
            R.id.tvBio -> {
                viewModel.currentEditTitle.set(getString(R.string.bio))
                Navigation.findNavController(activity!!, R.id.fragNavHost).navigate(R.id.action_editProfileFragment_to_profileEditDataFragment)
            }
            R.id.tvInstagram -> {
                viewModel.currentEditTitle.set(getString(R.string.add_instagram_id))
                Navigation.findNavController(activity!!, R.id.fragNavHost).navigate(R.id.action_editProfileFragment_to_profileEditDataFragment)
            }
            R.id.ivProfilePic -> {
                // 101 is the request code; the fragment passes itself both as the permission
                // listener and as the callback target.
                viewModel.askForPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA), activity!!, 101, this, this)
            }
            R.id.tvLanguage -> {
                showLanguageDialog()
            }
            R.id.ivCopyText -> {
                copyUserProfile()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code and grant results are handed on unchanged, so the view model decides
        // what a grant means.
        viewModel.setPermissionResult(activity!!, requestCode, permissions, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker's result arrives here and is handed to the view model with its codes intact.
        viewModel.setActivityResult(requestCode, resultCode, data)
    }

    override fun permissionNotGrantedAndProceed(type: Int) {}

    override fun performAction(type: Int) {
        // Opens the picker with this fragment as the receiver of its result; if imagePickerClass
        // is null, nothing happens.
        viewModel.imagePickerClass?.selectImage(this)
    }

    override fun onSampledImageAsyncPostExecute(file: File?) {
        // The sampled file may be null; it is handed on together with the activity.
        viewModel.updateProfilePic(file, activity!!)
    }

    private fun showLanguageDialog() {
        AppUtility.getInstance().showListDialogIndex(AppHelper.langArray, 1, "Select Language", "name", "id", activity, this)
    }

    private fun copyUserProfile() {
        // The text comes from the copy view itself, so nothing is copied while that view is empty.
        val postText = binding.ivCopyText.text.toString()
        val sdk = Build.VERSION.SDK_INT
        if (postText.isNotEmpty()) {
            // Below HONEYCOMB only the older text clipboard API exists, so it is set directly;
            // newer versions wrap the text in a plain-text ClipData.
            if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                clipboard!!.text = postText
                Toast.makeText(FacebookSdk.getApplicationContext(), "Profile Link Copied to Clipboard", Toast.LENGTH_SHORT).show()
            } else {
                val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager?
                val clip = ClipData.newPlainText("Clip", postText)
                Toast.makeText(FacebookSdk.getApplicationContext(), "Profile Link Copied to Clipboard", Toast.LENGTH_SHORT).show()
                clipboard!!.setPrimaryClip(clip)
            }
        } else {
            // With an empty text, the clipboard is left untouched.
            Toast.makeText(FacebookSdk.getApplicationContext(), "Nothing to Copy", Toast.LENGTH_SHORT).show()
        }
    }

    override fun didSelectListItem(index: Int, name: String?, id: String?) {
        Log.d("LangId", id)
        // Only id "2" picks Tamil. Any other id, null included, falls back to English, so this
        // method passes only "ta" or "en".
        if (id == "2") {
            setLanguageForApp("ta")
        } else {
            setLanguageForApp("en")
        }
        val prefsManager = PrefsManager(activity!!)
        // The trimmed id is stored after the restart is requested; finish only schedules the
        // activity's end, so this line still runs.
        prefsManager.save("LNG_SETTING", id!!.trim())
    }

    private fun setLanguageForApp(languageToLoad: String) {
        // The "not-set" branch keeps the device locale; the shown caller never passes that value.
        val locale: Locale = if (languageToLoad == "not-set") { // use device default
            Locale.getDefault()
        } else {
            //use the appLanguage
            Locale(languageToLoad)
        }
        // Changing both the JVM default and the base context's resource configuration affects
        // later Locale-based formatting and resource lookups.
        Locale.setDefault(locale)
        val config = Configuration()
        config.locale = locale
        val resources = activity?.baseContext?.resources
        resources?.updateConfiguration(
                config,
                activity!!.baseContext.resources.displayMetrics)
        // The activity is finished and HomeActivity started again, each time with no animation, so
        // the new language appears without a visible transition.
        activity!!.finish();
        activity!!.overridePendingTransition(0, 0);
        activity!!.startActivity(Intent(activity?.baseContext, HomeActivity::class.java));
        activity!!.overridePendingTransition(0, 0);
    }
}
