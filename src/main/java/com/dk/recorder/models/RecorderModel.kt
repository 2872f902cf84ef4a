/*
 * State for a recording session. Only fileList and durationDone notify bindings, and only when
 * they are reassigned; every other field changes silently. Options such as flash, timer, duration,
 * camera, speed and sound are each wrapped in a RecordingParam carrying a label and a selected
 * flag.
 */
package com.dk.recorder.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dk.recorder.BR

import java.io.File

class RecorderModel : BaseObservable() {
    @Bindable
    var fileList: MutableList<File> = ArrayList()
        set(value) {
            // Only assigning a new list notifies bindings; adding to or removing from the current
            // list does not.
            field = value
            notifyPropertyChanged(BR.fileList)
        }

    @Bindable
    var durationDone = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.durationDone)
        }
    var durationMillis = 0L
    @JvmField
    var flashState: RecordingParam<Boolean>? = null
    @JvmField
    var timer: RecordingParam<Long>? = null
    @JvmField
    var videoDuration: RecordingParam<Int>? = null
    @JvmField
    var cameraType: RecordingParam<Int>? = null
    @JvmField
    var speedList: MutableList<RecordingParam<Double>> = ArrayList()
    @JvmField
    var timerList: MutableList<RecordingParam<Int>> = ArrayList()
    @JvmField
    var soundFile: RecordingParam<String>? = null
}
