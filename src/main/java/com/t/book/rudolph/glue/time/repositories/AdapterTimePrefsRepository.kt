/*
 * Connects the time feature's preference interface to EncryptedPrefsDataSource, adapting its
 * nullable parameters to the non-null values the data source takes.
 */
package com.t.book.rudolph.glue.time.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.Score
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.time.domain.TimePrefsRepository
import javax.inject.Inject

class AdapterTimePrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : TimePrefsRepository {

    /**
     * Callers must pass a non-null book id and language name; with a null, !! throws
     * NullPointerException before the reset runs.
     */
    override fun resetTime(bookId: String?, bookLanguageName: String?) =
        encryptedPrefsDataSource.resetTime(
            bookId = bookId!!,
            bookLanguageName = bookLanguageName!!
        )

    override fun getLanguage(): Language = encryptedPrefsDataSource.getLanguage()

    /**
     * Both arguments and the returned Score must be non-null; if any is null, !! throws
     * NullPointerException.
     */
    override fun getCurrentScore(bookId: String?, bookLanguageName: String?): Score =
        encryptedPrefsDataSource.getCurrentScore(
            bookId = bookId!!,
            bookLanguageName = bookLanguageName!!
        )!!

}
