/*
 * Holds the LiveData list of notifications and a ModelVideos instance for an inbox screen, on top
 * of what UserRepository provides.
 */
package com.dk.dalkhichdi.ui.home.repositories

import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.notifications.NotificationData
import com.dk.core.data.apimodels.user.ModelVideos
import com.dk.dalkhichdi.UserRepository

class InboxRepository(application: MyApplication) : UserRepository(application) {

    var notificationsLiveData = MutableLiveData<MutableList<NotificationData>>(ArrayList())
    var inboxModel:ModelVideos=ModelVideos()
}
