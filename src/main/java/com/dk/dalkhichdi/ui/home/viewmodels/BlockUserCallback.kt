package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.PojoCommon
import com.dk.core.data.apimodels.videos.PostedBy
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

/**
 * onResponse runs only once the block is accepted; a failure just frees the user for a new try
 * (the error dialog is shown by ResponseResolver).
 */
class BlockUserCallback(
    private val postedBy: PostedBy,
    private val onResponse: ((Context, PostedBy, Boolean) -> Unit)?,
    private val context: Context
) : ResponseResolver<PojoCommon>(context, true, true) {

    override fun success(response: PojoCommon?) {
        postedBy.resPending = false
        onResponse?.invoke(context, postedBy, true)
    }

    override fun failure(apiError: APIError) {
        postedBy.resPending = false
    }
}
