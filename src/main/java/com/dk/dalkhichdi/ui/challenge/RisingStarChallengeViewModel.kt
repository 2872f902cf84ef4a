/*
 * Backs the rising star challenge screen by giving the shared home view model a challenge
 * repository and a toolbar setup.
 */
package com.dk.dalkhichdi.ui.challenge

import android.app.Application
import android.content.Context
import androidx.core.content.ContextCompat
import com.dk.core.MyApplication
import com.dk.core.data.ToolbarModel
import com.dk.core.repos.remote.OnActionDone
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel

class RisingStarChallengeViewModel(application: Application) : HomeBaseViewModel(application),
    OnActionDone {

    init {
        // Replaces the base class repository, which is what lets getChallengeRepository cast it
        // back. The Application must be a MyApplication, or this cast throws.
        repository = RisingStarChallengeRepository(application as MyApplication)
    }

    fun getChallengeRepository(): RisingStarChallengeRepository {
        return repository as RisingStarChallengeRepository
    }

    /**
     * Only the fourth value is set: a white back icon loaded through the given context. The other
     * four are null.
     */
    fun getToolbarModel(context: Context): ToolbarModel {
        val toolbarModel =ToolbarModel()
            .setValues(
                null,
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.ic_back_white),
                null
            )
        return toolbarModel

    }

}
