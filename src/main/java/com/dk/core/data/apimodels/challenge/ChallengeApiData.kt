/*
 * Gson model of a challenge: its names, dates, hashtag, banners, participation flag, posted videos
 * as ChallengeData, and an error message field.
 */
package com.dk.core.data.apimodels.challenge

import com.google.gson.annotations.SerializedName

class ChallengeApiData {
    /**
     * Gson matches keys by exact spelling and casing, so these server keys must stay exactly as
     * written for the fields to fill.
     */
    @SerializedName("Challnage_End_Date")
    val challengeEndDate: String? = null

    @SerializedName("Challange_Start_Date")
    val challengeStartDate: String? = null

    @SerializedName("allow_user_participate")
    val allow_user_participate: Boolean? = false

    @SerializedName("Challange")
    val challenge: String? = null

    @SerializedName("Challange_Name")
    val challengeName: String? = null

    @SerializedName("Hashtag")
    val hashtag: String? = null

    @SerializedName("_id")
    val id: String? = null

    @SerializedName("Challange_Description")
    val challengeDescription: String? = null

    @SerializedName("Challange_Banner")
    val challengeBanner: String? = null

    @SerializedName("Challange_Splash_Banner")
    val challengeSplashBanner: String? = null

    @SerializedName("videos_posted")
    var videoArray: List<ChallengeData>? = null

    @SerializedName("errormsg")
    val errormsg: String? = null
}
