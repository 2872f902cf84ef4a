/*
 * Runs the video recording screen. On each start it asks for camera, storage and audio
 * permissions, then wires a camera plugin to a texture view and a timer pager. The user can record
 * clips, import a gallery video or pick a sound. The first clip is preceded by a countdown that a
 * Handler drives by reposting a runnable every second. The view model's recording model (clip
 * list, sound file, timer flag) is shared with the camera plugin and the data binding. On proceed,
 * clips are merged through the view model with progress shown in a loader dialog, and the result
 * goes to PostFiltersActivity as JSON.
 */
package com.dk.recorder.recording

import com.dk.recorder.filters.PostFiltersActivity
import com.dk.recorder.models.FilterModel
import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.Observable
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.dk.core.BaseActivity
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.plugins.CommonFunctions
import com.dk.core.plugins.RequestPermissionInterface
import com.dk.core.plugins.RequestPermissions
import com.dk.core.utils.FileUtils
import com.dk.core.utils.customviews.loadervalue.LoadingValueBox
import com.dk.recorder.R
import com.dk.recorder.adapter.TimerPagerAdapter
import com.dk.recorder.databinding.ActivityRecorderBinding
import com.dk.recorder.interfaces.RecyclerItemClicked
import com.dk.recorder.plugins.Camera2Plugin
import com.dk.recorder.plugins.videomerger.VideoMergeProcessor
import com.google.gson.Gson
import com.dk.core.utils.Constants

