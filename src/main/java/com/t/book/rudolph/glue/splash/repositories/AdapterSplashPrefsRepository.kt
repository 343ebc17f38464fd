/*
 * Gives the splash feature the language kept in EncryptedPrefsDataSource.
 */
package com.t.book.rudolph.glue.splash.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.splash.domain.repositories.SplashPrefsRepository
import javax.inject.Inject

class AdapterSplashPrefsRepository @Inject constructor(private val prefsRepository: EncryptedPrefsDataSource) :
    SplashPrefsRepository {

    /**
     * Computed on every read, so a changed language shows up without a new instance.
     */
    override val language: Language
        get() = prefsRepository.getLanguage()
}
