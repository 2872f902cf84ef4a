/*
 * Handles one page of feed videos: appends them to the repository's forYouVideos, advances the
 * page, updates the empty-view flags, then queues each video's dash URL and starts preloading.
 * Items are appended whether or not isPagination is set; the flag only decides whether the first
 * item's pause flag is cleared. The context field is used to start the preloading service, while
 * context1 goes to the base resolver.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class SearchDataResolver(
    private val viewModel: HomeViewModel,
    private val isPagination: Boolean,
    private val context: Context,
    context1: Context,
    showLoading: Boolean,
    showError: Boolean
) : ResponseResolver<PojoVideos>(context1, showLoading, showError) {

    override fun success(t: PojoVideos?) {
        viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        if (t?.data != null) {
            // Only on a first page with at least one item does the top video get shouldPause set
            // to false.
            if (!isPagination && !t.data?.isEmpty()!!) {
                t.data!![0].shouldPause = false
            }
            viewModel.homeRepository.modelForYou.page += 1
            viewModel.homeRepository.forYouVideos.value?.addAll(t.data!!)
            // With a limit of 10, a page of 10 keeps isDone false; a page of 4 ends pagination.
            viewModel.homeRepository.modelForYou.emptyViewData.isDone =
                t.data!!.size < viewModel.homeRepository.modelForYou.limit
            // Reassigning the same list notifies observers of the appended items.
            viewModel.homeRepository.forYouVideos.value = viewModel.homeRepository.forYouVideos.value
            viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
                viewModel.homeRepository.forYouVideos.value == null || viewModel.homeRepository.forYouVideos.value!!.isEmpty()
            viewModel.videoList = t.data
            // Each video's dashcontentUrl is queued in preloadUrls before preloading starts. Videos
            // without a URL are skipped.
            viewModel.videoList?.forEach {
                Log.d("Preloading", "$it")
                it.dashcontentUrl?.let { url ->
                    viewModel.preloadUrls.add(url)
                }
            }
            viewModel.startPreLoadingService(context)
        }
    }

    override fun failure(error: APIError) {
        viewModel.homeRepository.modelForYou.emptyViewData.apiLoading = false
        // Clearing isDone allows another pagination attempt after the failed request.
        viewModel.homeRepository.modelForYou.emptyViewData.isDone = false
        viewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            viewModel.homeRepository.forYouVideos.value == null || viewModel.homeRepository.forYouVideos.value!!.isEmpty()
    }
}
