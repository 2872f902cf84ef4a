/*
 * Wraps one selectable recording option: a label, a typed value, an optional Bundle and a selected
 * flag. Changes to selected and value both notify bindings. value has a private setter, so it can
 * only change through updateValue. setSelection returns the instance so calls can be chained.
 */
package com.dk.recorder.models

import android.os.Bundle

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class RecordingParam<T>(text: String?, value: T) : BaseObservable() {
    @JvmField
    var extraData: Bundle? = null
    @JvmField
    var text: String? = null

    @Bindable
    var selected = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.selected)
        }

    init {
        this.text = text
    }

    fun setSelection(selected: Boolean): RecordingParam<T> {
        this.selected = selected
        return this
    }

    @Bindable
    var value: T = value
        private set

    fun updateValue(value: T) {
        this.value = value
        // The notification fires on every call, even when the new value equals the old one.
        notifyPropertyChanged(BR.value)
    }
}
