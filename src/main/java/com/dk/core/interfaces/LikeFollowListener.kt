/*
 * Callbacks reporting like, follow and comment-count changes by id, plus share listener
 * registration hooks.
 */
package com.dk.core.interfaces

interface LikeFollowListener {

    fun onVideoLiked(videoId: String, isLike: Boolean)

    fun onUserFollowed(userId: String, isFollowed: Boolean)

    fun onCommentCountUpdated(videoId: String, commentCount: Int)

    fun registerShareListener()

    fun unregisterShareListener()
}
