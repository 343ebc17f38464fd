/*
 * Models three audio modes and converts each one to a short app-properties token.
 */
package com.t.book.core.model.model

enum class MusicSoundState(val stringName: String) {
    MUSIC_SOUND("MUSIC_SOUND"),
    SOUND("SOUND"),
    OFF("OFF"),
}

/**
 * The exhaustive when stops compilation if a new state is added without a token.
 */
fun MusicSoundState.toAppPropertiesName(): String {
    return when (this) {
        MusicSoundState.MUSIC_SOUND -> "all"
        MusicSoundState.SOUND -> "fx"
        MusicSoundState.OFF -> "off"
    }
}
