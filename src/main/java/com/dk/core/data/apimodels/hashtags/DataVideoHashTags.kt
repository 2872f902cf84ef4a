/*
 * Plain nullable model of a hashtag record with its usage count, timestamps and the videos that
 * used it.
 */
package com.dk.core.data.apimodels.hashtags

class DataVideoHashTags {

    var _id: String? = null

    var no_of_times_used: Int? = null

    var hash_tag: String? = null

    var used_in_video_contents: List<Videos>? = null

    var updated_at: String? = null

    var created_at: String? = null

    var __v: Int? = null

}
