/*
 * Bindable state for the filter screen. Only videoPlaying notifies bindings when it changes. The
 * path, audio and seek fields are plain fields that are copied by clone and written out through
 * Gson.
 */
package com.dk.recorder.models

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dk.recorder.BR

class FilterModel : BaseObservable(), Cloneable {
    @Bindable
    var videoPlaying = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.videoPlaying)
        }

    @JvmField
    var mergedFileName: String? = null
    @JvmField
    var audio: String? = null
    @JvmField
    var audioTitle: String? = null
    var seekTime = 0L
    /**
     * The override is public, and since the class implements Cloneable, Object.clone returns a
     * shallow field-by-field copy.
     */
    public override fun clone(): FilterModel {
        return super.clone() as FilterModel
    }
}
