/*
 * Keeps paging and filter state for a follow-list request and turns it into query parameters,
 * while clearWhenNew resets that state before a fetch.
 */
package com.dk.core.data.apimodels.follow

import com.dk.core.network.QueryMapBuilder
import com.dk.core.utils.customviews.emptyview.EmptyViewData
import com.google.gson.annotations.SerializedName

import java.util.HashMap

class ModelFollow {
    var current_page= 1
    var limit= 20
    var userId:String? = null
    /**
     * Gson reads and writes this field under the JSON name tab_clicked.
     */
    @SerializedName("tab_clicked")
    var tabClicked:String? = null

    var emptyViewData = EmptyViewData()

    /**
     * The map is built from the current limit and page, so update current_page before calling
     * this.
     */
    fun getQueryMapForGet(): HashMap<String, Any>{
        return QueryMapBuilder.Builder()
            .add("limit", limit)
            .add("current_page", current_page)
            .add("user_id", userId)
            .add("tab_clicked", tabClicked)
            .build()
            .map
    }

    // Restarts paging for a fresh load and shows the loader again
    fun clearWhenNew(isPagination: Boolean) {
        // A pagination call keeps the current page, so 3 stays 3; any other call resets it to 1.
        if (!isPagination)
            current_page = 1

        emptyViewData.isDone = true
        emptyViewData.showLoader = true
    }
}
