/*
 * Keeps the paging state for video and notification lists and turns it into query maps. Callers
 * first reset or set the page with clearWhenNew or clearWhenNewSearch, which also set the loader
 * flags on the shared emptyViewData. They then read getAllVideosData or notificationsData, which
 * send limit and current_page, plus user_id for videos.
 */
package com.dk.core.data.apimodels.user

import com.dk.core.network.QueryMapBuilder
import com.dk.core.utils.customviews.emptyview.EmptyViewData

import java.util.HashMap

class ModelVideos {
    var emptyViewData = EmptyViewData()
    var limit = 10
    var audioLimit = 10
    var userId: String? = null
    var page = 1

    fun getAllVideosData(): HashMap<String, Any?> {
        val map = QueryMapBuilder.Builder().add("user_id", userId).add("limit", limit).add("current_page", page).build().map
        return map
    }

    // Get Notifications Data
    val notificationsData: HashMap<String, Any?>
        get() = QueryMapBuilder.Builder().add("limit", limit).add("current_page", page).build().map


    /*
    Called When getting videos... not paginated
     */
    fun clearWhenNew(isPagination: Boolean) {
        if (!isPagination) {
            page = 1
        }
        emptyViewData.isDone = true
        // The loader shows only for a fresh load, not when another page is being appended.
        emptyViewData.showLoader = !isPagination
    }

    fun clearWhenNewSearch(isPagination: Boolean, position: Int, checkPageState: Boolean) {
        if (checkPageState) {
            // Integer division floors the result: position 25 gives 25 / 10 + 1 = 3, so the page
            // holding that item is fetched again.
            page = position / 10 + 1 // 10 videos per page
        } else if (!isPagination) page = 1
        emptyViewData.isDone = true
        emptyViewData.showLoader = !isPagination
    }

    fun getVideoContentId(content_id: String): HashMap<String, Any?> {
        return QueryMapBuilder.Builder().add("content_id", content_id).build().map
    }
}
