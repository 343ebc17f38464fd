/*
 * Provides the coloring pause feature's stored state by delegating each call to
 * EncryptedPrefsDataSource: reads of language and music state, an update of the music state,
 * per-book coloring scores and the current score for a book.
 */
package com.t.book.rudolph.glue.coloring.coloringpause.repositories

import com.t.book.core.model.model.ColoringScore
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.Score
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.coloring.coloringpause.domain.ColoringPausePrefsRepository
import javax.inject.Inject

class AdapterColoringPausePrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : ColoringPausePrefsRepository {

    override fun getLanguage(): Language {
        return encryptedPrefsDataSource.getLanguage()
    }

    override fun getMusicSoundState(): MusicSoundState {
        return encryptedPrefsDataSource.getMusicSoundState()
    }

    /**
     * Takes no argument, so the data source decides the new state, and its return value is handed
     * back unchanged.
     */
    override fun updateMusicSoundState(): MusicSoundState {
        return encryptedPrefsDataSource.updateMusicSoundState()
    }

    override fun getColoringScore(bookId: String, languageName: String): Map<Int, ColoringScore> {
        return encryptedPrefsDataSource.getColoringScore(bookId, languageName)
    }

    /**
     * A null result passes through unchanged, so callers must handle it.
     */
    override fun getCurrentScore(bookId: String, bookLanguageName: String): Score? {
        return encryptedPrefsDataSource.getCurrentScore(bookId, bookLanguageName)
    }
}
