/*
 * Handles the reply to a post-comment request. On success, the returned comment goes to the top of
 * the comments list only if the dialog still shows the same video, while the shared comment count
 * for that video is always updated. On failure for the still-open video, the unsent text is put
 * back into the dialog.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.comments.ModelPostComment
import com.dk.core.data.apimodels.comments.PojoPostComment
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.repos.SharedListeners

class PostCommentResolver(
    private val viewModel: HomeViewModel,
    private val model: ModelPostComment,
    context: Context,
    showLoading: Boolean,
    showError: Boolean
) : ResponseResolver<PojoPostComment>(context, showLoading, showError) {

    override fun success(t: PojoPostComment?) {
        if (model.videoContentId == viewModel.getCommentDialogModel().videoContentId) {
            viewModel.getCommentsLivedata().value?.add(0, viewModel.generateSelfCommentData(t?.data!!))
            viewModel.getCommentDialogModel().emptyViewData?.showEmpty = false
            // Reassigning the same list to value makes observers see the in-place insert.
            viewModel.getCommentsLivedata().value = viewModel.getCommentsLivedata().value
        }
        SharedListeners.updateCommentCount(model.videoContentId!!, t?.data?.no_of_comments ?: 0)
    }

    override fun failure(error: APIError) {
        if (model.videoContentId == viewModel.getCommentDialogModel().videoContentId)
            viewModel.getCommentDialogModel().commentMessage = model.commentMessage ?: ""
    }
}
