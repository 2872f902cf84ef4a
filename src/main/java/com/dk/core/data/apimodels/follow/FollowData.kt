/*
 * Holds two nullable lists of PostedBy entries, one for followings and one for followers.
 */
package com.dk.core.data.apimodels.follow

import com.dk.core.data.apimodels.videos.PostedBy

class FollowData {
    var followings: List<PostedBy>? = null

    var followers: List<PostedBy>? = null
}
