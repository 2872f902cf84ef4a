/*
 * Keeps one process-wide list of LikeFollowListener objects and passes like, follow and
 * comment-count changes to each of them in the order they were registered. Adding a listener that
 * is already in the list (by equals) does nothing, so each listener gets an event once.
 */
package com.dk.core.repos

import com.dk.core.interfaces.LikeFollowListener

object SharedListeners {
    private val listenerList: MutableList<LikeFollowListener> = ArrayList()

    fun addListener(listener: LikeFollowListener) {
        if (!listenerList.contains(listener))
            listenerList.add(listener)
    }

    fun removeListener(listener: LikeFollowListener) {
        if (listenerList.contains(listener))
            listenerList.remove(listener)
    }

    fun updateLikeData(contentId: String, liked: Boolean) {
        listenerList.forEach {
            it?.onVideoLiked(contentId, liked)
        }
    }

    fun updatefollow(userId: String, follow: Boolean) {
        listenerList.forEach {
            it?.onUserFollowed(userId, follow)
        }
    }

    fun updateCommentCount(contentId: String, count: Int) {
        listenerList.forEach {
            it?.onCommentCountUpdated(contentId, count)
        }
    }

    /**
     * Returns the backing list itself, so changes made through it also change who gets notified.
     */
    fun getListeners() = listenerList

}
