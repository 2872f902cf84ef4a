/*
 * Maps one leaderboard entry from a Gson-parsed response: its points and id, the user it belongs
 * to, the challenge it belongs to and a raw content object. Every property has a private setter,
 * so values arrive through Gson's reflection and callers only read them. Free-form JSON
 * (content_id and the user's three video lists) goes through @JsonAdapter deserializers. These
 * turn the Gson element back into text and parse it with org.json, yielding a JSONObject or
 * JSONArray instead of a typed model.
 */
package com.dk.core.data.apimodels.leaderboard

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Type

class LeaderBoardApiData {

    @SerializedName("content_id")
    @JsonAdapter(OrgJsonObjectDeserializer::class)
    var contentObj: JSONObject? = null
        private set



    @SerializedName("user_id")
    var userObj: UserModel? = null
        private set

    @SerializedName("point")
    var point: Int? = null
        private set

    @SerializedName("_id")
    var id: String? = null
        private set


    /**
     * The key keeps the server's spelling; changing the string would silently leave this field
     * null.
     */
    @SerializedName("challange_id")
    var challengeObj: ChallengeModel? = null
        private set


    /**
     * Nested object under challange_id; absent keys simply stay null since every property is
     * nullable.
     */
    class ChallengeModel {

        @SerializedName("_id")
        var id: String? = null
            private set

        @SerializedName("Challange_Banner")
        var Challange_Banner: String? = null
            private set

        @SerializedName("Challange_Splash_Banner")
        var Challange_Splash_Banner: String? = null
            private set

        @SerializedName("total_videos_posted")
        var total_videos_posted: Int? = null
            private set

        @SerializedName("Challange")
        var Challange: String? = null
            private set

        @SerializedName("Challange_Description")
        var Challange_Description: String? = null
            private set

        @SerializedName("Hashtag")
        var Hashtag: String? = null
            private set

        @SerializedName("Sound")
        var Sound: String? = null
            private set


        @SerializedName("Challange_Start_Date")
        var Challange_Start_Date: String? = null
            private set


        @SerializedName("Challange_Name")
        var Challange_Name: String? = null
            private set


        /**
         * This key must match the server's spelling exactly for Gson to fill the field.
         */
        @SerializedName("Challnage_End_Date")
        var Challnage_End_Date: String? = null
            private set
    }

    /**
     * Nested object under user_id; inside it both user_id and _id are mapped, to user_id and id
     * respectively.
     */
    class UserModel{

        @SerializedName("user_id")
        var user_id: String? = null
            private set

        @SerializedName("following_count")
        var following_count: Int? = null
            private set

        @SerializedName("followers_count")
        var followers_count: Int? = null
            private set

        @SerializedName("email")
        var email: String? = null
            private set

        @SerializedName("yellow_badge")
        var yellow_badge: String? = null
            private set

        @SerializedName("username")
        var username: String? = null
            private set

        @SerializedName("_id")
        var id: String? = null
            private set


        /**
         * Kept as a raw JSONArray, so the shape of each element is not fixed by this model.
         */
        @SerializedName("videos_posted")
        @JsonAdapter(OrgJsonArrayDeserializer::class)
        var videos_posted: JSONArray? = null
            private set

        @SerializedName("videos_liked")
        @JsonAdapter(OrgJsonArrayDeserializer::class)
        var videos_liked: JSONArray? = null
            private set


        @SerializedName("videos_private")
        @JsonAdapter(OrgJsonArrayDeserializer::class)
        var videos_private: JSONArray? = null
            private set

        @SerializedName("total_likes")
        var total_likes: Int? = null
            private set


        @SerializedName("password")
        var password: String? = null
            private set

        @SerializedName("profile_picture")
        var profile_picture: String? = null
            private set



        @SerializedName("name")
        var name: String? = null
            private set

        @SerializedName("role")
        var role: String? = null
            private set

        @SerializedName("phone")
        var phone: String? = null
            private set

        @SerializedName("account_type")
        var account_type: String? = null
            private set

    }
}

/**
 * JsonElement.toString emits compact JSON text, which JSONObject then parses, costing one
 * serialize and one parse per field.
 */
internal class OrgJsonObjectDeserializer : JsonDeserializer<JSONObject> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JSONObject =
        JSONObject(json.toString())
}

/**
 * Same round trip for arrays; any non-array value makes the JSONArray constructor throw.
 */
private class OrgJsonArrayDeserializer : JsonDeserializer<JSONArray> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JSONArray =
        JSONArray(json.toString())
}
