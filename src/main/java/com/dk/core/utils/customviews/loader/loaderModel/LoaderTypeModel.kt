/*
 * Holds a bindable loader type for data binding, which starts as the DEFAULT type.
 */
package com.dk.core.utils.customviews.loader.loaderModel

import androidx.databinding.BaseObservable
import com.dk.core.utils.customviews.loader.LoaderView

class LoaderTypeModel:BaseObservable() {
    var loaderType: LoaderView.LoaderType? =LoaderView.LoaderType.DEFAULT
}
