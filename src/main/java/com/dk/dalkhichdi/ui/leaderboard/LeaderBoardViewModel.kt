package com.dk.dalkhichdi.ui.leaderboard

import android.app.Application
import android.content.Context

import androidx.core.content.ContextCompat

import com.dk.core.MyApplication
import com.dk.core.data.ToolbarModel
import com.dk.core.repos.remote.OnActionDone
import com.dk.dalkhichdi.R
import com.dk.dalkhichdi.ui.home.viewmodels.HomeBaseViewModel

class LeaderBoardViewModel(application: Application) : HomeBaseViewModel(application), OnActionDone {

    /**
     * The repository must be set here, before anything reads the `leaderBoardRepository` getter, because that
     * getter casts whatever the base class holds.
     */
    init {
        repository = LeaderBoardRepository(application as MyApplication)
    }

    val leaderBoardRepository: LeaderBoardRepository
        get() = repository as LeaderBoardRepository

    /**
     * Only the back-arrow slot is filled; every other toolbar slot stays null.
     */
    fun getToolbarModel(context: Context): ToolbarModel? {
        return ToolbarModel().setValues(
            null, null, null,
            ContextCompat.getDrawable(context, R.drawable.ic_back_white), null
        )
    }
}
