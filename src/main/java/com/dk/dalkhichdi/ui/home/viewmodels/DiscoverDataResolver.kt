/*
 * Merges a page of discover videos into the same for-you state that ForyouDataResolver uses:
 * forYouVideos, modelForYou's page counter and its emptyViewData flags. Success appends without
 * clearing, even on a non-paginated load, then republishes the list, sets homeViewModel.videoList
 * to the page and starts preloading. Failure only settles the loading flags and showEmpty.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class DiscoverDataResolver(
    private val homeViewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    context1: Context,
    showLoading: Boolean,
    showError: Boolean?
) : ResponseResolver<PojoVideos>(context1, showLoading, showError) {


    override fun success(t: PojoVideos?) {
        homeViewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        t?.data?.apply {
            // On a fresh load only the first item is marked not to pause; later items, and all
            // items on paginated loads, keep the shouldPause they arrived with.
            if (!isPagination) {
                if (isNotEmpty()) {
                    this[0].shouldPause = false
                }
            }

            homeViewModel.homeRepository.modelForYou.page =
                homeViewModel.homeRepository.modelForYou.page + 1
            homeViewModel.homeRepository.forYouVideos.value?.addAll(this)
            // True once a page comes back smaller than limit, for example 3 items with limit 10.
            homeViewModel.homeRepository.modelForYou.emptyViewData.isDone =
                this.size < homeViewModel.homeRepository.modelForYou.limit
            homeViewModel.homeRepository.forYouVideos.apply {
                setValue(value)
            }
            homeViewModel.homeRepository.modelForYou.emptyViewData
                .showEmpty = homeViewModel.homeRepository.forYouVideos.value.isNullOrEmpty()

            homeViewModel.videoList = t.data
            t.data?.forEach {
                Log.d("Preloading", it.toString())

                // Items without a dash URL are not queued for preloading. Nothing here clears
                // preloadUrls, so it grows across pages.
                it.dashcontentUrl?.let {
                    homeViewModel.preloadUrls.add(it)
                }
            }
            homeViewModel.startPreLoadingService(context)
        }

    }

    override fun failure(error: APIError) {
        homeViewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        // An error leaves isDone false and hides the loader; showEmpty is true only if nothing was
        // loaded before.
        homeViewModel.homeRepository.modelForYou.emptyViewData.isDone = false
        homeViewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        homeViewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            homeViewModel.homeRepository.forYouVideos.value.isNullOrEmpty()
    }


}
