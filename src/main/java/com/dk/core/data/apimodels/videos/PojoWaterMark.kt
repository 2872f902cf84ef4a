package com.dk.core.data.apimodels.videos

/**
 * Reply of videowatermark: the address of the water-marked copy of a video.
 */
class PojoWaterMark {
    var data: VideoWaterMark? = null
}
