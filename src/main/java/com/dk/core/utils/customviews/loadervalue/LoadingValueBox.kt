/*
 * Shows a centred, dimmed dialog with a progress bar bound to a LoaderModel. The Builder fills one
 * LoaderModel, and the dialog keeps that same instance. show() resets its value to 0 and binds it.
 * updateProgress then writes new values into it, and the setter's notification redraws the bar.
 */
package com.dk.core.utils.customviews.loadervalue

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.dk.core.R
import com.dk.core.databinding.DialogLoadingValueBinding
import com.dk.core.plugins.Log

class LoadingValueBox(var activity: Context, builder: Builder) :
    Dialog(activity, R.style.Theme_AppCompat_Translucent) {

    lateinit var binding: DialogLoadingValueBinding
    var loaderModel: LoaderModel? = null

    init {
        loaderModel = builder.loaderModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.dialog_loading_value, null, false
        )
        setContentView(binding.root)
        window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val layoutParams = window!!.attributes
        layoutParams.gravity = android.view.Gravity.CENTER
        layoutParams.dimAmount = 0.6f

        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun show() {
        // The context must be an Activity for this cast. Nothing is shown once that Activity is
        // finishing, and a call made while the dialog is already showing does nothing.
        if (!(activity as Activity).isFinishing) {
            if (!isShowing) {
                super.show()
                // These lines must come after super.show(), because Dialog runs onCreate on the
                // first show, and onCreate is where binding is initialised.
                binding.progressValue.visibility = View.VISIBLE
                binding.progressValue.max = 100
                // Each show starts from 0 out of a maximum of 100, whatever value the previous
                // show ended at.
                loaderModel?.progressValue = 0
                binding.loaderModel = loaderModel
                binding.executePendingBindings()
            }
        }
    }

    override fun dismiss() {
        if (isShowing) {
            try {
                super.dismiss()
            } catch (e: Exception) {
                Log.e("Dismiss Loading Dialog", e.toString())
            }
        }
    }

    /**
     * For example, updateProgress(40) sets the model value, whose setter notifies the binding, so
     * the bar shows 40 of 100. The call does nothing if no model is set.
     */
    fun updateProgress(value:Int){
        loaderModel?.progressValue=value
    }

    class Builder(var context:Context){

        /**
         * The dialog takes this instance by reference, so later changes made through the Builder
         * reach the dialog.
         */
        var loaderModel=LoaderModel()

        fun setLoaderModel(text: String?,indeterminate: Boolean): Builder {
            loaderModel.text=text
            loaderModel.progressValue=0
            loaderModel.indeterminate=indeterminate
            return this
        }

        fun build():LoadingValueBox{
            return LoadingValueBox(context,this)
        }

    }

}
