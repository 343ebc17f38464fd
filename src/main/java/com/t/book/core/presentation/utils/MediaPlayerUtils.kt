/*
 * Stops a MediaPlayer if it is playing, then resets it for reuse or releases it for good, logging
 * an IllegalStateException instead of throwing it.
 */
package com.t.book.core.presentation.utils

import android.media.MediaPlayer

import com.t.book.core.presentation.utils.analytics.Logger

fun MediaPlayer.resetMediaPlayer() {
    try {
        if (this.isPlaying) {
            this.stop()
        }
        this.reset()
    } catch (e: IllegalStateException) {
        Logger.e("MediaPlayerUtils", e.toString())
    }
}

fun MediaPlayer.releaseMediaPlayer() {
    try {
        if (this.isPlaying) {
            this.stop()
        }
        this.release()
    } catch (e: IllegalStateException) {
        Logger.e("MediaPlayerUtils", e.toString())
    }
}
