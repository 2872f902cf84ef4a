/*
 * Builds the query map for both leaderboard calls: getQueryMap(1, 3, id) yields limit 3,
 * current_page 1 and challange_id set to id.
 */
package com.dk.dalkhichdi.ui.leaderboard

import com.dk.core.MyApplication
import com.dk.core.network.QueryMapBuilder
import com.dk.dalkhichdi.UserRepository

class LeaderBoardRepository(application: MyApplication) : UserRepository(application) {
    fun getQueryMap(page:Int, limit: Int,challengeId:String): HashMap<String, Any> {
        val builder = QueryMapBuilder.Builder().add("limit", limit)
            .add("current_page", page)

        builder.add("challange_id",challengeId)
        return builder.build().map
    }
}
