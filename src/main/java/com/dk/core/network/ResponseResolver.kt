/*
 * Adapts Retrofit callbacks into the two abstract hooks success and failure, optionally showing a
 * loading overlay when constructed and error dialogs when a call fails. Each response first saves
 * any authorization header value to preferences, then hides the loader, then sends 2xx bodies to
 * success and everything else through fireError. Transport failures arrive in onFailure and become
 * an APIError with status 900 and a message chosen by exception type. When showError is set and
 * the context is still reachable, fireError shows a re-login dialog for 401, a retry/cancel dialog
 * when a DoubleBtnDialog callback was given, or a plain alert, and then calls failure. The
 * companion also has Gson helpers that turn untyped parsed values into typed objects or lists.
 */
package com.dk.core.network

import android.content.Context
import android.content.Intent
import android.util.Log

import com.dk.core.R
import com.dk.core.database.DatabaseHelper
import com.dk.core.database.PrefsManager
import com.dk.core.utils.customviews.DoubleBtnDialog
import com.dk.core.utils.customviews.SingleBtnDialog
import com.dk.core.utils.customviews.loader.LoaderView
import com.dk.core.utils.customviews.loader.LoadingBox
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken

import java.lang.ref.WeakReference
import java.lang.reflect.Type
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ResponseResolver<T> : Callback<T> {

    abstract fun success(response: T?)
    abstract fun failure(apiError: APIError)

    /**
     * showError is only set by the constructors that also store both activity and weakActivity, so
     * fireError's non-null assertion on weakActivity holds whenever it is reached.
     */
    private var showError: Boolean = false
    private var showLoading: Boolean = false
    private var weakActivity: WeakReference<Context>? = null
    private var activity: Context? = null
    private var onActionPerformed: DoubleBtnDialog.OnActionPerformed? = null
    
    companion object {
        /**
         * Status given to transport failures in onFailure; it lies outside the HTTP range, so
         * failure handlers can tell these apart from server replies.
         */
        private const val value900 = 900
        const val value401 = 401

        /**
         * Null or any code outside 200..299 gives false; for example 204 gives true and 304 gives
         * false.
         */
        fun getSuccessStatus(code: Int?): Boolean {
            return code in 200..299
        }

        private const val REMOTE_SERVER_FAILED_MESSAGE =
            "Application server could not respond. Please try later."
        private const val PARSING_ERROR = "Parsing error"
        const val NO_INTERNET_MESSAGE = "No internet connection. Please try again later."
        const val UNEXPECTED_ERROR_OCCURRED = "Something went wrong. Please try again later"

        /**
         * Round-trips an already parsed, untyped value such as a map through a Gson tree into
         * className; asJsonObject throws IllegalStateException if the value does not serialise to
         * a JSON object.
         */
        fun <T> getPojoFromMap(linkedTree: Any, className: Class<T>): T {
            val gson = Gson()
            val json: JsonElement = gson.toJsonTree(linkedTree)
            return gson.fromJson(json.asJsonObject, className)
        }

        /**
         * Serialises the list to a JSON array and parses it back with a parameterised List
         * TypeToken, so each element becomes an instance of type; any exception while parsing is
         * swallowed and null is returned.
         */
        fun <T> getListFromMap(linkedTree: List<Any>, type: Class<T>): List<T>? {
            var json: JsonElement
            var array: JsonArray?
            var gson: Gson? = null

            gson = Gson()
            json = gson.toJsonTree(linkedTree)
            array = json.asJsonArray

            var gsonBuilder = GsonBuilder()
            var mGson: Gson? = null
            var json3: JsonElement? = null
            var _type: Type? = null
            var objectsOptedIn: MutableList<T>? = null

            try {
                mGson = gsonBuilder.create()
                json3 = array
                _type = TypeToken.getParameterized(MutableList::class.java, type).type

                @Suppress("UNCHECKED_CAST")
                objectsOptedIn = mGson!!.fromJson(json3, _type) as MutableList<T>

                return objectsOptedIn
            } catch (e: Exception) {
            }
            return null
        }
    }

    constructor() {

    }

    constructor(_activity: Context) {
        this.weakActivity = WeakReference(_activity)
    }

    /**
     * showLoading is recorded but no loader is shown here, and showError stays false, so errors
     * reach failure without any dialog.
     */
    constructor(context: Context, showLoading: Boolean) {

        this.weakActivity = WeakReference(context)
        this.activity = context
        this.showLoading = showLoading
        this.onActionPerformed = null

    }

    constructor(context: Context, showLoading: Boolean, showError: Boolean?) {

        this.activity = context

        this.weakActivity = WeakReference(context)
        this.showLoading = showLoading

        this.showError = showError!!
        this.onActionPerformed = null

        if (showLoading) {
            LoadingBox.showOn(context, LoaderView.LoaderType.DEFAULT, null)
        }

    }

    constructor(
        context: Context,
        showLoading: Boolean,
        showError: Boolean?,
        loader: Int,
        background: Int?
    ) {
        this.activity = context

        this.weakActivity = WeakReference(context)
        this.showLoading = showLoading

        this.showError = showError!!
        this.onActionPerformed = null

        if (showLoading) {
            LoadingBox.showOn(context, LoaderView.LoaderType.LOTTIE, loaderResource = loader, background)
        }
    }

    /**
     * With onActionPerformed given, non-401 errors other than 400 get a retry/cancel dialog; 400
     * still gets the single-button alert.
     */
    constructor(
        context: Context,
        showLoading: Boolean,
        showError: Boolean?,
        onActionPerformed: DoubleBtnDialog.OnActionPerformed
    ) {

        this.activity = context

        this.weakActivity = WeakReference(context)
        this.showLoading = showLoading

        this.showError = showError!!
        this.onActionPerformed = onActionPerformed

        if (showLoading) {
            LoadingBox.showOn(context, LoaderView.LoaderType.DEFAULT, null)
        }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // The authorization header, when present, is saved under pref_access_token, using the
        // strong context first; with no context nothing is saved.
        response.headers().get(WebConstants.PARAM_AUTHORIZATION)?.let {
            (activity ?: weakActivity?.get())?.let { context -> PrefsManager.with(context).save("pref_access_token", it) }
        }

        LoadingBox.hide()

        if (response.isSuccessful) {
            @Suppress("UNCHECKED_CAST")
            success(response.body() as T)
        } else {
            fireError(ErrorUtils.parseError(response))
        }
    }

    override fun onFailure(call: Call<T>, throwable: Throwable) {
        LoadingBox.hide()

        // Any throwable becomes status 900; for example an UnknownHostException gives
        // APIError(900, the no-internet text).
        fireError(APIError(value900, resolveNetworkError(throwable)))
    }

    private fun fireError(apiError: APIError) {
        if (showError) {
            // Dialogs need a live context, so if the weak reference has been cleared the dialog
            // step is skipped and failure still runs.
            if (weakActivity!!.get() != null) {
                if (checkAuthorizationError(apiError) == null) throw NullPointerException()
            }
        }
        failure(apiError)
    }

    private fun checkAuthorizationError(apiError: APIError): Boolean? {
        // A non-cancelable alert shows the bad-token text; confirming it clears stored user data
        // and broadcasts message_logged_out, and the method returns before any other dialog.
        if (apiError.statusCode == 401) {
            SingleBtnDialog.with(this.weakActivity!!.get())
                .setCancelableOnTouchOutside(false)
                .setHeading(this.weakActivity?.get()?.getString(R.string.alert))
                .setCancelable(false).setMessage(activity!!.getString(R.string.bad_token_content))
                .setCallback(object : SingleBtnDialog.OnActionPerformed {
                    override fun positive() {
                        DatabaseHelper.removeUserData(activity, null)
                        activity?.sendBroadcast(Intent("message_logged_out"))
                    }
                }).show()
            return true
        }

        if (showError) {
            if (this.onActionPerformed != null && apiError.statusCode != 400) {
                DoubleBtnDialog.with(weakActivity!!.get())
                    .setMessage(apiError.message)
                    .setOptionPositive(weakActivity!!.get()!!.getString(R.string.retry))
                    .setHeading(weakActivity!!.get()!!.getString(R.string.error)).setCancelable(false)
                    .setOptionNegative(weakActivity!!.get()!!.getString(R.string.cancel))
                    .setCallback(onActionPerformed!!).show()
            } else {
                SingleBtnDialog.with(this.weakActivity!!.get()).setHeading(
                    weakActivity!!.get()!!.getString(R.string.alert)
                ).setMessage(apiError.message).show()
            }
        }
        return false
    }

    /**
     * Remote Server Failed and No Internet Connection
     */
    private fun resolveNetworkError(throwable: Throwable): String? {
        Log.e("resolveNetworkError =", throwable.toString() + "")
        // UnknownHostException and ConnectException both give the no-internet text,
        // SocketTimeoutException the server-not-responding text, JsonSyntaxException the parsing
        // text, and anything else the generic text.
        return if (throwable is UnknownHostException) {
            "No internet connection. Please try again later."
        } else if (throwable is SocketTimeoutException) {
            "Application server could not respond. Please try later."
        } else if (throwable is ConnectException) {
            "No internet connection. Please try again later."
        } else if (throwable is JsonSyntaxException) {
            "Parsing error"
        } else {
            "Something went wrong. Please try again later"
        }
    }


}
