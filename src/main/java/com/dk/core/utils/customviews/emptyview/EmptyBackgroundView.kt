/*
 * Inflates a data-bound fullscreen empty-state layout into this ConstraintLayout and exposes its
 * message text and background image. Assigning an EmptyViewData makes it the binding's model and
 * gives the login button the model's click listener. The binding is created in init, so the
 * property can be set at any time after construction.
 */
package com.dk.core.utils.customviews.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.dk.core.R
import com.dk.core.databinding.ViewEmptyFullscreenBinding

class EmptyBackgroundView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    val messageTextView: TextView
        get() = viewEmptyFullscreenBinding.tvMessage

    val imageView: ImageView
        get() = viewEmptyFullscreenBinding.ivBackground

    private var viewEmptyFullscreenBinding: ViewEmptyFullscreenBinding

    var emptyViewData: EmptyViewData? = null
        set(value) {
            field = value
            // A null value is stored but leaves the binding's previous model and button listener
            // in place; only a non-null value is applied.
            field?.let {
                viewEmptyFullscreenBinding.emptyDataModel = it
                viewEmptyFullscreenBinding.btnLogin.setOnClickListener(it.onClickListener)
            }
        }

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        viewEmptyFullscreenBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_empty_fullscreen,
            this,
            true
        )
    }
}
