/*
 * Bindable state for fetching and posting a video's comments: the draft message, paging values and
 * empty-view flags, which are turned into a query map or a postable copy.
 */
package com.dk.core.data.apimodels.comments

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dk.core.BR
import com.dk.core.network.QueryMapBuilder
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.google.gson.annotations.SerializedName

class ModelPostComment : BaseObservable() {

    @SerializedName("video_content_id")
    var videoContentId: String? = null

    @Bindable
    @SerializedName("comment_message")
    var commentMessage: String? = null
        set(commentMessage) {
            // Notifies observers only when the text actually changes.
            if (field != commentMessage) {
                field = commentMessage
                notifyPropertyChanged(BR.commentMessage)
            }
        }

    var limit: Int? = 10

    @SerializedName("current_page")
    var currentPage: Int? = 1

    var emptyViewData: EmptyViewData? = EmptyViewData()

    /**
     * Keeps the message and video id but nulls limit, page and emptyViewData, rather than keeping
     * the defaults 10, 1 and a fresh EmptyViewData.
     */
    fun getPostCommentModel(): ModelPostComment {
        val modelPostComment = ModelPostComment()
        modelPostComment.commentMessage = commentMessage
        modelPostComment.videoContentId = videoContentId
        modelPostComment.limit = null
        modelPostComment.currentPage = null
        modelPostComment.emptyViewData = null
        return modelPostComment
    }

    /**
     * Rebuilt on each read; the defaults give limit 10 and current_page 1, and the message is left
     * out.
     */
    val getModel: HashMap<String, Any>
        get() = QueryMapBuilder.Builder()
            .add("limit", limit)
            .add("current_page", currentPage)
            .add("video_content_id", videoContentId)
            .build().map

    /**
     * A page of 3 resets to 1 unless paginating; the flags are set either way, and skipped when
     * emptyViewData is null.
     */
    fun clearWhenNew(isPagination: Boolean) {
        if (!isPagination)
            currentPage = 1
        emptyViewData?.isDone = true
        emptyViewData?.showLoader = true
    }

}
