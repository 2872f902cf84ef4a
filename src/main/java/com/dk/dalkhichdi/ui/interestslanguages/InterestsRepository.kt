/*
 * Holds the state behind the interests and languages selection screens. It keeps two LiveData
 * lists of all fetched items, each seeded with an empty ArrayList, and two plain lists of the
 * items the user has selected. It also caches one EmptyViewData per screen. The view model refills
 * the LiveData lists in place, edits the selection lists on clicks, and toggles loader and empty
 * flags on the cached EmptyViewData objects.
 */
package com.dk.dalkhichdi.ui.interestslanguages

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.UserRepository

class InterestsRepository(application: MyApplication): UserRepository(application){

    /**
     * The value is set in init, so callers can clear and refill this same list instance and then
     * post it back.
     */
    var interestsLiveData: MutableLiveData<MutableList<InterestsData>> =
        MutableLiveData<MutableList<InterestsData>>()
    var languagesLiveData: MutableLiveData<MutableList<LanguageData>> =
        MutableLiveData<MutableList<LanguageData>>()

    var interestEmptyViewData: EmptyViewData?=null
    var languageEmptyViewData: EmptyViewData?=null


    /**
     * Holds only the languages the user has selected, not every fetched language.
     */
    var languages: MutableList<LanguageData> = ArrayList()
    var interests: MutableList<InterestsData> = ArrayList()

    init {
        interestsLiveData.value = ArrayList()
        languagesLiveData.value = ArrayList()
    }

    // Lazily builds the empty state shown when no interests are available
    fun getInterestEmptyData(context: Context):EmptyViewData{
        // Later calls return the cached object, so its strings come from the first context passed.
        // Any showLoader or showEmpty flags set on it stay in place between calls.
        if (interestEmptyViewData == null){
            interestEmptyViewData = EmptyViewData()
            interestEmptyViewData!!.apply {
                heading = context.getString(R.string.data_not_available)
                message = context.getString(R.string.interest_data_not_available_message)
                showButton = false
            }
        }
        return interestEmptyViewData!!
    }

    // Lazily builds the empty state shown when no languages are available
    fun getLanguageEmptyData(context: Context):EmptyViewData{
        if (languageEmptyViewData == null){
            languageEmptyViewData = EmptyViewData()
            languageEmptyViewData!!.apply {
                heading = context.getString(R.string.data_not_available)
                message = context.getString(R.string.language_data_not_available_message)
                showButton = false
            }
        }
        return languageEmptyViewData!!
    }

    override fun updateNextButtonState() {

    }
}
