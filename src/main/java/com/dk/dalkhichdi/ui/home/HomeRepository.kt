/*
 * Exposes the inherited user LiveData under a home-screen repository, adding nothing beyond
 * calling the parent implementation.
 */
package com.dk.dalkhichdi.ui.home

import androidx.lifecycle.LiveData
import com.dk.core.MyApplication
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.dalkhichdi.UserRepository

class HomeRepository constructor(application: MyApplication): UserRepository(application) {

    override fun getUserLive(): LiveData<User> {
        return super.getUserLive()
    }

}
