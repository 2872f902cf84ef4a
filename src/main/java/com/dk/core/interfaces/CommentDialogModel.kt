/*
 * Declares what a comment dialog's model must provide: loading a comment list, exposing it as a
 * LiveData list, holding a ModelPostComment, and posting it.
 */
package com.dk.core.interfaces

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dk.core.data.apimodels.comments.DataComments
import com.dk.core.data.apimodels.comments.ModelPostComment

interface CommentDialogModel{
    fun getCommentList(context: Context, isPagination: Boolean)
    fun getCommentsLivedata():MutableLiveData<MutableList<DataComments>>
    fun getCommentDialogModel(): ModelPostComment
    fun postComment(context: Context)

}
