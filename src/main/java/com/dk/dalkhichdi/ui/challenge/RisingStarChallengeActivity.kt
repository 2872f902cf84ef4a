/*
 * Shows a challenge screen with a title, description, end-date countdown, paged 3-column video
 * grid and an optional preview sound. Opening the screen loads the first page from the challenge
 * endpoint; that response fills the grid, sets whether the user may take part and starts a
 * one-second countdown on the handler. Scrolling to the bottom of the grid loads further pages and
 * appends them. Tapping the contest button downloads the challenge sound through SoundViewModel,
 * then opens the recorder with that local file. The challenge id, sound URL and title all come
 * from the "pref_constants" object stored in PrefsManager.
 */
package com.dk.dalkhichdi.ui.challenge

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam
import com.aliyun.svideo.recorder.bean.RenderingMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.challenge.ChallengeApiData
import com.dk.core.data.apimodels.challenge.ChallengeApiPojo
import com.dk.core.data.apimodels.constants.DataConstants
import com.dk.core.database.PrefsManager
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.plugins.AudioPlayer
import com.dk.core.utils.customviews.SingleBtnDialog
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivityRisingStarChallengeBinding
import com.dk.dalkhichdi.ui.challenge.adapter.ChallengeGridAdapter
import com.dk.dalkhichdi.ui.home.viewmodels.HomeViewModel
import com.dk.dalkhichdi.ui.leaderboard.LeaderBoardActivity
import com.dk.dalkhichdi.ui.sound.SoundViewModel
import com.dk.dalkhichdi.ui.video.VideoListPlayActivity
import com.facebook.FacebookSdk
import com.google.gson.Gson

