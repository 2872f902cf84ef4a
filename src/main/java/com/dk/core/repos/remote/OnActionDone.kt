/*
 * Declares the callbacks a request reports back through. The completion variants carry the
 * context, message, request id and url, and one adds a content string. The rest cover progress,
 * error, cancel and pause updates keyed by the same request id, plus an activity-result hook.
 */
package com.dk.core.repos.remote

import android.content.Context
import android.content.Intent

interface OnActionDone {
        fun onComplete(context: Context, message: String, requestId: Int, url: String)
        fun onCompleteForDuet(context: Context, message: String, requestId: Int, url: String)
    fun onCompletewithContent(
        context: Context,
        message: String,
        requestId: Int,
        url: String,
        content: String
    )

        fun onProgress(progress: Int, message: String, requestId: Int)
        fun onError(message: String, requestId: Int)
        fun onCancel(message: String, requestId: Int)
        fun onPaused(message: String, requestId: Int)
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent)
}
