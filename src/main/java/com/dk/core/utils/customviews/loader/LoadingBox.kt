/*
 * A process-wide singleton that shows at most one modal, non-cancelable, dimmed loading dialog.
 * showOn records the loader type and resource and builds a translucent Dialog. It then fills the
 * dialog through getLoaderView, which creates the matching LoaderView, inflates it and starts its
 * animation. hide dismisses the dialog and clears it, so the next showOn builds a new one.
 */
package com.dk.core.utils.customviews.loader

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.dk.core.R
import com.dk.core.plugins.Log
import com.dk.core.utils.customviews.loader.LoaderView.LoaderType

object LoadingBox {

    private var progressDialog: Dialog? = null
    private var loaderType = LoaderType.DEFAULT
    private var loaderResource: Int? = null

    fun showOn(activity: Context, loaderType: LoaderType, loaderResource: Int?) {
        showOn(activity, loaderType, loaderResource, null)
    }

    fun showOn(
        activity: Context,
        loaderType: LoaderType,
        loaderResource: Int?,
        @ColorRes backgroundColor: Int?
    ) {
        try {
            // A call made while the dialog is visible returns early and keeps the first call's
            // type and resource. Calls are not counted, so one hide closes the dialog.
            if (progressDialog?.isShowing == true) return
            // These values are stored in fields because getLoaderView reads them from here rather
            // than from parameters.
            LoadingBox.loaderType = loaderType
            LoadingBox.loaderResource = loaderResource
            progressDialog = Dialog(activity, R.style.Theme_AppCompat_Translucent)
            // backgroundColor is a color resource id resolved through ContextCompat. When it is
            // null, the theme's background stays.
            if (backgroundColor != null) {
                progressDialog?.window?.setBackgroundDrawable(
                    ColorDrawable(
                        ContextCompat.getColor(
                            activity,
                            backgroundColor
                        )
                    )
                )
            }
            // If any step throws, the exception is only printed. progressDialog may then hold an
            // unshown dialog, which the next showOn replaces because isShowing is false.
            progressDialog?.setContentView(getLoaderView(activity)!!)
            progressDialog?.setCancelable(false)
            progressDialog?.setCanceledOnTouchOutside(false)
            val window = progressDialog!!.window!!
            // dimAmount ranges from 0, no dimming, to 1, fully dark. It takes effect together with
            // FLAG_DIM_BEHIND.
            window.attributes.dimAmount = 0.6f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            progressDialog?.show()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    fun hide() {
        // Calling hide when nothing is showing does nothing.
        if (progressDialog?.isShowing == true) {
            try {
                progressDialog?.dismiss()
            } catch (e: Exception) {
                Log.e("Dismiss Loading Dialog", e.toString())
            }
            // The field is cleared even when dismiss throws.
            progressDialog = null
        }
    }

    private fun getLoaderView(activity: Context): View? {
        var loaderView: LoaderView? = null
        var loaderViewResult: View? = null
        when (loaderType) {
            LoaderType.DEFAULT -> {
                loaderView = DefaultLoaderView(activity)
                loaderViewResult = loaderView.getView()
            }

            // LOTTIE without a resource falls back to the default progress-bar loader.
            LoaderType.LOTTIE -> {
                if (loaderResource != null) {
                    loaderView = LottieLoaderView(activity)
                    loaderViewResult = loaderView.getView()
                    // This must come after getView, because getView creates the animation view
                    // that receives the file.
                    loaderView.setLottieFile(loaderResource!!)
                } else {
                    loaderView = DefaultLoaderView(activity)
                    loaderViewResult = loaderView.getView()
                }
            }
            else -> {
            }
        }
        // The animation starts before the view is placed in the dialog.
        loaderView!!.animateLoader()
        return loaderViewResult
    }
}
