package com.t.book.features.main.domain.repositories

import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState

interface MainPrefsRepository {
    val language: Language
    val musicSoundState: MusicSoundState
    val dayPeriod: DayPeriod

    fun getIsAutoRead(): Boolean

    fun getIsAudioReadEnabled(): Boolean

    /**
     * Moves the stored state on to the next one and returns it.
     */
    fun updateMusicSoundState(): MusicSoundState

    fun isUserExist(): Boolean
}
