/*
 * Builds the query parameters for one page of challenge entries, using the user that
 * UserRepository holds.
 */
package com.dk.dalkhichdi.ui.challenge

import com.dk.core.MyApplication
import com.dk.core.network.QueryMapBuilder
import com.dk.dalkhichdi.UserRepository

class RisingStarChallengeRepository(application: MyApplication) : UserRepository(application) {


    /**
     * The user_id value is null when no user is loaded yet. With the limit fixed at 10000, one
     * page usually holds every entry.
     */
    fun getChallengeQueryMap(page: Int, challengeId: String): HashMap<String, Any> {

        return QueryMapBuilder.Builder()
            .add("user_id", getUserLive().value?.userId)
            .add("limit", 10000)
            .add("current_page", page)
            .add("challange_id", challengeId)
            .build().map
    }


}
