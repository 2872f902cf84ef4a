/*
 * Adds a page of videos to the For You state in homeRepository and hands their DASH URLs to the
 * preloading service. A non-paginated response still appends rather than replacing forYouVideos,
 * and homeRepository.videoList is left untouched. A null response or null data clears apiLoading
 * but leaves page, the list and preloading unchanged.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

/**
 * baseContext goes to ResponseResolver, while context is kept for startPreLoadingService.
 */
class UserIdByVideosPrivateResolver(
    private val viewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    baseContext: Context,
    showLoading: Boolean,
    showError: Boolean,
) : ResponseResolver<PojoVideos>(baseContext, showLoading, showError) {

    /**
     * On success only apiLoading is cleared; failure clears apiLoading and showLoader.
     */
    override fun success(t: PojoVideos?) {
        viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        if (t?.data != null) {

            // Index 0 is unpaused only on a non-empty first page.
            if (!isPagination && t.data!!.isNotEmpty()) {
                t.data!![0].shouldPause = false
            }
            viewModel.homeRepository.modelForYou.page += 1
            viewModel.homeRepository.forYouVideos.value?.addAll(t.data!!)
            // A page smaller than limit, e.g. 3 of 10, marks the feed done; a full page keeps it
            // open.
            viewModel.homeRepository.modelForYou.emptyViewData.isDone = t.data!!.size < viewModel.homeRepository.modelForYou.limit
            // The self-assignment runs the value setter after the in-place addAll, which the
            // addAll alone does not.
            viewModel.homeRepository.forYouVideos.value = viewModel.homeRepository.forYouVideos.value
            viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
                viewModel.homeRepository.forYouVideos.value.isNullOrEmpty() || false

            // Only this page goes into viewModel.videoList; earlier pages survive in forYouVideos.
            viewModel.videoList = t.data
            viewModel.videoList?.forEach { video ->
                Log.d("Preloading", video.toString())
                video.dashcontentUrl?.let {
                    // URLs are appended to preloadUrls, keeping those queued by earlier responses.
                    viewModel.preloadUrls.add(it)
                }
            }

            // Starts only after this page's URLs are queued.
            viewModel.startPreLoadingService(context)
        }
    }

    override fun failure(error: APIError) {
        viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        // isDone is cleared on failure, and showEmpty stays false when earlier items exist.
        viewModel.homeRepository.modelForYou.emptyViewData.isDone = false
        viewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            viewModel.homeRepository.forYouVideos.value.isNullOrEmpty()

    }
}
