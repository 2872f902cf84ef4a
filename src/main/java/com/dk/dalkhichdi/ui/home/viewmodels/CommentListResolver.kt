/*
 * Applies a comment-list response to the comment dialog state reached through homeViewModel. A
 * fresh load replaces the comments held in the LiveData, and a paginated load appends to them. The
 * dialog's page, isDone, loader and empty flags are then updated to match.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.comments.PojoComments
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class CommentListResolver(
    private val homeViewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    context1: Context,
    showLoading: Boolean,
    showError: Boolean?
) : ResponseResolver<PojoComments>(context1, showLoading, showError) {


    override fun success(t: PojoComments?) {
        homeViewModel.getCommentDialogModel().emptyViewData?.showLoader = false
        t?.data?.apply {
            if (!isPagination) {
                homeViewModel.getCommentsLivedata().value?.clear()
            }
            homeViewModel.getCommentsLivedata().value?.addAll(this)
            homeViewModel.getCommentDialogModel().currentPage =
                homeViewModel.getCommentDialogModel().currentPage?.plus(1)
            // limit is force-unwrapped, so a null limit throws here; a page shorter than limit
            // marks the comments as complete.
            homeViewModel.getCommentDialogModel().emptyViewData?.isDone =
                this.size < homeViewModel.getCommentDialogModel().limit!!

            homeViewModel.getCommentsLivedata().apply {
                setValue(value)
            }
        }

        // Sits outside the apply block, so it also runs when the response or its data is null.
        homeViewModel.getCommentDialogModel().emptyViewData?.showEmpty =
            homeViewModel.getCommentsLivedata().value.isNullOrEmpty()
    }

    override fun failure(error: APIError) {
        homeViewModel.getCommentDialogModel().emptyViewData?.showLoader = false
        homeViewModel.getCommentDialogModel().emptyViewData?.showEmpty =
            homeViewModel.getCommentsLivedata().value.isNullOrEmpty()
    }


}
