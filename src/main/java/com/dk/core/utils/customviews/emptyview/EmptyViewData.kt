/*
 * Observable model for the empty and loading states. Each @Bindable setter stores its value, then
 * calls notifyPropertyChanged with the matching BR id, so a bound layout refreshes that one
 * property. isDone and apiLoading are plain fields that send no notification. setLoginRequired
 * fills in the login-required state with a single call.
 */
package com.dk.core.utils.customviews.emptyview

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR
import com.dk.core.R

class EmptyViewData : BaseObservable() {
    @Bindable
    var buttonText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.buttonText)
        }

    @Bindable
    var showButton: Boolean? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.showButton)
        }

    @Bindable
    var image: Drawable? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.image)
        }

    @Bindable
    var message: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.message)
        }

    @Bindable
    var heading: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.heading)
        }

    /**
     * showLoader and showEmpty start as false, while the other bindable values start as null.
     */
    @Bindable
    var showLoader: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showLoader)
        }

    @Bindable
    var showEmpty: Boolean? = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showEmpty)
        }

    @Bindable
    var onClickListener: View.OnClickListener? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.onClickListener)
        }

    /**
     * Changing isDone or apiLoading never triggers a layout refresh, because these fields are not
     * bindable and have no notifying setter.
     */
    var isDone: Boolean = false

    var apiLoading: Boolean = false


    /**
     * Each assignment fires its own notification. showEmpty is set last, so the button, message
     * and listener are already filled in when it changes. heading and image are left as they were.
     */
    fun setLoginRequired(context: Context, onClickListener: View.OnClickListener?) {
        showButton = true
        message = context.getString(R.string.login_required)
        buttonText = context.getString(R.string.login)
        this.onClickListener = onClickListener
        showEmpty = true
    }
}
