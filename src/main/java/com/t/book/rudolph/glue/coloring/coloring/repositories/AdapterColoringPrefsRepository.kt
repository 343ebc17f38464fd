/*
 * Serves the coloring feature's settings and progress reads and writes from
 * EncryptedPrefsDataSource. Every method passes its arguments straight to the data source and
 * returns its result unchanged, with no caching or checks of its own. Storage format, defaults and
 * validation are therefore left to the data source.
 */
package com.t.book.rudolph.glue.coloring.coloring.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.coloring.SavedAdditionalPalette
import com.t.book.core.model.model.coloring.SavedBasePalette
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.coloring.coloring.domain.ColoringPrefsRepository
import javax.inject.Inject

class AdapterColoringPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : ColoringPrefsRepository {

    override fun isColoringTutorialShown(): Boolean {
        return encryptedPrefsDataSource.isColoringTutorialShown()
    }

    override fun getLanguage(): Language {
        return encryptedPrefsDataSource.getLanguage()
    }

    override fun getMusicSoundState(): MusicSoundState {
        return encryptedPrefsDataSource.getMusicSoundState()
    }

    /**
     * Both keys may be null and are forwarded as they are; whatever the data source returns for
     * them, including null, reaches the caller unchanged.
     */
    override fun getBasePalette(bookId: String?, languageName: String?): SavedBasePalette? {
        return encryptedPrefsDataSource.getBasePalette(bookId, languageName)
    }

    override fun getAdditionalPalette(bookId: String?, languageName: String?): SavedAdditionalPalette? {
        return encryptedPrefsDataSource.getAdditionalPalette(bookId, languageName)
    }

    override fun setAdditionalPalette(savedBasePalette: SavedAdditionalPalette) {
        return encryptedPrefsDataSource.setAdditionalPalette(savedBasePalette)
    }

    /**
     * Progress is keyed by book id, language name and page, which must be non-null here, unlike in
     * the palette lookups; the progress amount reaches the data source unchanged.
     */
    override fun addColoringScoreProgress(
        bookId: String,
        languageName: String,
        progress: Int,
        page: Int
    ) {
        encryptedPrefsDataSource.addColoringScoreProgress(
            bookId,
            languageName,
            progress,
            page
        )
    }

    /**
     * Uses the same book, language and page keys as addColoringScoreTime, passed to the data
     * source in the same order.
     */
    override fun resetColoringScoreTime(bookId: String, languageName: String, page: Int) {
        encryptedPrefsDataSource.resetColoringScoreTime(
            bookId,
            languageName,
            page
        )
    }

    override fun addColoringScoreTime(bookId: String, languageName: String, timeInMillis: Long, page: Int) {
        encryptedPrefsDataSource.addColoringScoreTime(
            bookId,
            languageName,
            timeInMillis,
            page
        )
    }

}
