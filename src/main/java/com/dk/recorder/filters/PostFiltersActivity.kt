/*
 * Previews a merged video, lets the user play or pause it, then either discards it or passes it on
 * to PostVideoActivity. onCreate sets up the data binding first, so init can bind the FilterModel
 * loaded through FilterViewModel and point the player at its mergedFileName. setListener then
 * wires the play, cancel and save buttons. Saving shows the loader and calls getResult straight
 * away; getResult hides the loader and starts the next screen with a copy of the model. Cancel and
 * back both ask for confirmation, and on yes the merged file is deleted.
 */
package com.dk.recorder.filters

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory

import com.dk.core.BaseActivity
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.core.utils.customviews.loader.LoaderView
import com.dk.core.utils.customviews.loader.LoadingBox
import com.dk.recorder.R
import com.dk.recorder.databinding.ActivityPostFiltersBinding
import com.dk.recorder.plugins.videomerger.OnTrimVideoListener
import com.dk.recorder.postvideo.PostVideoActivity
import com.google.gson.Gson

import java.io.File

class PostFiltersActivity : BaseActivity(), View.OnClickListener, OnTrimVideoListener {
    private lateinit var binding: ActivityPostFiltersBinding
    private lateinit var viewModel: FilterViewModel

    override fun init() {
        viewModel = ViewModelProvider(
            this,
            AndroidViewModelFactory.getInstance(application)
        )[FilterViewModel::class.java]

        val intent = intent
        viewModel.setIntentData(intent)
        binding.filterModel = viewModel.filterModel
        binding.playerFilter.setVideoPath(viewModel.filterModel.mergedFileName)

    }

    override fun setListener() {
        binding.ivPlay.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvSave.setOnClickListener(this)
        // Clearing the flag when playback ends makes the next ivPlay tap start the player instead
        // of pausing it.
        binding.playerFilter.setOnCompletionListener { viewModel.filterModel.videoPlaying = false }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_post_filters)
        // init reads binding, so it must run after setContentView has assigned it.
        init()
        setListener()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCancel -> onBackPressed()
            R.id.ivPlay -> {
                // The flag is flipped before it is tested: false becomes true and starts the
                // player, and true becomes false and pauses it.
                viewModel.filterModel.videoPlaying = !viewModel.filterModel.videoPlaying
                if (viewModel.filterModel.videoPlaying) {
                    binding.playerFilter.start()
                } else {
                    binding.playerFilter.pause()
                }
            }
            R.id.tvSave -> {
                onTrimStarted()
                // A null mergedFileName is passed on as an empty string.
                getResult(viewModel.filterModel.mergedFileName ?: "")
            }
        }
    }

    override fun onBackPressed() {
        // Choosing no does nothing and leaves the user on this screen.
        DoubleBtnDialog.with(this)
            .setHeading(getString(R.string.warning_text))
            .setMessage(getString(R.string.your_edited_video))
            .setOptionPositive(getString(R.string.yes))
            .setOptionNegative(getString(R.string.no))
            .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                override fun positive() {
                    // The activity is finished before the file is removed, and the file at
                    // mergedFileName is deleted only when it exists.
                    finish()
                    val mergedFileName = viewModel.filterModel.mergedFileName ?: ""
                    val file = File(mergedFileName)
                    if (file.exists()) {
                        file.delete()
                    }
                }

                override fun negative() {

                }
            }).show()
    }

    override fun onPause() {
        super.onPause()

    }


    override fun onTrimStarted() {
        LoadingBox.showOn(this, LoaderView.LoaderType.DEFAULT, null)
    }

    override fun getResult(uri: String) {
        LoadingBox.hide()
        // The copy comes from Object.clone, which is shallow. Setting uri on the copy leaves the
        // view model's own model untouched.
        val filterModel = viewModel.filterModel.clone()
        filterModel.mergedFileName = uri
        // The copy travels as JSON under "extra_video_data". This activity is not finished, so it
        // stays on the back stack.
        startActivity(
            Intent(
                this@PostFiltersActivity, PostVideoActivity::class.java
            ).putExtra("extra_video_data", Gson().toJson(filterModel))
        )
    }

    /**
     * Errors only dismiss the loader; the message is not shown.
     */
    override fun onError(message: String) {
        LoadingBox.hide()
    }

    override fun cancelAction() {
        LoadingBox.hide()
    }


}
