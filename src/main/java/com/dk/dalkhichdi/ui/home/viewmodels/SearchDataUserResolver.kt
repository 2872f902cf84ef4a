/*
 * Handles one page of user videos, storing them in the same forYouVideos list and paging state as
 * the feed resolver, so the two share one list. A successful page is appended, the page counter
 * advances, isDone and showEmpty are updated, and each dash URL is queued before the preloading
 * service starts. The context field starts the service; context1 goes to the base resolver.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class SearchDataUserResolver(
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
            // On a first, non-empty page only, the top video gets shouldPause set to false.
            if (!isPagination && !t.data?.isEmpty()!!) {
                t.data!![0].shouldPause = false
            }
            viewModel.homeRepository.modelForYou.page += 1
            viewModel.homeRepository.forYouVideos.value?.addAll(t.data!!)
            // For example, a limit of 10 with 10 items returned keeps isDone false, while 3 items
            // marks the last page.
            viewModel.homeRepository.modelForYou.emptyViewData.isDone =
                t.data!!.size < viewModel.homeRepository.modelForYou.limit
            // Reassigning the same list makes observers see the appended items.
            viewModel.homeRepository.forYouVideos.value = viewModel.homeRepository.forYouVideos.value
            viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
                viewModel.homeRepository.forYouVideos.value == null || viewModel.homeRepository.forYouVideos.value!!.isEmpty()
            viewModel.videoList = t.data
            // Videos without a dashcontentUrl are skipped when queuing URLs for preloading.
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
        // Clearing isDone lets a later pagination call retry this page.
        viewModel.homeRepository.modelForYou.emptyViewData.isDone = false
        viewModel.homeRepository.modelForYou.emptyViewData.showLoader = false
        viewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            viewModel.homeRepository.forYouVideos.value == null || viewModel.homeRepository.forYouVideos.value!!.isEmpty()
    }
}
