package com.dk.core.data.apimodels.videos

/**
 * Reply of videocontent/id: a single video.
 */
class PojoVideoData {
    var data: DataVideos? = null
}
