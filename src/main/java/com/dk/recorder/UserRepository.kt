/*
 * Exposes the stored user as LiveData by routing the database's user LiveData through a
 * MediatorLiveData that the repository itself observes as an Observer<User>. Construction wires
 * the source right away; each database emission arrives in onChanged, which posts it to the
 * mediator that getUserLive hands out.
 */
package com.dk.recorder

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dk.core.MyApplication
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.database.DatabaseHelper
import com.dk.core.utils.customviews.emptyview.EmptyViewData

open class UserRepository(application: MyApplication) : Observer<User> {
    val dbHelper: DatabaseHelper = application.dbHelper
    private var userLiveData: LiveData<User>? = null
    private var userMediatorLiveData: MediatorLiveData<User>? = MediatorLiveData()
    var loginEmptyViewData: EmptyViewData? = null

    init {
        getUpdatedLiveData()
    }

    /**
     * Detaches the previous source first, because adding a new one would otherwise leave the old
     * source forwarding values as well.
     */
    private fun getUpdatedLiveData() {
        userLiveData?.run {
            userMediatorLiveData?.removeSource(this)
        }
        userLiveData = dbHelper.userDao().getUserLiveData()
        injectDataToMediator()
    }

    private fun injectDataToMediator() {
        userMediatorLiveData?.addSource(userLiveData!!, this)
    }

    open fun getUserLive(): LiveData<User> {
        return userMediatorLiveData!!
    }

    override fun onChanged(t: User?) {
        userMediatorLiveData?.postValue(t)
    }
}
