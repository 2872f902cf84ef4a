package com.dk.core.data.apimodels.comments

/**
 * Reply of posting a comment: the stored comment with the video's new comment count.
 */
class PojoPostComment {
    var data: DataPostComments? = null
}
