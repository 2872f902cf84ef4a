/*
 * Runs the two-step flow where the user picks interests, then languages. Each screen asks for its
 * data through getInterestData or getLanguageData. Those reuse the list already held in the
 * repository or fetch it once through RestClient, and the callback refills that list in place and
 * posts it. Item clicks add or remove entries in the repository's selection lists, and
 * checkAndEnableNextButton enables the Next button only while the relevant list is non-empty. On
 * the languages screen, onProceed builds a User from both selections, queues its database insert,
 * and replaces the task with HomeActivity.
 */
package com.dk.dalkhichdi.ui.interestslanguages

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.navigation.Navigation

import com.dk.core.MyApplication
import com.dk.core.data.apimodels.interests.InterestsData
import com.dk.core.data.apimodels.interests.PojoInterest
import com.dk.core.data.apimodels.language.LanguageData
import com.dk.core.data.apimodels.language.PojoLanguage
import com.dk.core.data.apimodels.loginsignup.User
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver
import com.dk.core.network.RestClient
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.ui.home.HomeActivity

class InterestsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * The application is cast to MyApplication, so any other Application type throws
     * ClassCastException here.
     */
    private val interestRepository = InterestsRepository(application as MyApplication)

    /**
     * Bound from layouts; stays false until a selection exists.
     */
    val enableNextButton = ObservableBoolean(false)

    val interestsLiveData: MutableLiveData<MutableList<InterestsData>>
        get() = interestRepository.interestsLiveData

    val languagesLiveData: MutableLiveData<MutableList<LanguageData>>
        get() = interestRepository.languagesLiveData

    fun getInterestEmptyViewData(context: Context): EmptyViewData =
        interestRepository.getInterestEmptyData(context)

    fun getLanguageEmptyViewData(context: Context): EmptyViewData =
        interestRepository.getLanguageEmptyData(context)


    /**
     * A non-empty list means the data was loaded before, so no request is made. Its first item is
     * passed only so checkAndEnableNextButton knows which selection list to check. Re-posting the
     * same list makes observers redraw.
     */
    fun getInterestData(context: Context) {
        if (interestsLiveData.value != null && !interestsLiveData.value!!.isEmpty()) {
            checkAndEnableNextButton(interestsLiveData.value!![0])
            interestsLiveData.postValue(interestsLiveData.value)
        } else {
            enableNextButton.set(false)
            getInterestFromApi(context)

        }
    }

    fun getLanguageData(context: Context) {
        if (languagesLiveData.value != null && !languagesLiveData.value!!.isEmpty()) {
            checkAndEnableNextButton(languagesLiveData.value!![0])
            languagesLiveData.postValue(languagesLiveData.value)
        } else {
            enableNextButton.set(false)
            getLanguageFromApi(context)
        }
    }


    private fun getInterestFromApi(context: Context) {
        // The loader is shown on the cached empty-view state before the request is queued. Both
        // success and failure turn it off again.
        interestRepository.getInterestEmptyData(context).showLoader = true
        RestClient.get().getInterestData()
            .enqueue(object : ResponseResolver<PojoInterest>(context, false, true) {
                override fun success(t: PojoInterest?) {
                    interestRepository.getInterestEmptyData(context).showLoader = false
                    // A null body or null data counts as empty. For example, if t is null,
                    // listOf() is empty, so showEmpty becomes true and the let below is skipped,
                    // leaving the list unchanged.
                    interestRepository.getInterestEmptyData(context).showEmpty = (t?.data ?: listOf()).isEmpty()
                    t?.data?.let{list ->
                        interestRepository.interestsLiveData.value?.clear()
                        interestRepository.interestsLiveData.value?.addAll(list)
                        interestRepository.interestsLiveData.postValue(interestRepository.interestsLiveData.value)
                    }
                }

                // On error the loader stops and the empty view shows, but items already in the
                // list are kept.
                override fun failure(error: APIError) {
                    interestRepository.getInterestEmptyData(context).showLoader = false
                    interestRepository.getInterestEmptyData(context).showEmpty = true
                }
            })
    }

    /**
     * Works like getInterestFromApi, but for languages.
     */
    private fun getLanguageFromApi(context: Context) {
        interestRepository.getLanguageEmptyData(context).showLoader = true
        RestClient.get().getLanguageData()
            .enqueue(object : ResponseResolver<PojoLanguage>(context, false, true) {
                override fun success(t: PojoLanguage?) {
                    interestRepository.getLanguageEmptyData(context).showLoader = false
                    interestRepository.getLanguageEmptyData(context).showEmpty = (t?.data ?: listOf()).isEmpty()
                    t?.data?.let{list ->
                        interestRepository.languagesLiveData.value?.clear()
                        interestRepository.languagesLiveData.value?.addAll(list)
                        interestRepository.languagesLiveData.postValue(interestRepository.languagesLiveData.value)
                    }
                }

                override fun failure(error: APIError) {
                    interestRepository.getLanguageEmptyData(context).showLoader = false
                    interestRepository.getLanguageEmptyData(context).showEmpty = true
                }
            })
    }

    /**
     * Reads data.selected as the item's current state: true adds the item to its selection list
     * and false removes it. A null selected throws. Data of any other type changes nothing.
     */
    fun onRecyclerItemClicked(
        context: Context,
        position: Int,
        data: Any,
        viewType: Any
    ) {
        if (data is LanguageData) {
            if (data.selected!!) {
                addIfNotContains(interestRepository.languages, data)
            } else {
                removeIfContains(interestRepository.languages, data)
            }
        } else if (data is InterestsData) {
            if (data.selected!!) {
                addIfNotContains(interestRepository.interests, data)
            } else {
                removeIfContains(interestRepository.interests, data)
            }
        }
        checkAndEnableNextButton(data)
    }

    /**
     * The type of data only chooses which list decides the button. For example, deselecting the
     * last chosen language empties languages, which disables Next.
     */
    private fun checkAndEnableNextButton(data: Any) {
        if (data is LanguageData) {
            enableNextButton.set(interestRepository.languages.isNotEmpty())
        } else if (data is InterestsData) {
            enableNextButton.set(interestRepository.interests.isNotEmpty())
        }
    }

    /**
     * Runs on the disk I/O executor, so this method returns before the selections are cleared. It
     * relies on the LiveData value that init set to a non-null list.
     */
    private fun clearInterests() {
        val app = getApplication<Application>() as MyApplication
        app.appExecutors.diskIO().execute {
            interestRepository.interests.clear()
            for (item: InterestsData in interestRepository.interestsLiveData.value!!) {
                item.selected = false
            }
        }
    }

    private fun clearLanguages() {
        val app = getApplication<Application>() as MyApplication
        app.appExecutors.diskIO().execute {
            interestRepository.languages.clear()
            for (item: LanguageData in interestRepository.languagesLiveData.value!!) {
                item.selected = false
            }
        }
    }

    /**
     * navId names the current destination; any other ID does nothing. When isSkipped is true, that
     * screen's selections are cleared first.
     */
    fun onProceed(
        context: Activity,
        navId: Int,
        isSkipped: Boolean
    ) {
        when (navId) {
            R.id.interestsFragment -> {
                if (isSkipped) clearInterests()
                Navigation.findNavController(context, R.id.fragNavHost)
                    .navigate(R.id.action_interestsFragment_to_languagesFragment)
            }
            R.id.languagesFragment -> {
                if (isSkipped) clearLanguages()
                val intent =
                    Intent(context, HomeActivity::class.java)
                val user = User()
                user.apply {
                    // The user is built from the repository's current selection lists.
                    contentLanguages = interestRepository.languages
                    contentInterests = interestRepository.interests
                }
                val app = getApplication<Application>() as MyApplication
                // The insert is queued on the disk I/O executor, and HomeActivity starts without
                // waiting for it to finish.
                app.appExecutors.diskIO().execute {
                    interestRepository.dbHelper.userDao()
                        .insertUser(user)
                }
                context.startActivity(intent)
                // Finishing the task's activities keeps Back from returning to the selection
                // screens.
                context.finishAffinity()
            }
        }
    }
}
