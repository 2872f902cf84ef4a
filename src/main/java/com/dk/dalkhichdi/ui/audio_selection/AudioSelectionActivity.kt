/*
 * Screen that shows one audio track and the videos that use it, then lets the user record a new
 * video over that track. onCreate inflates the binding, then init builds both view models and the
 * toolbar, setListener wires the close and use-audio views, and setObserver decodes the incoming
 * video and starts fetchData with its audio id. A successful fetch fills the grid and stores
 * audioObj. The use-audio dialog later copies audioObj into an AudioData for soundViewModel to
 * download. The download result reaches onSoundDownloaded, which either reports the error or opens
 * the recorder with the local file.
 */
package com.dk.dalkhichdi.ui.audio_selection

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.aliyun.svideo.recorder.activity.AlivcSvideoRecordActivity
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam
import com.aliyun.svideo.recorder.bean.RenderingMode
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.audio_selection.AudioApiPojo
import com.dk.core.data.apimodels.audio_selection.AudioDetailsData
import com.dk.core.data.apimodels.videos.DataVideos
import com.dk.core.interfaces.RecyclerItemClicked
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.plugins.Log
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.core.utils.customviews.SingleBtnDialog
import com.dk.dalkhichdi.BaseActivity
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.databinding.ActivityAudioSelectionBinding
import com.dk.dalkhichdi.ui.audio_selection.adapter.AudioGridAdapter
import com.dk.dalkhichdi.ui.sound.SoundViewModel
import com.dk.dalkhichdi.ui.video.VideoPlayActivity
import com.google.gson.Gson

import java.io.File

