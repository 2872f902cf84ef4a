/*
 * Helpers for building Retrofit request parts: a plain-text body from a string and a MIME type for
 * a file.
 */
package com.dk.core.network

import android.webkit.MimeTypeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.net.URLConnection

object RetrofitUtils {

    fun getRequestBodyFromString(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    /**
     * MIME type from the file's extension; null when it is unknown.
     */
    fun getMimeType(file: File): String? {
        // Lowercased first, since the extension table is looked up by exact lowercase key.
        val extension = file.extension.lowercase()
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
            ?: URLConnection.guessContentTypeFromName(file.name)
    }
}
