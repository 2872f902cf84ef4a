/*
 * Takes the watermark reply and, when it carries a URL, hands that URL with onActionDone and the
 * share text to viewModel.checkAndDownloadVideoFileWithContent. Both a missing URL and a failed
 * request close viewModel.loaderDialog, and the missing URL also shows a toast. actionPerformed is
 * passed on to ResponseResolver.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.videos.PojoWaterMark
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.plugins.CommonFunctions
import com.dk.core.repos.remote.OnActionDone
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.dalkhichdi.R

/**
 * Reply of "videowatermark": the watermarked copy's URL is downloaded (or reused when already on
 * disk) and then shared with content by HomeBaseViewModel.onCompletewithContent.
 */
class WaterMarkDownloadCallback(
    private val viewModel: HomeBaseViewModel,
    private val context: Context,
    private val onActionDone: OnActionDone?,
    private val content: String,
    actionPerformed: DoubleBtnDialog.OnActionPerformed
) : ResponseResolver<PojoWaterMark>(context, false, true, actionPerformed) {

    override fun success(response: PojoWaterMark?) {
        val url = response?.data?.watermark_content_url
        // A null reply, null data, or a null or empty URL all take this branch, so the loader does
        // not stay open with nothing to download.
        if (url.isNullOrEmpty()) {
            viewModel.loaderDialog?.dismiss()
            CommonFunctions.showToast(context.getString(R.string.error_occurred_while_downloading), context)
            return
        }
        viewModel.checkAndDownloadVideoFileWithContent(url, context, onActionDone, content)
    }

    override fun failure(apiError: APIError) {
        viewModel.loaderDialog?.dismiss()
    }
}
