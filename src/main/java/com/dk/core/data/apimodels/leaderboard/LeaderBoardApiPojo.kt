/*
 * Holds a leaderboard response envelope, keeping both user lists as raw Gson JsonArrays beside a
 * message and a video total.
 */
package com.dk.core.data.apimodels.leaderboard

import com.google.gson.JsonArray

class LeaderBoardApiPojo {
    var userDetails: JsonArray? = null
    var message: String? = null
    var totalVideosPosted: Int? = null
    var currentUserData: JsonArray? = null
}
