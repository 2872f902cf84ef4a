package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.PojoCommon
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.plugins.CommonFunctions

/**
 * On success the report dialog is cleared and closed and the server's message is shown; on
 * failure it stays open (ResponseResolver shows the error).
 */
class ReportVideoCallback(
    private val viewModel: HomeBaseViewModel,
    private val context: Context
) : ResponseResolver<PojoCommon>(context, true, true) {

    override fun success(response: PojoCommon?) {
        viewModel.reportDialog?.let {
            if (it.isShowing) {
                it.removeAllChecked()
                it.dismiss()
            }
        }
        response?.message?.let {
            if (it.isNotEmpty()) CommonFunctions.showToast(it, context)
        }
    }

    override fun failure(apiError: APIError) {
    }
}