class AudioSelectionActivity : BaseActivity(), RecyclerItemClicked,
    View.OnClickListener {
    lateinit var binding: ActivityAudioSelectionBinding
    private lateinit var adapter: AudioGridAdapter
    lateinit var viewModel: AudioSelectionViewModel
    lateinit var soundViewModel: SoundViewModel
    /**
     * Audio details from the last successful fetch; being lateinit, it must be set by fetchData's
     * success before the use-audio dialog or the download callback reads it.
     */
    private lateinit var audioObj: AudioDetailsData

    override fun init() {
        viewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
                AudioSelectionViewModel::class.java
            )
        soundViewModel =
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(
                SoundViewModel::class.java
            )
        binding.toolbarModel = viewModel.getToolbarModel(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init runs, because init assigns binding.toolbarModel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_audio_selection)
        init()
        setListener()
        setObserver()
    }

    override fun setListener() {
        // Both views are looked up through the root and forced with !!, so the layout must contain
        // ivClose and useAudioTextView.
        binding.root.findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(this)
        binding.root.findViewById<TextView>(R.id.useAudioTextView)!!.setOnClickListener(this)
    }

    private fun setObserver() {
        val extraItem = intent.getStringExtra("extra_other_user")
        // The extra holds a DataVideos serialized as JSON; its audio and that audio's _id must be
        // non-null, or the !! calls below throw.
        var videoDataObj = Gson().fromJson(extraItem, DataVideos::class.java)
        Log.d("videoD=", videoDataObj.audio!!.audioTitle)
        fetchData(videoDataObj.audio!!._id!!)
        // Three columns; the adapter is attached to the RecyclerView only in fetchData's success,
        // after its list has been set.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = AudioGridAdapter(this)
        adapter.recyclerItemClicked = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                onBackPressed()
            }

            R.id.useAudioTextView -> {
                DoubleBtnDialog.with(this)
                    .setHeading(getString(R.string.use_audio))
                    .setMessage(getString(R.string.use_this_audio))
                    .setOptionPositive(getString(R.string.yes))
                    .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                        override fun positive() {
                            // This local copy carries the remote audioURL and is handed to
                            // checkAndDownloadFile, with onSoundDownloaded as the callback that
                            // receives the result.
                            val audioObj = AudioData()
                            audioObj.audioTitle = this@AudioSelectionActivity.audioObj.audioTitle
                            audioObj.audioUrl = this@AudioSelectionActivity.audioObj.audioURL
                            audioObj._id = this@AudioSelectionActivity.audioObj.audioId
                            soundViewModel.checkAndDownloadFile(audioObj, this@AudioSelectionActivity, onSoundDownloaded)
                        }

                        override fun negative() {}
                    })
                    .show()
            }
        }
    }

    private fun fetchData(id: String) {
        RestClient.get().getAudioMatchedForVideo(
            viewModel.audioSelectionRepository.getAudioSelectionQueryMap(id)
        ).enqueue(object : ResponseResolver<AudioApiPojo>(this@AudioSelectionActivity, false, false) {
            override fun success(data: AudioApiPojo?) {
                // Nothing on screen changes when the response or its data field is null.
                data?.data?.let {
                    adapter.videosList = it.videoArray
                    binding.recyclerView.adapter = adapter
                    adapter.notifyDataSetChanged()
                    // audioDetails must be non-null in a successful response; the !! throws
                    // otherwise.
                    audioObj = it.audioDetails!!
                    binding.audioNameTextView.text = audioObj.audioTitle
                    if (it.originalUsedBy != null) {
                        binding.artistNameTextView.text = it.originalUsedBy!!.name
                    }
                    // The use-audio button is made visible only after audioObj has been assigned
                    // above, and its dialog reads audioObj.
                    binding.useAudioTextView.visibility = View.VISIBLE
                    // The logo is drawn with its corners rounded to a 15-pixel radius.
                    Glide.with(this@AudioSelectionActivity).load(
                        audioObj.audioLogo
                    ).apply(RequestOptions.bitmapTransform(RoundedCorners(15))).into(binding.imageView)
                }
            }

            override fun failure(error: APIError) {
            }
        })
    }

    override fun onRecyclerItemClicked(position: Int, data: Any, viewType: Any) {
        // Any item that is not a DataVideos throws ClassCastException here; the video is passed on
        // as JSON under extra_video_data.
        data as DataVideos
        startActivity(
            Intent(
                this, VideoPlayActivity::class.java
            ).putExtra("extra_video_data", Gson().toJson(data))
        )
    }

    /**
     * Download result callback: a non-null e means failure; otherwise file is expected to be the
     * downloaded audio.
     */
    private var onSoundDownloaded: (file: File?, e: Exception?) -> Unit =
        { file: File?, e: Exception? ->
            soundViewModel.loaderDialog?.dismiss()
            if (e != null) {
                // On failure, any partial file left on disk is removed before the error dialog is
                // shown.
                if (file != null && file.exists()) {
                    file.delete()
                }
                SingleBtnDialog.with(this@AudioSelectionActivity)
                    .setHeading(getString(R.string.error))
                    .setMessage(getString(R.string.error_occurred_while_downloading))
                    .show()
            } else {
                // Unlike the dialog's copy, this AudioData points audioUrl at the local file path,
                // so the recorder gets the downloaded audio.
                val audioObj = AudioData()
                audioObj.audioTitle = this@AudioSelectionActivity.audioObj.audioTitle
                audioObj.audioUrl = file?.absolutePath
                audioObj._id = this@AudioSelectionActivity.audioObj.audioId
                // If file is null or does not exist, no recorder starts and no message is shown.
                if (file != null && file.exists()) {
                    val quality = VideoQuality.HD

                    // 编码模式
                    val codec = VideoCodecs.H264_HARDWARE

                    // 初始化AlivcRecordInputParam类
                    val cameraParam = AlivcRecordInputParam.Builder()
                        .setResolutionMode(3)
                        .setRatioMode(2)
                        .setMaxDuration(32 * 1000)
                        .setMinDuration(5 * 1000)
                        // 设置视频码率
                        .setVideoQuality(quality)
                        .setGop(30)
                        .setVideoCodec(codec)
                        .setIsUseFlip(true)
                        .setVideoRenderingMode(RenderingMode.Race)
                        .setAudioData(audioObj)
                        .build()
                    // Opens the recorder with the settings built above: durations of 32 * 1000
                    // maximum and 5 * 1000 minimum, a GOP of 30, hardware H264 and the local
                    // audio.
                    AlivcSvideoRecordActivity.startRecordSound(this@AudioSelectionActivity, cameraParam)
                }
            }
        }
}
