/*
 * Merges a For You feed response into the shared homeRepository state and queues its DASH URLs for
 * preloading, with no followingObservable check. A first-page load calls checkIfVideoPlaying,
 * clears forYouVideos and leaves the first new video unpaused; a paginated load appends. Any
 * non-null data advances modelForYou.page and refreshes the emptyViewData flags before the
 * preloading service starts; failure only resets those flags.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class ForyouDataRefreshResolver(
    private val viewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    baseContext: Context,
    showLoading: Boolean,
    showError: Boolean,
) : ResponseResolver<PojoVideos>(baseContext, showLoading, showError) {

    override fun success(t: PojoVideos?) {
        viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        viewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        if (t?.data != null) {

            if (!isPagination) {
                viewModel.checkIfVideoPlaying()
                viewModel.homeRepository.forYouVideos.value?.clear()
                if (t.data!!.isNotEmpty())
                    // Only index 0 is set, to shouldPause = false; an empty first page leaves the
                    // list empty and showEmpty true.
                    t.data!![0].shouldPause = false
            }
            viewModel.homeRepository.modelForYou.page += 1
            viewModel.homeRepository.forYouVideos.value?.addAll(t.data!!)
            viewModel.homeRepository.videoList.value?.addAll(t.data!!)

            // With limit 10, a page of 10 keeps isDone false while a page of 7 sets it true.
            viewModel.homeRepository.modelForYou.emptyViewData.isDone = t.data!!.size < viewModel.homeRepository.modelForYou.limit
            // Reassigning the list runs the value setter, which the in-place clear and addAll
            // bypass.
            viewModel.homeRepository.forYouVideos.value = viewModel.homeRepository.forYouVideos.value
            viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
                viewModel.homeRepository.forYouVideos.value.isNullOrEmpty() || false
            viewModel.videoList = t.data
            viewModel.videoList?.forEach { video ->
                Log.d("Preloading", video.toString())
                video.dashcontentUrl?.let {
                    viewModel.preloadUrls.add(it)
                }
            }

            // Runs after the loop, so every URL from this page is already in preloadUrls.
            viewModel.startPreLoadingService(context)
        }
    }

    override fun failure(error: APIError) {
        viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        viewModel.homeRepository.modelForYou.emptyViewData.isDone = false
        viewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            viewModel.homeRepository.forYouVideos.value.isNullOrEmpty()

    }
}
