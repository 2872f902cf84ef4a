package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.utils.customviews.DoubleBtnDialog

/**
 * Buttons of the error dialog shown when the watermarked copy cannot be fetched. The download
 * loader is already closed by then, so both buttons only close the dialog; the user retries from
 * the share sheet.
 */
class WaterMarkActionPerformed(private val context: Context) : DoubleBtnDialog.OnActionPerformed {

    override fun positive() {
    }

    override fun negative() {
    }
}
