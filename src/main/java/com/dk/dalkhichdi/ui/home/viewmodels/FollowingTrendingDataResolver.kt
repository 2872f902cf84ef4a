/*
 * Fills homeRepository.trendingCreators from the trendingCreators field of a video response,
 * replacing the list on a fresh load and appending on pagination. It keeps emptyTrending's loader
 * and empty flags in step with the list.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class FollowingTrendingDataResolver(
    private val homeViewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    context1: Context,
    showLoading: Boolean,
    showError: Boolean?
) : ResponseResolver<PojoVideos>(context1, showLoading, showError) {


    override fun success(t: PojoVideos?) {
        homeViewModel.homeRepository.emptyTrending.showLoader = false
        t?.trendingCreators?.apply {
            if (!isPagination) {
                homeViewModel.homeRepository.trendingCreators.value?.clear()
            }

            homeViewModel.homeRepository.trendingCreators.value?.addAll(this)
            homeViewModel.homeRepository.trendingCreators.apply {
                // postValue hands the update to the main thread later, but showEmpty below already
                // sees the new items because addAll changed the list in place.
                postValue(value)
            }
            homeViewModel.homeRepository.emptyTrending
                .showEmpty = homeViewModel.homeRepository.trendingCreators.value.isNullOrEmpty()

        }

    }

    override fun failure(error: APIError) {
        homeViewModel.homeRepository.emptyTrending.showLoader = false
    }


}
