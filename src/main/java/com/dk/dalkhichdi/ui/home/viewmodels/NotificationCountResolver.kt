/*
 * Writes the count from a notifications response into viewModel.notificationCount, replacing the
 * previous value; failure does nothing, so the last stored count stays.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.notifications.PojoNotifications
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class NotificationCountResolver(
    context: Context,
    showLoading: Boolean,
    showError: Boolean,
    private val viewModel: HomeViewModel,
    context1: Context
) :
    ResponseResolver<PojoNotifications>(context, showLoading, showError) {


    override fun success(t: PojoNotifications?) {
        viewModel.notificationCount.set(t?.count!!)
    }

    override fun failure(error: APIError) {
    }

}
