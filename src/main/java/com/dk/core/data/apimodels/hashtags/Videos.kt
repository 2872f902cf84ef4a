/*
 * Describes one video that used a hashtag and can convert itself into a DataVideos.
 */
package com.dk.core.data.apimodels.hashtags

import com.dk.core.data.apimodels.videos.DataVideos

class Videos {
    var _id: String? = null

    var hashTag: String? = null

    var video_id: String? = null

    var video_cover: String? = null

    var video_url: String? = null

    fun getPostedByForVideo(): DataVideos {
        // Only video_id and video_url are copied, and every other DataVideos field keeps its
        // default.
        return DataVideos().apply {
            content_id = video_id
            contentUrl = video_url
        }
    }

}
