package com.dk.core.data.apimodels.audio

/**
 * Reply of the sound listing, genre and search endpoints.
 */
class PojoAudio {
    var data: List<AudioData>? = null
}