class RecorderActivity : BaseActivity(), RequestPermissionInterface, View.OnClickListener,
    ViewPager.OnPageChangeListener, RecyclerItemClicked,
    DialogInterface.OnClickListener, VideoMergeProcessor.OnVideoProcessed {

    lateinit var viewModel: RecordingViewModel
    private lateinit var requestPermission: RequestPermissions
    lateinit var camera2Plugin: Camera2Plugin
    lateinit var binding: ActivityRecorderBinding
    /**
     * Created during field initialisation, so it posts to the thread that built the activity; the
     * countdown runnable always goes through this one handler.
     */
    var handlerTimer = Handler()
    /**
     * Seconds left in the countdown; reset to 5 before each countdown and decremented by the
     * runnable.
     */
    var timerCounter = 5
    /**
     * Current progress dialog, or null before the first merge; replaced by startLoader and
     * dismissed on completion or error.
     */
    var loaderProgress: LoadingValueBox? = null
    var animation : Animation? = null

    /**
     * Order matters: binding must already exist (onCreate sets it first) because the plugin needs
     * the texture view, and setAudioData comes last because it calls setupMediaPlayer on the
     * plugin.
     */
    override fun init() {
        viewModel = ViewModelProvider(
            this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[RecordingViewModel::class.java]

        requestPermission = RequestPermissions(this, this)
        viewModel.initializeRecordModel(this)
        requestPermission.onClickListener = this

        camera2Plugin = Camera2Plugin(this, binding.mTextureView)
        camera2Plugin.isRecordingVideo.addOnPropertyChangedCallback(onPropertyChangedCallback)
        camera2Plugin.recordModel = viewModel.recordingModel
        animation = AnimationUtils.loadAnimation(this, R.anim.scale_up_down)
        binding.videoRecording = camera2Plugin.isRecordingVideo
        // The switcher inflates its text views through this factory, so each countdown digit is a
        // large, centered, white TextView filling the frame.
        binding.tsTimer
            .setFactory {
                val textView = TextView(this)
                textView.textSize = 200f
                textView.gravity = Gravity.CENTER
                textView.setTextColor(
                    ContextCompat.getColor(this, R.color.white)
                )
                textView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                return@setFactory textView
            }
        binding.tsTimer.setInAnimation(this, R.anim.zoom_in_fade);
        binding.tsTimer.setOutAnimation(this, R.anim.zoom_out_fade);

        binding.showingTimer = viewModel.timerRunning

        setAudioData(intent)
    }

    /**
     * Calls the platform back behaviour directly, skipping the override below; the view model
     * receives it as the action to run when it allows leaving.
     */
    private val backPressedAction = {
        super.onBackPressed()
    }

    // Counts down the ready timer and starts recording once it reaches zero
    private val runnable = {
        if (timerCounter == 0) {
            // Reached one second after "GO" was shown; recording starts, the flag hides the
            // countdown and the text is cleared.
            camera2Plugin.startRecordingVideo()
            viewModel.timerRunning.set(false)
            binding.tsTimer.setText("")
        } else {
            // Each pass shows the new value and reposts itself. Starting from 5, the screen shows
            // 5, 4, 3, 2, 1, GO at one-second steps, and recording begins about six seconds after
            // the tap.
            timerCounter -= 1
            startReadyGoTimer()
        }
    }


    /**
     * Fires on every change of the recording flag: pulses the record icon while recording and
     * cancels the animation otherwise.
     */
    private val onPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            if (camera2Plugin.isRecordingVideo.get()) {
                binding.ivRecording.startAnimation(animation)
            }else{
                binding.ivRecording.animation?.cancel()
            }
        }
    }

    override fun setListener() {
        binding.ivClose.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be set before init, which reads views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recorder)

        init()
        setListener()
    }

    /**
     * Re-applies the hidden-UI flags whenever the window regains focus, for example after a dialog
     * closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // Hide the nav bar and status bar
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onStart() {
        super.onStart()
        CommonFunctions.stopOtherMusic(this)
        // Runs on every start, request code 101.
        requestPermission.askForPermission(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
            ),
            101, this, null
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        requestPermission.onRequestPermissionsResult(
            this, requestCode, permissions, grantResults
        )
    }

    override fun permissionNotGrantedAndProceed(type: Int) {

    }

    /**
     * Binds the recording model, builds the timer pager from the view model's list, registers this
     * activity so page selection changes the recording time, then starts the camera.
     */
    override fun performAction(type: Int) {
        binding.recorderModel = viewModel.recordingModel
        binding.vpTime.adapter = TimerPagerAdapter(this, viewModel.getTimerList(this), binding.vpTime)
        binding.vpTime.addOnPageChangeListener(this)

        (binding.vpTime.adapter as TimerPagerAdapter).updateAdapterPosition()

        camera2Plugin.onStart()
    }

    override fun onStop() {
        super.onStop()
        // The camera is restarted through performAction, not directly in onStart.
        camera2Plugin.onStop()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                onBackPressed()
            }
            else -> {
            }
        }
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // The selected page position is the index the view model uses to update the recording
        // time.
        viewModel.updateRecordingTime(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {

    }

    override fun onPause() {
        super.onPause()
        // Drops any pending countdown step so recording cannot start while paused; the next tap
        // restarts the countdown from 5.
        handlerTimer.removeCallbacksAndMessages(null)
        viewModel.timerRunning.set(false)
    }

    fun onFlashClicked(view: View) {
        camera2Plugin.updateFlashMode()
    }

    fun onRecordingClicked(view: View) {
        // Taps are ignored while the camera is being configured.
        if (camera2Plugin.gettingConfigured) {
            return
        }
        if (camera2Plugin.isRecordingVideo.get()) {
            camera2Plugin.stopTimer()
        } else {
            // Only the first clip gets the countdown; once the file list has entries, later clips
            // start immediately.
            if (viewModel.recordingModel.fileList.isEmpty()){
                timerCounter = 5
                viewModel.timerRunning.set(true)
                startReadyGoTimer()
            }else{
                camera2Plugin.startRecordingVideo()
            }
        }
    }

    private fun startReadyGoTimer() {
        binding.tsTimer.setText(if (timerCounter == 0) getString(R.string.go_text) else timerCounter.toString())
        // Clearing pending posts first keeps exactly one runnable queued, so repeated calls cannot
        // make the countdown run faster.
        handlerTimer.removeCallbacksAndMessages(null)
        handlerTimer.postDelayed(runnable, 1000)
    }

    override fun onBackPressed() {
        // Back does nothing while recording; otherwise the view model decides whether to run
        // backPressedAction.
        if (!camera2Plugin.isRecordingVideo.get()) viewModel.onBackPressed(
            this, backPressedAction
        )
    }

    fun onFlipClicked(view: View) {
        camera2Plugin.flipCamera()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Any button of a dialog using this listener closes the activity.
        finish()
    }

    fun discardVideo(view: View) {
        camera2Plugin.discardLastVideo()
    }

    /**
     * Wrapped in runOnUiThread so merge callbacks can invoke it from any thread before the dialog
     * and navigation are touched.
     */
    private val proceedToFilters: (String) -> Unit = {
        runOnUiThread {
            loaderProgress?.dismiss()
            openEditor(it)
        }
    }

    fun openEditor(filterModel: String) {
        // If no sound was chosen, the safe calls leave audio and audioTitle null.
        val model = FilterModel().apply {
            mergedFileName = filterModel
            audio = viewModel.recordingModel.soundFile?.value
            audioTitle = viewModel.recordingModel.soundFile?.text
        }
        startActivity(Intent(this, PostFiltersActivity::class.java).putExtra("extra_video_path", Gson().toJson(model)))
    }

    fun onProceedClicked(view: View) {
        // The loader is shown before merging so onMergeProgress has a dialog to update; this
        // activity is also passed as the merge listener.
        startLoader()
        viewModel.mergeVideos(this, proceedToFilters, this, viewModel.recordingModel.fileList)
    }

    @Throws(ClassNotFoundException::class)
    fun onSoundClicked(view: View) {
        // A sound can be chosen only before any clip is recorded; the result comes back under
        // request code 1004.
        if (viewModel.recordingModel.fileList.isEmpty()) {
            // The sound screen hands the chosen sound back as a result (mSoundFile).
            startActivityForResult(
                Intent(
                    this, Class.forName("com.dk.dalkhichdi.ui.generic.FragmentNavCommonActivity")
                ).putExtra("extra_screen_nav", com.dk.core.R.navigation.nav_sound), 1004
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setAudioData(intent)
    }

    private fun setAudioData(intent: Intent?) {
        intent?.let {
            // Intents without the audio extra are ignored, leaving the current sound unchanged.
            if (it.hasExtra("extra_audio_data")) {
                val audioData = Gson().fromJson(it.getStringExtra("extra_audio_data"), AudioData::class.java)
                viewModel.setAudioData(audioData)
                camera2Plugin.setupMediaPlayer()
            }
        }

    }

    override fun onVideosMerged(output: String?) {
        proceedToFilters(output!!)
    }

    override fun onErrorOccurred() {
        runOnUiThread {
            loaderProgress?.dismiss()
        }
    }

    override fun onMergeProgress(progress: Double) {
        // Progress is scaled as a fraction, so 0.437 becomes 43.
        loaderProgress?.updateProgress((progress*100).toInt())
    }

    // Upload Video
    fun onUploadVideoClicked(view: View) {
        val intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        // This replaces the pick action, so the chooser receives a get-content intent limited to
        // video types.
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(
            intent, "Select Video"),
            Constants.REQUEST_GALLERY_VIDEO)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Constants.REQUEST_GALLERY_VIDEO) {
                val selectedUri = data!!.data
                if (null != selectedUri) {
                    startLoader()
                    // If no file path can be resolved from the URI, an empty string is passed on.
                    viewModel.checkAndMergeSoundVideo(this, proceedToFilters, FileUtils.getPath(this, selectedUri) ?: "")
                }
            } else if (requestCode == 1004) {
                // The returned sound JSON is repackaged under the audio extra so the same
                // setAudioData path handles it.
                setAudioData(Intent().putExtra("extra_audio_data", data?.getStringExtra("mSoundFile")))
            }
        }else if (requestCode == 1003){
            // This branch runs only when the result is not OK; without data there is nothing to
            // delete.
            data ?: return
            viewModel.deleteMergedFile(this, data)
        }
    }

    private fun startLoader(){
        // Dismisses any earlier dialog first so only one loader is visible; the new one cannot be
        // cancelled by the user.
        loaderProgress?.dismiss()
        loaderProgress = LoadingValueBox.Builder(this).setLoaderModel(getString(R.string.processing), false).build()
        loaderProgress?.apply {
            setCancelable(false)
        }
        loaderProgress?.show()
    }
}
