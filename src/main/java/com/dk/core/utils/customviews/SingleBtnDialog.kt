/*
 * Collects the texts, the two cancel settings and an optional callback through chained setters,
 * and reads them only when show() runs, so every setter call must come before show(). show()
 * returns without a dialog unless DoubleBtnDialog.findActivity finds an activity that is neither
 * finishing nor destroyed. Otherwise it builds one AlertDialog with a single positive button.
 */
package com.dk.core.utils.customviews

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Alert with a heading, a message and one button, built like DoubleBtnDialog.
 * A null context, or one that is not (or wraps no) live activity, shows nothing.
 */
class SingleBtnDialog private constructor(private val context: Context?) {

    interface OnActionPerformed {
        fun positive()
    }

    private var headingText: String? = null
    private var messageText: String? = null
    private var positiveText: String? = null
    private var cancelableDialog = true
    /**
     * Counts only while cancelableDialog is true, because show() applies the AND of both flags;
     * setCancelable(false) with this left true still gives false.
     */
    private var cancelableOutside = true
    private var actionCallback: OnActionPerformed? = null

    fun setHeading(heading: String?): SingleBtnDialog {
        headingText = heading
        return this
    }

    fun setMessage(message: String?): SingleBtnDialog {
        messageText = message
        return this
    }

    fun setOptionPositive(positive: String?): SingleBtnDialog {
        positiveText = positive
        return this
    }

    fun setCancelable(cancelable: Boolean): SingleBtnDialog {
        cancelableDialog = cancelable
        return this
    }

    fun setCancelableOnTouchOutside(cancelable: Boolean): SingleBtnDialog {
        cancelableOutside = cancelable
        return this
    }

    fun setCallback(callback: OnActionPerformed): SingleBtnDialog {
        actionCallback = callback
        return this
    }

    fun show() {
        val ctx = context ?: return
        val activity = DoubleBtnDialog.findActivity(ctx) ?: return
        if (activity.isFinishing || activity.isDestroyed) return
        val builder = AlertDialog.Builder(ctx)
        if (headingText != null) builder.setTitle(headingText)
        builder.setMessage(messageText)
        // A null button text falls back to the platform OK string. The dialog is dismissed before
        // the callback runs, so the callback may open another dialog.
        builder.setPositiveButton(positiveText ?: ctx.getString(android.R.string.ok)) { dialog, _ ->
            dialog.dismiss()
            actionCallback?.positive()
        }
        builder.setCancelable(cancelableDialog)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelableDialog && cancelableOutside)
        dialog.show()
    }

    companion object {
        /**
         * The only way to get an instance, since the constructor is private.
         */
        fun with(context: Context?): SingleBtnDialog {
            return SingleBtnDialog(context)
        }
    }
}
