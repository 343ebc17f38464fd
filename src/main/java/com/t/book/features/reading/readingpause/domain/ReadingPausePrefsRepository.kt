package com.t.book.features.reading.readingpause.domain

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.Score

/**
 * A score lookup needs both bookId and the book's language name. updateMusicSoundState takes no
 * target state because it switches the stored state itself.
 */
interface ReadingPausePrefsRepository {

    /**
     * Get current score
     *
     * @param bookId current book id
     * @param bookLanguageName language name of current book
     * */
    fun getCurrentScore(bookId: String, bookLanguageName: String): Score

    /**
     * Return current language
     * */
    fun getLanguage(): Language

    /**
     * Get current music sound state
     * */
    fun getMusicSoundState(): MusicSoundState

    /**
     * Switch music sound state
     * */
    fun updateMusicSoundState(): MusicSoundState
}
