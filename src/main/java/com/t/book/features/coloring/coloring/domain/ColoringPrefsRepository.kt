/*
 * Storage contract that the coloring feature reads sound state, tutorial flag, language and
 * palettes from. It also writes per-page score progress and time to it, keyed by book id, language
 * name and page.
 */
package com.t.book.features.coloring.coloring.domain

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.coloring.SavedAdditionalPalette
import com.t.book.core.model.model.coloring.SavedBasePalette

interface ColoringPrefsRepository {

    fun getMusicSoundState(): MusicSoundState
    fun isColoringTutorialShown(): Boolean

    /**
     * This lookup and getBasePalette accept a null book id and language and may return null, so
     * callers must handle a missing palette.
     */
    fun getAdditionalPalette(bookId: String?, languageName: String?): SavedAdditionalPalette?

    fun setAdditionalPalette(savedBasePalette: SavedAdditionalPalette)

    fun getBasePalette(bookId: String?, languageName: String?): SavedBasePalette?

    fun getLanguage(): Language?

    fun resetColoringScoreTime(bookId: String, languageName: String, page: Int)

    fun addColoringScoreProgress(bookId: String, languageName: String, progress: Int, page: Int)

    fun addColoringScoreTime(bookId: String, languageName: String, timeInMillis: Long, page: Int)
}
