/*
 * Wraps a video list response: the videos, a message, and the trending creators.
 */
package com.dk.core.data.apimodels.videos

import com.google.gson.annotations.SerializedName

class PojoVideos {
    var data: List<DataVideos>? = null
    var message: String? = null
    @SerializedName("trending_creators")
    var trendingCreators: List<PostedBy>? = null
}
