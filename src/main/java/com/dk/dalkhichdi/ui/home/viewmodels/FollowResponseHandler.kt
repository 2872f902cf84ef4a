package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.videos.PostedBy

/**
 * The followed flag is flipped back only when success is false; on success it is left unchanged.
 */
var onFollowResponse = { it: Context, user: PostedBy, success: Boolean ->
    if (!success) {
        user.followed = !user.followed
    }
}
