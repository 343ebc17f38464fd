/*
 * Backs the progress feature's preferences repository with EncryptedPrefsDataSource, passing each
 * read and reset straight through without caching.
 */
package com.t.book.rudolph.glue.progress.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.progress.domain.ProgressPrefsRepository
import javax.inject.Inject

class AdapterProgressPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : ProgressPrefsRepository {

    /**
     * A getter, so each access reads the stored language again and sees any change made elsewhere.
     */
    override val language: Language
        get() = encryptedPrefsDataSource.getLanguage()

    override fun resetProgress(bookId: String, bookLanguageName: String) {
        encryptedPrefsDataSource.resetProgress(bookId, bookLanguageName)
    }
}
