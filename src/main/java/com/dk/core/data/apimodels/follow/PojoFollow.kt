package com.dk.core.data.apimodels.follow

/**
 * Reply of auth/user/friends: one page of followers or followings.
 */
class PojoFollow {
    var userDetails: FollowData? = null
}
