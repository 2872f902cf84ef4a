/*
 * Merges a For You feed response into the shared homeRepository state and queues the videos' DASH
 * URLs for preloading. success does nothing at all while followingObservable is true. Otherwise a
 * first-page load clears forYouVideos and marks the first new video shouldPause, and a paginated
 * load appends. Any non-null data advances modelForYou.page, updates the emptyViewData flags and
 * starts the preloading service; failure only resets those flags.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class ForyouDataPauseResolver(
    private val viewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    baseContext: Context,
    showLoading: Boolean,
    showError: Boolean,
) : ResponseResolver<PojoVideos>(baseContext, showLoading, showError) {

    override fun success(t: PojoVideos?) {
        if (!viewModel.followingObservable.get()) {
            viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
            viewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
            if (t?.data != null) {

                if (!isPagination) {
                    viewModel.checkIfVideoPlaying()
                    viewModel.homeRepository.forYouVideos.value?.clear()
                    // Only index 0 is flagged shouldPause = true, and an empty page flags nothing.
                    if (t.data!!.isNotEmpty())
                        t.data!![0].shouldPause = true
                }
                // The page advances even when data is empty, because only a null data skips this
                // block.
                viewModel.homeRepository.modelForYou.page += 1
                viewModel.homeRepository.forYouVideos.value?.addAll(t.data!!)
                viewModel.homeRepository.videoList.value?.addAll(t.data!!)
                // With limit 10, a page of 7 sets isDone true and a page of 10 leaves it false.
                viewModel.homeRepository.modelForYou.emptyViewData.isDone = t.data!!.size < viewModel.homeRepository.modelForYou.limit
                // clear and addAll edit the list in place; assigning it back runs the value
                // setter, which those edits bypass.
                viewModel.homeRepository.forYouVideos.value = viewModel.homeRepository.forYouVideos.value
                viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
                    viewModel.homeRepository.forYouVideos.value.isNullOrEmpty() || false
                // viewModel.videoList holds only this page, while forYouVideos and
                // homeRepository.videoList keep every page.
                viewModel.videoList = t.data
                viewModel.videoList?.forEach { video ->
                    Log.d("Preloading", video.toString())
                    video.dashcontentUrl?.let {
                        // preloadUrls is appended to across calls and never cleared here, so URLs
                        // from earlier pages stay queued.
                        viewModel.preloadUrls.add(it)
                    }
                }

                viewModel.startPreLoadingService(context)
            }
        }
    }

    override fun failure(error: APIError) {
        viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        // isDone is forced false, so a failed request never marks the feed complete; showEmpty
        // stays false while earlier pages remain.
        viewModel.homeRepository.modelForYou.emptyViewData.isDone = false
        viewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            viewModel.homeRepository.forYouVideos.value.isNullOrEmpty()

    }
}
