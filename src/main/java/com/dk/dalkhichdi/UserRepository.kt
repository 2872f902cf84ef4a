/*
 * Exposes the stored user through one MediatorLiveData that stays the same object across
 * refreshes, and builds the fragment lists for profile pages. The init block creates the mediator,
 * then calls getUpdatedLiveData, which detaches any earlier DAO source, fetches a new one and
 * attaches it with this object as observer. Each onChanged forwards the value to the mediator, so
 * callers of getUserLive see updates from whichever source is current. The mediator must exist
 * before getUpdatedLiveData runs, which is why init assigns it first.
 */
package com.dk.dalkhichdi

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.dk.core.MyApplication
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.database.DatabaseHelper
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.ui.home.fragments.profile.ProfileVideosFragment
import com.dk.dalkhichdi.uimodels.FragmentModel

open class UserRepository(application: MyApplication) : Observer<User> {
    val dbHelper: DatabaseHelper = application.dbHelper
    private var userLiveData: LiveData<User>? = null
    private var userMediatorLiveData: MediatorLiveData<User>? = null
    var loginEmptyViewData: EmptyViewData? = null
    private var profileFragmentModel: MutableList<FragmentModel>?=null

    fun getUpdatedLiveData() {
        userLiveData?.let {
            // Detaching the old source first means a refresh leaves only one source feeding the
            // mediator.
            userMediatorLiveData?.removeSource(it)
        }
        userLiveData = dbHelper.userDao().userLiveData
        injectDataToMediator()
    }

    private fun injectDataToMediator() {
        // The non-null assertion relies on getUpdatedLiveData having assigned userLiveData just
        // before this call.
        userMediatorLiveData?.addSource(userLiveData!!, this)
    }

    init {
        userMediatorLiveData = MediatorLiveData()
        getUpdatedLiveData()

    }

    open fun getUserLive(): LiveData<User> {
        userMediatorLiveData!!.let {
            return it
        }
    }

    // Screens with a next button override this; by default there is nothing to update.
    open fun updateNextButtonState() {}

    override fun onChanged(t: User?) {
        // postValue hands the value over to the main thread, so the mediator's value changes after
        // this returns, not at once.
        userMediatorLiveData?.postValue(t)
    }

    /**
     * The list is shared with getOtherProfileFragmentModel. Each call replaces it with a new list
     * of three new fragments of types 1, 2 and 3.
     */
    fun getOwnProfileFragModel(): List<FragmentModel> {
        profileFragmentModel = mutableListOf()
        profileFragmentModel!!.add(
            FragmentModel(
                ProfileVideosFragment().also {
                    it.arguments = Bundle().also {
                        // Each fragment gets its type under the key extra_fragment_type in its
                        // arguments bundle.
                        it.putInt("extra_fragment_type", 1)
                    }
                }, ""
            )
        )

        profileFragmentModel!!.add(
            FragmentModel(
                ProfileVideosFragment().also {
                    it.arguments = Bundle().also {
                        it.putInt("extra_fragment_type", 2)
                    }
                }, ""
            )
        )
        profileFragmentModel!!.add(
            FragmentModel(
                ProfileVideosFragment().also {
                    it.arguments = Bundle().also {
                        it.putInt("extra_fragment_type", 3)
                    }
                }, ""
            )
        )
        return profileFragmentModel!!
    }

    fun getOtherProfileFragmentModel(): List<FragmentModel>{
        // Each call builds a new list with a single fragment of type 1.
        profileFragmentModel = mutableListOf()
        profileFragmentModel!!.add(
            FragmentModel(
                ProfileVideosFragment().also {
                    it.arguments = Bundle().also {
                        it.putInt("extra_fragment_type", 1)
                    }
                }, ""
            )
        )
        return profileFragmentModel!!
    }
}
