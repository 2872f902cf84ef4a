/*
 * Observable model of a hashtag and its usage count, which Gson maps from snake_case JSON names.
 */
package com.dk.core.data.apimodels.hashtags

import androidx.databinding.BaseObservable

import com.google.gson.annotations.SerializedName

class DataHashTag : BaseObservable() {

    @SerializedName("hash_tag")
    var hashTag: String? = null

    @SerializedName("no_of_times_used")
    var noOfTimesUsed: Int? = null

    /**
     * Prefixes a hash, so "dance" gives "#dance" and a null hashTag gives "#null".
     */
    override fun toString(): String {
        return "#$hashTag"
    }
}
