/*
 * Turns a failed Retrofit response into an APIError, preferring statusCode and message from a JSON
 * error body and falling back to the HTTP code and message.
 */
package com.dk.core.network

import org.json.JSONObject

import retrofit2.Response

object ErrorUtils {

    private var value900 = 900

    fun parseError(response: Response<*>): APIError {
        var error: APIError
        try {
            error = if (response.errorBody() != null) {
                val body = response.errorBody()!!
                // string() consumes the body, so each response can be parsed only once.
                val jObj = JSONObject(body.string())
                val statusCode = jObj.getInt("statusCode")
                val message = jObj.getString("message")
                APIError(statusCode, message)
            } else {
                APIError(response.code(), response.message())
            }
        } catch (e: Exception) {
            // A non-JSON body or missing keys lands here; code 0 becomes 900, and an empty message
            // becomes the generic text.
            error = APIError(
                if (response.code() != 0) response.code() else value900,
                if (response.message().isNotEmpty()) response.message() else "Something went wrong. Please try again later"
            )
        }
        return error
    }
}
