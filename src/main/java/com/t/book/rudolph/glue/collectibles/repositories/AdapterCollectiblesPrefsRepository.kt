/*
 * Reads the current language and per-book, per-language scores from encrypted preferences and
 * resets collectibles there, delegating each call directly to EncryptedPrefsDataSource.
 */
package com.t.book.rudolph.glue.collectibles.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.Score
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.collectibles.domain.CollectiblesPrefsRepository
import javax.inject.Inject

class AdapterCollectiblesPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource,
) : CollectiblesPrefsRepository {
    override val language: Language
        get() = encryptedPrefsDataSource.getLanguage()

    /**
     * The !! turns a null score from preferences into a NullPointerException, so callers get
     * either a non-null Score or a throw.
     */
    override fun getCurrentScore(bookId: String, bookLanguageName: String): Score =
        encryptedPrefsDataSource.getCurrentScore(bookId, bookLanguageName)!!

    override fun resetCollectibles(bookId: String, bookLanguageName: String) =
        encryptedPrefsDataSource.resetCollectibles(bookId, bookLanguageName)
}
