package com.dk.dalkhichdi.utils

import org.json.JSONArray
import org.json.JSONObject

object AppHelper {

    /**
     * App languages for the language list dialog; "id" is what LNG_SETTING stores.
     */
    val langArray: JSONArray
        get() = JSONArray()
            .put(JSONObject().put("id", "1").put("name", "English"))
            .put(JSONObject().put("id", "2").put("name", "Tamil"))
}
