/*
 * Holds a report on one content item, bound to a form with a chosen option and free text, and
 * builds the combined report from them.
 */
package com.dk.core.data.apimodels.videos

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.library.baseAdapters.BR

import com.google.gson.annotations.SerializedName

class ReportModel : BaseObservable() {

    @SerializedName("report_reason")
    @Bindable
    var reportReason: String = ""
        set(value) {
            // Assigning the current value again changes nothing and fires no notification.
            if (field != value) {
                field = value
                notifyPropertyChanged(BR.reportReason)
            }
        }

    @SerializedName("content_id")
    var contentId: String? = null

    @Bindable
    var checkedButtonText: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.checkedButtonText)
        }

    /**
     * Returns a new ReportModel whose reportReason joins the option and the text with a hyphen, so
     * Spam and ads give Spam-ads. This instance stays unchanged, and checkedButtonText is not
     * copied.
     */
    fun getReportModel(): ReportModel {
        val reportModel = ReportModel()
        reportModel.reportReason = "$checkedButtonText-$reportReason"
        reportModel.contentId = contentId
        return reportModel
    }
}
