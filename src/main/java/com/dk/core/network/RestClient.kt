/*
 * Builds one Retrofit-backed API instance the first time get is called and caches it, using
 * lenient Gson and an OkHttp client with one-minute timeouts and body logging turned off.
 */
package com.dk.core.network

import com.dk.core.utils.BuildConfigHelper
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RestClient {

    private var api: API? = null
    private var retrofit: Retrofit? = null

    fun get(): API {

        // Only the first call builds the client and Retrofit; later calls return the cached api.
        if (retrofit == null) {
            // Lenient parsing accepts malformed JSON, such as unquoted names, instead of failing.
            val gson = GsonBuilder()
                .setLenient()
                .create()
            retrofit = Retrofit.Builder().baseUrl(BuildConfigHelper.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build()
            api = retrofit!!.create(API::class.java)
        }
        return api!!
    }

    private val okHttpClient: OkHttpClient
        get() {
            val interceptor = HttpLoggingInterceptor()
            interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
            // Keep the access token out of the request/response logs
            interceptor.redactHeader(WebConstants.PARAM_AUTHORIZATION)
            // callTimeout caps the whole call at one minute, so a slow connect followed by a slow
            // read cannot exceed it.
            return OkHttpClient.Builder().addInterceptor(interceptor)
                .callTimeout(1, TimeUnit.MINUTES)
                .readTimeout(1, TimeUnit.MINUTES)
                .connectTimeout(1, TimeUnit.MINUTES)
                .build()
        }
}
