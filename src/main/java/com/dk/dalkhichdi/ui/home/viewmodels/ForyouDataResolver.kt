/*
 * Turns a for-you feed response into the state homeViewModel.homeRepository exposes to the feed. A
 * fresh load calls checkIfVideoPlaying, clears forYouVideos and marks the first video not to
 * pause. Every page then advances modelForYou.page, is appended to forYouVideos and
 * homeRepository.videoList, is republished, and has its dash URLs queued for preloading. After a
 * fresh load that returned a response, navigateToFirst is invoked. Failure only resets the loading
 * flags.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class ForyouDataResolver(
    private val homeViewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    context1: Context,
    showLoading: Boolean,
    showError: Boolean?
) : ResponseResolver<PojoVideos>(context1, showLoading, showError) {


    override fun success(t: PojoVideos?) {
        homeViewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        homeViewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        t?.data?.apply {
            if (!isPagination) {
                // Runs while forYouVideos still holds the previous feed, before it is cleared.
                homeViewModel.checkIfVideoPlaying()
                homeViewModel.homeRepository.forYouVideos.value?.clear()
                if (isNotEmpty())
                    this[0].shouldPause = false
            }

            homeViewModel.homeRepository.modelForYou.page =
                homeViewModel.homeRepository.modelForYou.page + 1
            homeViewModel.homeRepository.forYouVideos.value?.addAll(this)
            homeViewModel.homeRepository.videoList.value?.addAll(this)
            // Example: limit 10 and a page of 10 leaves isDone false; a page of 4 sets it true.
            homeViewModel.homeRepository.modelForYou.emptyViewData.isDone =
                this.size < homeViewModel.homeRepository.modelForYou.limit
            homeViewModel.homeRepository.forYouVideos.apply {
                setValue(value)
            }
            homeViewModel.homeRepository.modelForYou.emptyViewData
                .showEmpty = homeViewModel.homeRepository.forYouVideos.value.isNullOrEmpty()

            // Replaced by the latest page on every call, including paginated ones.
            homeViewModel.videoList = t.data
            t.data?.forEach {
                Log.d("Preloading", it.toString())

                it.dashcontentUrl?.let {
                    homeViewModel.preloadUrls.add(
                        it
                    )
                }
            }
            // Started once per response, after preloadUrls holds this page's URLs.
            homeViewModel.startPreLoadingService(context)
        }
        // Runs after the list has been reassigned, so observers already hold the new page.
        if (t != null && !isPagination) homeViewModel.navigateToFirst?.invoke()

    }

    /**
     * After an error the flags say not loading and not done, and showEmpty is true only if no
     * earlier page was loaded.
     */
    override fun failure(error: APIError) {
        homeViewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        homeViewModel.homeRepository.modelForYou.emptyViewData.isDone = false
        homeViewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        homeViewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            homeViewModel.homeRepository.forYouVideos.value.isNullOrEmpty()
    }


}
