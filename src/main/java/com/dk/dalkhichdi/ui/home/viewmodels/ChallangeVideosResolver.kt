/*
 * Handles responses for a video request by merging each page into the shared for-you state in
 * homeViewModel.homeRepository. On success it appends the page to forYouVideos, advances the page
 * counter, recomputes isDone and showEmpty, replaces homeViewModel.videoList with the page, and
 * queues its dash URLs before starting preloading. On failure it only resets the loading and empty
 * flags. It never clears forYouVideos, even on a non-paginated load.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class ChallangeVideosResolver(
    private val homeViewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    context1: Context,
    showLoading: Boolean,
    showError: Boolean?
) : ResponseResolver<PojoVideos>(context1, showLoading, showError) {


    /**
     * When t or its data is null, only apiLoading is cleared here, and page and isDone keep their
     * old values.
     */
    override fun success(t: PojoVideos?) {
        homeViewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        t?.data?.apply {
            if (!isPagination) {
                if (isNotEmpty()) {
                    this[0].shouldPause = false
                }
            }

            homeViewModel.homeRepository.modelForYou.page = homeViewModel.homeRepository.modelForYou.page + 1
            homeViewModel.homeRepository.forYouVideos.value?.addAll(this)
            // A page shorter than limit ends the list: with limit 10, a page of 7 sets isDone
            // true, while a full page of 10 leaves it false.
            homeViewModel.homeRepository.modelForYou.emptyViewData.isDone =
                this.size < homeViewModel.homeRepository.modelForYou.limit
            homeViewModel.homeRepository.forYouVideos.apply {
                // Assigns the same, already extended list back so observers learn of the in-place
                // addAll.
                setValue(value)
            }
            homeViewModel.homeRepository.modelForYou.emptyViewData
                .showEmpty = homeViewModel.homeRepository.forYouVideos.value.isNullOrEmpty()

            homeViewModel.videoList = t.data
            t.data?.forEach {
                Log.d("Preloading", it.toString())

                it.dashcontentUrl?.let {
                    homeViewModel.preloadUrls.add(
                        it
                    )
                }
            }
            homeViewModel.startPreLoadingService(context)
        }

    }

    override fun failure(error: APIError) {
        homeViewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        homeViewModel.homeRepository.modelForYou.emptyViewData.isDone = false
        homeViewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        homeViewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            homeViewModel.homeRepository.forYouVideos.value.isNullOrEmpty()
    }


}