import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RisingStarChallengeActivity : BaseActivity(), View.OnClickListener, RecyclerItemClicked {

    /**
     * Runs the countdown runnable on the main thread; every pending post is cleared in onDestroy
     * so the runnable stops touching views after the screen is gone.
     */
    private val handler = Handler()
    private lateinit var runnable: Runnable
    private val DATE_FORMAT = "yyyy-MM-dd"
    private lateinit var adapter: ChallengeGridAdapter
    var mLayoutManager: GridLayoutManager? = null
    /**
     * Tracks whether the preview sound is playing, so the same button toggles between start and
     * stop.
     */
    private var playsound: Boolean = false
    /**
     * Stays false until a challenge response arrives, so taps on the contest button before that
     * only show errormsg.
     */
    private var allowuserparticipate: Boolean = false
    /**
     * Default text shown when participation is refused; updateDetails replaces it with the
     * server's message.
     */
    private var errormsg: String = "Please Login to Participate in Challange"
    private val audioPlayer: AudioPlayer by lazy { AudioPlayer.getInstance(this@RisingStarChallengeActivity) }

    lateinit var binding: ActivityRisingStarChallengeBinding
    lateinit var viewModel: RisingStarChallengeViewModel
    lateinit var viewModelHome: HomeViewModel
    lateinit var soundViewModel: SoundViewModel

    /**
     * Must run after binding is assigned in onCreate, because it writes the toolbar model into the
     * binding.
     */
    override fun init() {
        viewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )
            .get(RisingStarChallengeViewModel::class.java)

        soundViewModel = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )
            .get(SoundViewModel::class.java)

        binding.toolbarModel = viewModel.getToolbarModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rising_star_challenge)
        init()
        setListener()
        setObserver()

        viewModelHome = ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(this.application)
        )
            .get(HomeViewModel::class.java)

        binding.leaderBoardImg.setOnClickListener{
            val i = Intent(this, LeaderBoardActivity::class.java)
            startActivity(i)
        }

        val constants = PrefsManager.with(this).getObject("pref_constants", DataConstants::class.java)
        val soundfileUrl = constants?.audio_url

        // Does nothing when no audio URL is stored. Each tap first stops any audio and resets the
        // icon to play; if nothing was playing it then starts the URL and switches to the pause
        // icon.
        binding.playSound.setOnClickListener {
            if (soundfileUrl != null) {
                stopPlayingAudio()
                if (!playsound) {
                    audioPlayer.startPlayingAudioByUrl(soundfileUrl)
                    binding.playSound.setBackground(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.ic_pause_white
                        )
                    )
                    playsound = true
                } else {
                    binding.playSound.setBackground(
                        ContextCompat.getDrawable(
                            applicationContext,
                            R.drawable.ic_play
                        )
                    )
                    playsound = false
                }
            }
        }

    }

    /**
     * Resets the button icon but leaves playsound unchanged, so a later tap still follows the
     * flag's last value.
     */
    fun stopPlayingAudio(){
        binding.playSound.setBackground(
            ContextCompat.getDrawable(
                applicationContext,
                R.drawable.ic_play
            )
        )
        audioPlayer.stopPlayingAudioByUrl()
    }

    override fun setListener() {
        // Both views are looked up by id inside the inflated layout; the !! makes a missing view
        // throw when the screen opens.
        binding.root.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
        binding.root.findViewById<TextView>(R.id.tvContest)!!.setOnClickListener(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        stopPlayingAudio()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onClick(v: View?) {

        when(v?.id) {

            // onBackPressed also stops the audio, so this path stops it twice, which only resets
            // the icon again.
            R.id.ivClose -> {
                stopPlayingAudio()
                onBackPressed()
            }

            R.id.tvContest -> {
                stopPlayingAudio()

                // Builds AudioData from the stored constants, using the remote URL, and passes
                // onSoundDownloaded as the callback that receives the local file or the error.
                if (allowuserparticipate) {
                    val constants = PrefsManager.with(this).getObject(
                        "pref_constants",
                        DataConstants::class.java
                    )
                    val soundData = AudioData()
                    soundData.audioTitle = constants?.audio_title
                    soundData.audioUrl = constants?.audio_url
                    soundData._id = constants?.sound
                    soundViewModel.checkAndDownloadFile(soundData, this, onSoundDownloaded)
                } else {
                    Toast.makeText(
                        FacebookSdk.getApplicationContext(),
                        errormsg,
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

        }

    }

    /**
     * Callback for the sound download. It first dismisses the loader dialog. On error it deletes
     * any partial file and shows an error dialog. On success it points audioUrl at the local
     * absolute path rather than the remote URL. The recorder opens only if the file exists, with
     * 32000 ms max and 5000 ms min recording length.
     */
    private val onSoundDownloaded: (File?, Exception?) -> Unit = { file, error ->

        soundViewModel.loaderDialog?.dismiss()
        if (error != null) {
            if(file!=null && file.exists()) file.delete()
            SingleBtnDialog.with(this)
                .setHeading(getString(R.string.error))
                .setMessage(getString(R.string.error_occurred_while_downloading))
                .show()
        } else {

            val constants = PrefsManager.with(this).getObject(
                "pref_constants",
                DataConstants::class.java
            )
            val soundData = AudioData()
            soundData.audioTitle = constants?.audio_title
            soundData.audioUrl = file?.getAbsolutePath()
            soundData._id = constants?.sound
            if (file != null && file.exists()) {
                val mVideoQuality = VideoQuality.HD
                val mVideoCodec = VideoCodecs.H264_HARDWARE
                val mRenderingMode = RenderingMode.Race
                val svideoConfig: AlivcRecordInputParam?
                svideoConfig = AlivcRecordInputParam.Builder()
                    .setResolutionMode(3)
                    .setRatioMode(2)
                    .setMaxDuration(32 * 1000)
                    .setMinDuration(5 * 1000)
                    .setVideoQuality(mVideoQuality)
                    .setGop(250)
                    .setFrame(30)
                    .setVideoCodec(mVideoCodec)
                    .setIsUseFlip(false)
                    .setVideoRenderingMode(mRenderingMode)
                    .setAudioData(soundData)
                    .build()
                AlivcSvideoRecordActivity.startRecordSound(this, svideoConfig)

            }

        }

    }


    private fun setObserver(){
        // Uses a grid of three columns; the adapter is attached to the RecyclerView only when the
        // first response succeeds.
        mLayoutManager = GridLayoutManager(this,3)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = mLayoutManager

        adapter = ChallengeGridAdapter(this)
        adapter.recyclerItemClicked = this

        fetchData()

        // These counters are locals captured by the scroll listener and refreshed on each downward
        // scroll.
        var pastVisiblesItems: Int = 0
        var visibleItemCount : Int = 0
        var totalItemCount  : Int = 0

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Only downward scrolls are checked. For example, 6 children visible, first
                // visible position 15 and 21 items gives 6 + 15 >= 21, so the next page is
                // requested.
                if (dy > 0) { //check for scroll down
                    visibleItemCount = mLayoutManager!!.getChildCount()
                    totalItemCount = mLayoutManager!!.getItemCount()
                    pastVisiblesItems = mLayoutManager!!.findFirstVisibleItemPosition()

                    if (loading) {
                        if (visibleItemCount + pastVisiblesItems >= totalItemCount) {
                            // Clearing loading before the request stops further scroll events from
                            // firing the same page again; fetchPageData sets it back.
                            loading = false
                            Log.v("...", "Last Item Wow !")
                            page++
                            fetchPageData()
                        }
                    }
                }
            }
        })

    }

    /**
     * The clicked item is sent to VideoListPlayActivity as Gson JSON, together with its position
     * and a fixed activity type string.
     */
    override fun onRecyclerItemClicked(
        position: Int,
        data: Any,
        viewType: Any
    ) {
        stopPlayingAudio()
        startActivity(
            Intent(this@RisingStarChallengeActivity, VideoListPlayActivity::class.java)
            .putExtra("extra_video_data", Gson().toJson(data))
            .putExtra("ACTIVITY_TYPE","ChallangeActivity")
            .putExtra("POSITION", position))
    }

    /**
     * Both dates are parsed as yyyy-MM-dd in the default locale, so a different format makes parse
     * throw.
     */
    private fun updateDetails(model: ChallengeApiData){
        val dateFormat: DateFormat = SimpleDateFormat(DATE_FORMAT, Locale.getDefault())
        val startDate: Date = dateFormat.parse(model.challengeStartDate)
        val endDate: Date = dateFormat.parse(model.challengeEndDate)
        val different: Long = (endDate.time - startDate.time) / 1000

        val elapsedDays = different / 60 / 60 / 24

        binding.tvTitle.setText(model.challengeName ?: "")
        binding.tvDescp.setText(model.challengeDescription ?: "")

        // Both fields must be present in the response; the !! makes a null value throw here.
        allowuserparticipate = model.allow_user_participate!!
        errormsg = model.errormsg!!

    }


    /**
     * The runnable re-posts itself one second ahead before doing its work, so it ticks once per
     * second. Once the end date has passed, removeCallbacks cancels that just-posted tick, and the
     * labels keep their last values.
     */
    private fun countDownStart(model: ChallengeApiData) {
        run {
            runnable = Runnable {
                try {
                    handler.postDelayed(runnable, 1000)
                    val sdf = SimpleDateFormat(DATE_FORMAT)
                    // The end date has no time part, so it is taken as midnight at the start of
                    // that day, and the countdown reaches zero then.
                    val dueDate: Date = sdf.parse(model.challengeEndDate)

                    //Get todays date and time
                    val currentDate = Date()
                    if (!currentDate.after(dueDate)) {
                        // future date
                        val diff = dueDate.time - currentDate.time
                        // Splits the millisecond difference into fields. For example, diff =
                        // 90061000 gives 1 day, 25 % 24 = 1 hour, 1501 % 60 = 1 minute and 90061 %
                        // 60 = 1 second, shown as 01 each.
                        val days = diff / (24 * 60 * 60 * 1000)
                        val hours = diff / (60 * 60 * 1000) % 24
                        val minutes = diff / (60 * 1000) % 60
                        val seconds = diff / 1000 % 60
                        binding.tvDays.setText(String.format("%02d", days))
                        binding.tvHour.setText(String.format("%02d", hours))
                        binding.tvMin.setText(String.format("%02d", minutes))
                        binding.tvSec.setText(String.format("%02d", seconds))
                    } else {
                        handler.removeCallbacks(runnable)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            handler.postDelayed(runnable, 0)
        }
    }

    /**
     * Loads the current page (page starts at 1) and replaces the grid's list. The request needs
     * challange_id in the stored constants, because the !! throws otherwise; the access token
     * falls back to an empty string. A failure leaves the screen unchanged.
     */
    private fun fetchData(){
        var token = PrefsManager.with(applicationContext).getString("pref_access_token","")
        val constants = PrefsManager.with(this).getObject(
            "pref_constants",
            DataConstants::class.java
        )

        RestClient.get().getChallengeData(token,viewModel.getChallengeRepository().getChallengeQueryMap(page,constants?.challange_id!!))
            .enqueue(object : ResponseResolver<ChallengeApiPojo?>(this@RisingStarChallengeActivity, false,false){
                override  fun success(modal: ChallengeApiPojo?) {
                    if (modal?.userDetails != null) {
                        adapter.videosList = modal.userDetails!!.videoArray?.toMutableList()
                        binding.recyclerView.adapter = adapter
                        adapter.notifyDataSetChanged()
                        updateDetails(modal.userDetails!!)
                        // The countdown starts from this response only; fetchPageData never
                        // restarts it.
                        countDownStart(modal.userDetails!!)
                    }
                }

                override fun failure(apiError: APIError) {
                }
            })
    }


    /**
     * Page number sent with every request; the scroll listener increments it before fetchPageData,
     * and a failed request decrements it.
     */
    var page =1
    /**
     * True while another page may be requested; it becomes false when a page comes back empty,
     * which stops paging.
     */
    private var loading = true
    /**
     * Appends one more page to the adapter's list. videoArray must be non-null, because the !!
     * throws otherwise, and nothing is added if the adapter's list was never set.
     */
    private fun fetchPageData() {
        var token = PrefsManager.with(this).getString("pref_access_token","")
        val constants = PrefsManager.with(this).getObject(
            "pref_constants",
            DataConstants::class.java
        )

        RestClient.get().getChallengeData(token,viewModel.getChallengeRepository().getChallengeQueryMap(page,constants?.challange_id!!))
            .enqueue(object : ResponseResolver<ChallengeApiPojo?>(this@RisingStarChallengeActivity,false,false){
                override  fun success(modal: ChallengeApiPojo?) {
                    if (modal?.userDetails != null) {

                        for( data in modal.userDetails?.videoArray!!){
                            adapter.videosList?.add(data)
                        }
                        adapter.notifyDataSetChanged()
                        loading = !modal.userDetails?.videoArray.isNullOrEmpty()
                    }
                }

                override fun failure(apiError: APIError) {
                    // Rolls the page number back and reopens loading, so the next scroll to the
                    // bottom retries the same page.
                    page--
                    loading = true
                }
            })
    }
}
