/*
 * Holds the recording screen's state in one RecorderModel: duration and speed options, the chosen
 * duration, flash state, the picked sound and the recorded segment files. The option lists are
 * built from string resources the first time they are requested. updateRecordingTime and
 * setAudioData both write videoDuration, and setAudioData caps it at 32 seconds. Merging runs
 * VideoMergeProcessor on the application's disk IO executor and reports back through an
 * OnVideoProcessed listener; checkAndMergeSoundVideo takes that listener from the Context.
 * onBackPressed asks for confirmation before deleting recorded segments.
 */
package com.dk.recorder.recording

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.os.Bundle
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.dk.core.MyApplication
import com.dk.core.data.apimodels.audio.AudioData
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.recorder.R
import com.dk.recorder.UserRepository
import com.dk.recorder.models.RecorderModel
import com.dk.recorder.models.RecordingParam
import com.dk.recorder.plugins.videomerger.VideoMergeProcessor
import java.io.File
import kotlin.math.min

class RecordingViewModel(application: Application) : AndroidViewModel(application) {
    val userRepository: UserRepository =
        UserRepository((application as MyApplication))

    @JvmField
    var recordingModel: RecorderModel= RecorderModel()

    /**
     * Data-binding observable; this class only creates it with false.
     */
    var timerRunning= ObservableBoolean(false)

    fun getUserLiveData(): LiveData<User> = userRepository.getUserLive()


    /**
     * Built only on the first call, so selections made later are kept. The result is [32 s
     * unselected, 18 s selected].
     */
    fun getTimerList(context: Context): MutableList<RecordingParam<Int>> {
        if(recordingModel.timerList.isEmpty()){
            recordingModel.timerList.add(
                RecordingParam(
                    context.getString(R.string.text_32s), 32
                ).setSelection(false)
            )

            recordingModel.timerList.add(
                RecordingParam(
                    context.getString(R.string.text_18s), 18
                ).setSelection(true)
            )
        }
        return recordingModel.timerList
    }

    /**
     * Five speeds from 0.3x to 3x, with 1x preselected. Like the timer list, it is built once.
     */
    fun getSpeedList(context: Context): MutableList<RecordingParam<Double>> {
        if(recordingModel.speedList.isEmpty()){
            recordingModel.speedList.add(
                RecordingParam(
                    context.getString(R.string.point3_x), 0.3
                ).setSelection(false)
            )

            recordingModel.speedList.add(
                RecordingParam(
                    context.getString(R.string.point5_x), 0.5
                ).setSelection(false)
            )

            recordingModel.speedList.add(
                RecordingParam(
                    context.getString(R.string.one_x), 1.0
                ).setSelection(true)
            )

            recordingModel.speedList.add(
                RecordingParam(
                    context.getString(R.string.two_x), 2.0
                ).setSelection(false)
            )

            recordingModel.speedList.add(
                RecordingParam(
                    context.getString(R.string.three_x), 3.0
                ).setSelection(false)
            )

        }

        return recordingModel.speedList
    }

    /**
     * Keeps exactly one timer selected. position must index timerList, so getTimerList must have
     * filled it first. For example, position 0 selects 32 s and sets videoDuration to 32. If
     * initializeRecordModel has not run, the duration update is skipped by the safe call.
     */
    fun updateRecordingTime(position: Int) {
        for(i in 0 until recordingModel.timerList.size){
            if(position != i && recordingModel.timerList[i].selected){
                recordingModel.timerList[i].selected=false
            }else if(position == i)recordingModel.timerList[i].selected=true
        }
        recordingModel.videoDuration?.updateValue(recordingModel.timerList[position].value)
    }

    /**
     * The default of 18 s matches the option preselected in getTimerList; flash starts off.
     */
    fun initializeRecordModel(context: Context) {
        recordingModel.videoDuration= RecordingParam(
            context.getString(R.string.text_18s), 18
        )
        recordingModel.videoDuration?.selected=true

        recordingModel.flashState= RecordingParam(
            context.getString(R.string.flash), false
        )
    }

    /**
     * Prompts only when segments exist. Positive deletes every segment that still exists and then
     * runs the callback. Negative leaves the session untouched.
     */
    fun onBackPressed(context: Context,onBackPressed: ()->Unit) {
        if(recordingModel.fileList.isNotEmpty()){
            DoubleBtnDialog.with(context)
                .setHeading(context.getString(R.string.alert))
                .setMessage(context.getString(R.string.discard_this_session))
                .setCallback(object : DoubleBtnDialog.OnActionPerformed {
                    override fun positive() {
                        for (file in recordingModel.fileList) {
                            if (file.exists()) {
                                file.delete()
                            }
                        }
                        onBackPressed()
                    }

                    override fun negative() {

                    }
                }).show()
        }else{
            onBackPressed()
        }
    }

    fun mergeVideos(context: Context,proceedToFilters: (String) -> Unit,listener: VideoMergeProcessor.OnVideoProcessed,fileList: MutableList<File>) {

        // The sound path is captured on the calling thread before the task is queued, so a later
        // setAudioData does not change this merge.
        val audioFile = recordingModel.soundFile?.value
        val videoMergeProcessor = VideoMergeProcessor(
            context,
            fileList,
            listener
        )
        (getApplication<MyApplication>().appExecutors.diskIO().execute(object : Runnable{
            override fun run() {
                videoMergeProcessor.audioFile =
                    if (audioFile != null) File(audioFile) else null
                videoMergeProcessor.mergeVideos()
            }
        }))
    }

    fun deleteMergedFile(context: Context, data: Intent) {
    }

    /**
     * Reuses the existing soundFile param or creates one. extraData is replaced each time, so it
     * holds only the current audio_id.
     */
    fun setAudioData(audioData: AudioData) {
        if (recordingModel.soundFile == null) {
            recordingModel.soundFile =
                RecordingParam(audioData.audioTitle, audioData.audioUrl!!)
        } else {
            recordingModel.soundFile?.text = audioData.audioTitle
            recordingModel.soundFile?.updateValue(audioData.audioUrl!!)
        }
        recordingModel.soundFile!!.extraData = Bundle()
        recordingModel.soundFile!!.extraData!!.putString("audio_id", audioData._id)
        // Reads the sound's duration metadata from its path or URL. release runs in finally, even
        // when setDataSource throws.
        val retriever = MediaMetadataRetriever()
        val durationStr = try {
            retriever.setDataSource(recordingModel.soundFile?.value)
            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        } finally {
            retriever.release()
        }
        val durationMillis = durationStr!!.toInt()
        // Milliseconds to whole seconds, capped at 32. For example, 45000 ms becomes 45 and then
        // 32, and 12500 ms truncates to 12. The timerList selection flags are not touched.
        recordingModel.videoDuration?.updateValue(min(durationMillis/1000,32))
        recordingModel.videoDuration?.selected=false
        // soundFile and its text are not observable fields; this lets the sound chip show the new title.
        recordingModel.notifyChange()

    }

    /**
     * The Context must implement OnVideoProcessed, or the cast throws ClassCastException. A
     * missing file reports onErrorOccurred instead of merging, and an existing one is merged as a
     * one-element list.
     */
    fun checkAndMergeSoundVideo(context: Context, proceedToFilters: (String) -> Unit, videopath: String) {
        val videoFile= File(videopath)
        if(videoFile.exists()){
            val videoList = ArrayList<File>()
            videoList.add(videoFile)
            mergeVideos(context,proceedToFilters,(context as VideoMergeProcessor.OnVideoProcessed),videoList)
        }else{
            context as VideoMergeProcessor.OnVideoProcessed
            context.onErrorOccurred()
        }

    }

}
