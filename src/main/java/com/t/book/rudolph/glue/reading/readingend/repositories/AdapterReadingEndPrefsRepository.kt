/*
 * Exposes the stored reading language to the reading-end feature. The getter calls
 * prefs.getLanguage() on every access rather than caching, so each read reflects whatever the data
 * source returns at that moment.
 */
package com.t.book.rudolph.glue.reading.readingend.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.reading.readingend.domain.ReadingEndPrefsRepository
import javax.inject.Inject

class AdapterReadingEndPrefsRepository @Inject constructor(
    private val prefs: EncryptedPrefsDataSource
) : ReadingEndPrefsRepository {

    override val language: Language
        get() = prefs.getLanguage()
}
