package com.dk.core.data.apimodels.hashtags

/**
 * Reply of hashtags/keyword: the hashtag suggestions for a typed word.
 */
class PojoHashtag {
    var data: List<DataHashTag>? = null
}
