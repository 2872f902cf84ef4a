/*
 * Loads the following feed into homeViewModel.homeRepository.followingVideos, while reusing
 * modelForYou's page counter and emptyViewData flags for its paging state. A fresh load first
 * calls checkIfVideoPlayingFollowing, then clears followingVideos and marks the first item not to
 * pause; paginated loads only append. Each page is also appended to homeRepository.videoList and
 * republished, and its dash URLs are queued before preloading starts.
 */
package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context
import android.util.Log

import com.dk.core.data.apimodels.videos.PojoVideos
import com.dk.core.network.APIError
import com.dk.core.network.ResponseResolver

class FollowingDataResolver(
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
                // Called before the clear below, while followingVideos still holds the previous
                // list.
                homeViewModel.checkIfVideoPlayingFollowing()
                homeViewModel.homeRepository.followingVideos.value?.clear()
                if (isNotEmpty())
                    this[0].shouldPause = false
            }

            // modelForYou.page is also advanced by the for-you resolvers, so each following page
            // moves the same counter.
            homeViewModel.homeRepository.modelForYou.page =
                homeViewModel.homeRepository.modelForYou.page + 1
            homeViewModel.homeRepository.followingVideos.value?.addAll(this)
            // homeRepository.videoList is not cleared here, so it keeps every page across fresh
            // loads.
            homeViewModel.homeRepository.videoList.value?.addAll(this)
            homeViewModel.homeRepository.modelForYou.emptyViewData.isDone =
                this.size < homeViewModel.homeRepository.modelForYou.limit
            homeViewModel.homeRepository.followingVideos.apply {
                setValue(value)
            }
            homeViewModel.homeRepository.modelForYou.emptyViewData
                .showEmpty = homeViewModel.homeRepository.followingVideos.value.isNullOrEmpty()

            // This holds only the current page, while preloadUrls collects dash URLs from every
            // page.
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
        // showEmpty checks followingVideos, not forYouVideos, even though the other flags sit in
        // modelForYou.
        homeViewModel.homeRepository.modelForYou.emptyViewData.showEmpty =
            homeViewModel.homeRepository.followingVideos.value.isNullOrEmpty()
    }


}
