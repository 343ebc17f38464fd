/*
 * Gives the pick-mode feature the user's language by reading it from encrypted preferences.
 */
package com.t.book.rudolph.glue.pickmode.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.pickmode.domain.PickModePrefsRepository
import javax.inject.Inject

class AdapterPickModePrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : PickModePrefsRepository {
    /**
     * Read on every access, so a language saved elsewhere shows up on the next read.
     */
    override val language: Language
        get() = encryptedPrefsDataSource.getLanguage()
}
