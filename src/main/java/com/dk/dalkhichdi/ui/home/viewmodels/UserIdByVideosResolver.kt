/*
 * Feeds a page of videos into homeRepository's For You list and preloads their DASH URLs. Every
 * response with non-null data is appended, including the first page, so forYouVideos is never
 * cleared and checkIfVideoPlaying is never called here. Each such response advances
 * modelForYou.page by one and recomputes isDone and showEmpty; failure resets all four
 * emptyViewData flags.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class UserIdByVideosResolver(
    private val viewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    baseContext: Context,
    showLoading: Boolean,
    showError: Boolean,
) : ResponseResolver<PojoVideos>(baseContext, showLoading, showError) {

    /**
     * Success resets apiLoading but not showLoader; failure clears both.
     */
    override fun success(t: PojoVideos?) {
        viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        if (t?.data != null) {

            // The first video of a non-empty first page is unpaused; nothing else is flagged.
            if (!isPagination && t.data!!.isNotEmpty()) {
                t.data!![0].shouldPause = false
            }
            // The page advances even for an empty data list, since only null data skips it.
            viewModel.homeRepository.modelForYou.page += 1
            viewModel.homeRepository.forYouVideos.value?.addAll(t.data!!)
            // For limit 10, 10 returned items keep isDone false and 6 set it true.
            viewModel.homeRepository.modelForYou.emptyViewData.isDone = t.data!!.size < viewModel.homeRepository.modelForYou.limit
            // Assigning the same list back runs the value setter, which the in-place addAll
            // bypasses.
            viewModel.homeRepository.forYouVideos.value = viewModel.homeRepository.forYouVideos.value
            viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
                viewModel.homeRepository.forYouVideos.value.isNullOrEmpty() || false

            // viewModel.videoList gets this page only.
            viewModel.videoList = t.data
            viewModel.videoList?.forEach { video ->
                Log.d("Preloading", video.toString())
                video.dashcontentUrl?.let {
                    // URLs accumulate in preloadUrls across responses and are never replaced.
                    viewModel.preloadUrls.add(it)
                }
            }

            viewModel.startPreLoadingService(context)
        }
    }

    override fun failure(error: APIError) {
        viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        // isDone false keeps a failed feed from being marked complete; showEmpty is true only when
        // forYouVideos is null or empty.
        viewModel.homeRepository.modelForYou.emptyViewData.isDone = false
        viewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            viewModel.homeRepository.forYouVideos.value.isNullOrEmpty()

    }
}
