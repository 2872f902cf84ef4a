package com.dk.dalkhichdi.ui.home.viewmodels

import android.content.Context

import com.dk.core.data.apimodels.videos.PostedBy

/**
 * The followed flag is flipped only when isAdding is false; when adding, it is left unchanged.
 */
var onFollowResponse = { it: Context, user: PostedBy, isAdding: Boolean ->
    if (!isAdding) {
        user.followed = !user.followed
    }
}
