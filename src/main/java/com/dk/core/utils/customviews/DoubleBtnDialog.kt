/*
 * Collects dialog settings through chained setters and builds an AlertDialog only in show. show
 * walks the context's wrappers to find an activity, and returns without showing when there is none
 * or it is finishing or destroyed. Button taps dismiss the dialog and then call the callback.
 */
package com.dk.core.utils.customviews

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AlertDialog

/**
 * Alert with a heading, a message and a positive and a negative button, built in a chain:
 * DoubleBtnDialog.with(context).setHeading(..).setMessage(..).setCallback(..).show().
 * A null context, or one that is not (or wraps no) live activity, shows nothing.
 */
class DoubleBtnDialog private constructor(private val context: Context?) {

    interface OnActionPerformed {
        fun positive()
        fun negative()
    }

    private var headingText: String? = null
    private var messageText: String? = null
    private var positiveText: String? = null
    private var negativeText: String? = null
    /**
     * Both default to true; touching outside cancels only when the dialog is cancelable too.
     */
    private var cancelableDialog = true
    private var cancelableOutside = true
    private var actionCallback: OnActionPerformed? = null

    fun setHeading(heading: String?): DoubleBtnDialog {
        headingText = heading
        return this
    }

    fun setMessage(message: String?): DoubleBtnDialog {
        messageText = message
        return this
    }

    fun setOptionPositive(positive: String?): DoubleBtnDialog {
        positiveText = positive
        return this
    }

    fun setOptionNegative(negative: String?): DoubleBtnDialog {
        negativeText = negative
        return this
    }

    fun setCancelable(cancelable: Boolean): DoubleBtnDialog {
        cancelableDialog = cancelable
        return this
    }

    fun setCancelableOnTouchOutside(cancelable: Boolean): DoubleBtnDialog {
        cancelableOutside = cancelable
        return this
    }

    fun setCallback(callback: OnActionPerformed): DoubleBtnDialog {
        actionCallback = callback
        return this
    }

    fun show() {
        val ctx = context ?: return
        val activity = findActivity(ctx) ?: return
        // A finishing or destroyed activity can no longer host a window, so nothing is shown.
        if (activity.isFinishing || activity.isDestroyed) return
        val builder = AlertDialog.Builder(ctx)
        // A null heading leaves the title out; a null message is still passed on and shows no
        // text.
        if (headingText != null) builder.setTitle(headingText)
        builder.setMessage(messageText)
        // Missing labels fall back to the platform's OK and Cancel strings.
        builder.setPositiveButton(positiveText ?: ctx.getString(android.R.string.ok)) { dialog, _ ->
            dialog.dismiss()
            // With no callback set, a tap only dismisses the dialog.
            actionCallback?.positive()
        }
        builder.setNegativeButton(negativeText ?: ctx.getString(android.R.string.cancel)) { dialog, _ ->
            dialog.dismiss()
            actionCallback?.negative()
        }
        builder.setCancelable(cancelableDialog)
        val dialog = builder.create()
        dialog.setCanceledOnTouchOutside(cancelableDialog && cancelableOutside)
        dialog.show()
    }

    companion object {
        fun with(context: Context?): DoubleBtnDialog {
            return DoubleBtnDialog(context)
        }

        /**
         * Unwraps ContextWrapper layers, for example a ContextThemeWrapper around an activity; an
         * application context ends at a base that is not a wrapper and gives null.
         */
        internal fun findActivity(context: Context): Activity? {
            var current: Context? = context
            while (current is ContextWrapper) {
                if (current is Activity) return current
                current = current.baseContext
            }
            return null
        }
    }
}
