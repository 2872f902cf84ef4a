package com.dk.core.data.apimodels.audio_selection

/**
 * Reply of audio/videocontent: the audio and the videos made with it.
 */
class AudioApiPojo {
    var data: AudioApiData? = null
}
