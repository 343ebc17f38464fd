/*
 * Declares the stored preferences the coloring pause screen reads, namely language, coloring
 * scores, current score and music and sound state, plus one update.
 */
package com.t.book.features.coloring.coloringpause.domain

import com.t.book.core.model.model.ColoringScore
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.Score

interface ColoringPausePrefsRepository {
    fun getLanguage(): Language

    fun getColoringScore(
        bookId: String,
        languageName: String
    ): Map<Int, ColoringScore>

    /**
     * Nullable, so callers must handle a book and language pair that has no current score.
     */
    fun getCurrentScore(bookId: String, bookLanguageName: String): Score?

    fun getMusicSoundState(): MusicSoundState

    fun updateMusicSoundState(): MusicSoundState
}
