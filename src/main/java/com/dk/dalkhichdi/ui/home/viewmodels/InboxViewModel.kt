package com.dk.dalkhichdi.ui.home.viewmodels

import android.app.Application
import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.data.apimodels.notifications.NotificationData
import com.dk.core.data.apimodels.notifications.PojoNotifications
import com.dk.core.database.PrefsManager
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.interfaces.ResetData
import com.dk.dalkhichdi.ui.home.repositories.InboxRepository

/**
 * Inbox screen state. The repository is assigned in init, and inboxRepostitory casts it back to
 * InboxRepository.
 */
class InboxViewModel(application: Application) : HomeBaseViewModel(application), ResetData {

    init {
        repository = InboxRepository(application as MyApplication)
    }

    private val inboxRepostitory: InboxRepository
        get() = repository as InboxRepository

    fun getEmptyViewForInbox(context: Context, user: User): EmptyViewData {
        // A user with a null or empty id gets the login prompt view. Otherwise the rebuilt view
        // data is stored back into inboxModel, so later flag changes reach the same object.
        return if (user.id.isNullOrEmpty()) {
            getLoginEmptyViewData(context, context.getString(R.string.message_will_appear))!!
        } else {
            inboxRepostitory.inboxModel.emptyViewData =
                getEmptyViewData(context, 4, inboxRepostitory.inboxModel.emptyViewData)!!
            inboxRepostitory.inboxModel.emptyViewData
        }
    }


    fun updateNotificationData(context: Context, isForce: Boolean, isPagination: Boolean) {
        // Fetch only when there is a user id and a stored access token. Otherwise the list is
        // cleared and reposted.
        if (inboxRepostitory.getUserLive().value?.id != null
            && PrefsManager.with(context).getString("pref_access_token", "").isNotEmpty()
        ) {
            // An empty list or isForce triggers a fetch. Otherwise the current list is reposted so
            // observers receive it again.
            if (inboxRepostitory.notificationsLiveData.value?.isEmpty()!! || isForce) {
                getNotificationsData(context, isPagination)
            } else {
                inboxRepostitory.notificationsLiveData.postValue(inboxRepostitory.notificationsLiveData.value)

            }
        } else {
            inboxLiveData.value?.clear()
            inboxLiveData.postValue(inboxLiveData.value)
        }
    }

    private fun getNotificationsData(context: Context, isPagination: Boolean) {
        // done is set true before each request, so this also stops pagination calls while a
        // request is pending or after the last page.
        if (inboxRepostitory.inboxModel.emptyViewData.isDone && isPagination)
            return

        // A fresh load clears the list and restarts at page 1.
        if (!isPagination) {
            inboxRepostitory.notificationsLiveData.value?.clear()
            inboxRepostitory.inboxModel.page = 1
            inboxRepostitory.notificationsLiveData.postValue(inboxRepostitory.notificationsLiveData.value)
        }

        inboxRepostitory.inboxModel.emptyViewData.showLoader = true
        inboxRepostitory.inboxModel.emptyViewData.isDone = true
        RestClient.get()
            .getNotifications(
                PrefsManager.with(context).getString("pref_access_token", ""),
                inboxRepostitory.inboxModel.notificationsData as HashMap<String, Any>
            )
            .enqueue(object : ResponseResolver<PojoNotifications>(context, false, true) {
                override fun success(t: PojoNotifications?) {
                    inboxRepostitory.inboxModel.emptyViewData.showLoader = false
                    if (t?.notificationDetails?.isNotEmpty() == true) {
                        // A fresh load replaces the list instead of appending to it.
                        if (!isPagination) {
                            inboxRepostitory.notificationsLiveData.value?.clear()
                        }
                        inboxRepostitory.notificationsLiveData.value?.addAll(t.notificationDetails!!)
                        inboxRepostitory.notificationsLiveData.postValue(inboxRepostitory.notificationsLiveData.value)
                        inboxRepostitory.inboxModel.page += 1
                        // For example, with limit 20 and 12 returned, done is true. An empty
                        // response leaves done true from before the request.
                        inboxRepostitory.inboxModel.emptyViewData.isDone =
                            t.notificationDetails!!.size < inboxRepostitory.inboxModel.limit

                    }
                    inboxRepostitory.inboxModel.emptyViewData.showEmpty =
                        inboxRepostitory.notificationsLiveData.value == null || inboxRepostitory.notificationsLiveData.value!!.isEmpty()
                }

                override fun failure(error: APIError) {
                    // Resetting done lets a later pagination call retry.
                    inboxRepostitory.inboxModel.emptyViewData.isDone = false
                    inboxRepostitory.inboxModel.emptyViewData.showLoader = false
                    inboxRepostitory.inboxModel.emptyViewData.showEmpty =
                        inboxRepostitory.notificationsLiveData.value == null || inboxRepostitory.notificationsLiveData.value!!.isEmpty()
                }

            })
    }

    val inboxLiveData: MutableLiveData<MutableList<NotificationData>>
        get() = inboxRepostitory.notificationsLiveData

    override fun onDataReset() {
        inboxRepostitory.notificationsLiveData.value?.clear()
        inboxRepostitory.notificationsLiveData.value?.clear()
        inboxRepostitory.getUpdatedLiveData()
    }
}
