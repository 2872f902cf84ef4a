/*
 * Declares listener hooks for the video duration, the start of playback at an optional position,
 * playback finishing, and buffering.
 */
package com.dk.dalkhichdi.plugins.exoplayer

import com.google.android.exoplayer2.Player

interface PlayerStateCallback {
    fun onVideoDurationRetrieved(duration: Long, player: Player?)
    fun onStartedPlaying(player: Player, position: Int?)
    fun onFinishedPlaying(player: Player?)
    fun onVideoBuffering(player: Player?)
}
