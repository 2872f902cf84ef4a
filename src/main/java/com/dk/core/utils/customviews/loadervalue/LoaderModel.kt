/*
 * Observable state for a progress loader: a percentage value, an indeterminate flag and optional
 * text.
 */
package com.dk.core.utils.customviews.loadervalue

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

class LoaderModel : BaseObservable() {

    @Bindable
    var progressValue: Int = 0
        set(value) {
            field = value
            // Tells bindings that observe progressValue to redraw the bound progress view.
            notifyPropertyChanged(BR.progressValue)
        }

    var indeterminate = false

    var text: String? = null

}
