package com.dk.core.data.apimodels.comments

/**
 * One page of comments of a video.
 */
class PojoComments {
    var data: List<DataComments>? = null
}
