package com.dk.recorder.plugins.videomerger

/**
 * Progress of a video trim: started, finished with the trimmed file's uri, failed or cancelled.
 */
interface OnTrimVideoListener {
    fun onTrimStarted()

    fun getResult(uri: String)

    fun onError(message: String)

    fun cancelAction()
}
