/*
 * Loads the signed-in user's notifications page by page into the repository's notification list
 * and keeps the inbox empty-view flags (loader, empty, done) in step with each request.
 * updateNotificationData is the entry point: it checks for a user id and a stored access token,
 * then either fetches or re-posts the cached list. getNotificationsData restarts at page 1 on a
 * fresh load, marks the model busy and sends the request, and its callbacks append results,
 * advance the page and set the flags. The list and the inbox model both live in the repository
 * built in init, so every method shares state through it.
 */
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
 * Inbox screen state. The repository is assigned in init, and inboxRepository casts it back to
 * InboxRepository.
 */
class InboxViewModel(application: Application) : HomeBaseViewModel(application), ResetData {

    /**
     * Every access through inboxRepository casts the inherited repository, so it must be set here
     * before any other method runs.
     */
    init {
        repository = InboxRepository(application as MyApplication)
    }

    private val inboxRepository: InboxRepository
        get() = repository as InboxRepository

    /**
     * A user with a null or empty id gets a login prompt. Otherwise the inbox empty view is
     * rebuilt from its current value and stored back on the model, so the callbacks' flag changes
     * apply to the object returned here.
     */
    fun getEmptyViewForInbox(context: Context, user: User): EmptyViewData {
        return if (user.id.isNullOrEmpty()) {
            getLoginEmptyViewData(context, context.getString(R.string.message_will_appear))!!
        } else {
            inboxRepository.inboxModel.emptyViewData =
                getEmptyViewData(context, 4, inboxRepository.inboxModel.emptyViewData)!!
            inboxRepository.inboxModel.emptyViewData
        }
    }


    /**
     * isForce refetches even when a list is already cached; isPagination appends the next page
     * instead of starting over.
     */
    fun updateNotificationData(context: Context, isForce: Boolean, isPagination: Boolean) {
        if (inboxRepository.getUserLive().value?.id != null
            && PrefsManager.with(context).getString("pref_access_token", "").isNotEmpty()
        ) {
            // With cached items and no force, re-posting the current list lets observers redraw
            // without a network call.
            if (inboxRepository.notificationsLiveData.value?.isEmpty()!! || isForce) {
                getNotificationsData(context, isPagination)
            } else {
                inboxRepository.notificationsLiveData.postValue(inboxRepository.notificationsLiveData.value)

            }
        } else {
            // With no user id or no token, the list is emptied and posted so the screen shows no
            // notifications.
            inboxLiveData.value?.clear()
            inboxLiveData.postValue(inboxLiveData.value)
        }
    }

    private fun getNotificationsData(context: Context, isPagination: Boolean) {
        // isDone is set to true when a request starts, so a second pagination call made while one
        // is in flight returns here, as does one made after the last page.
        if (inboxRepository.inboxModel.emptyViewData.isDone && isPagination)
            return

        // A fresh load empties the list and resets page to 1 before sending the request.
        if (!isPagination) {
            inboxRepository.notificationsLiveData.value?.clear()
            inboxRepository.inboxModel.page = 1
            inboxRepository.notificationsLiveData.postValue(inboxRepository.notificationsLiveData.value)
        }

        inboxRepository.inboxModel.emptyViewData.showLoader = true
        inboxRepository.inboxModel.emptyViewData.isDone = true
        RestClient.get()
            .getNotifications(
                PrefsManager.with(context).getString("pref_access_token", ""),
                inboxRepository.inboxModel.notificationsData as HashMap<String, Any>
            )
            .enqueue(object : ResponseResolver<PojoNotifications>(context, false, true) {
                override fun success(t: PojoNotifications?) {
                    inboxRepository.inboxModel.emptyViewData.showLoader = false
                    // A null or empty response leaves the list, page and isDone (still true from
                    // the request start) unchanged, so an empty page ends pagination.
                    if (t?.notificationDetails?.isNotEmpty() == true) {
                        if (!isPagination) {
                            inboxRepository.notificationsLiveData.value?.clear()
                        }
                        inboxRepository.notificationsLiveData.value?.addAll(t.notificationDetails!!)
                        inboxRepository.notificationsLiveData.postValue(inboxRepository.notificationsLiveData.value)
                        inboxRepository.inboxModel.page += 1
                        // With a limit of 20, a full page of 20 keeps isDone false so the next
                        // scroll loads more; a page of 7 marks the last page.
                        inboxRepository.inboxModel.emptyViewData.isDone =
                            t.notificationDetails!!.size < inboxRepository.inboxModel.limit

                    }
                    // showEmpty is recomputed from the whole list, not from this page alone.
                    inboxRepository.inboxModel.emptyViewData.showEmpty =
                        inboxRepository.notificationsLiveData.value == null || inboxRepository.notificationsLiveData.value!!.isEmpty()
                }

                override fun failure(error: APIError) {
                    // Clearing isDone lets a later pagination call retry the failed page.
                    inboxRepository.inboxModel.emptyViewData.isDone = false
                    inboxRepository.inboxModel.emptyViewData.showLoader = false
                    inboxRepository.inboxModel.emptyViewData.showEmpty =
                        inboxRepository.notificationsLiveData.value == null || inboxRepository.notificationsLiveData.value!!.isEmpty()
                }

            })
    }

    /**
     * The same LiveData object as the repository's notification list, so clearing and posting
     * through either name affects one list.
     */
    val inboxLiveData: MutableLiveData<MutableList<NotificationData>>
        get() = inboxRepository.notificationsLiveData

    /**
     * Empties the cached list, then asks the repository to refresh its data.
     */
    override fun onDataReset() {
        inboxRepository.notificationsLiveData.value?.clear()
        inboxRepository.notificationsLiveData.value?.clear()
        inboxRepository.getUpdatedLiveData()
    }
}
