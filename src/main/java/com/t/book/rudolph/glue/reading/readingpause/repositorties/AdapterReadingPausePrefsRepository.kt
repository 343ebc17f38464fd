/*
 * Each method forwards straight to encryptedPrefsDataSource with the same arguments and returns
 * its answer; the only added step is the non-null assertion on the score.
 */
package com.t.book.rudolph.glue.reading.readingpause.repositorties

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.Score
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.reading.readingpause.domain.ReadingPausePrefsRepository
import javax.inject.Inject

/**
 * Reads the pause screen's settings and score from the shared EncryptedPrefsDataSource.
 */
class AdapterReadingPausePrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : ReadingPausePrefsRepository {

    /**
     * The data source returns a nullable Score; !! throws NullPointerException when it is null, so
     * callers only ever get a Score.
     */
    override fun getCurrentScore(bookId: String, bookLanguageName: String): Score =
        encryptedPrefsDataSource.getCurrentScore(bookId, bookLanguageName)!!

    override fun getLanguage(): Language = encryptedPrefsDataSource.getLanguage()

    override fun getMusicSoundState(): MusicSoundState = encryptedPrefsDataSource.getMusicSoundState()

    override fun updateMusicSoundState(): MusicSoundState = encryptedPrefsDataSource.updateMusicSoundState()
}
