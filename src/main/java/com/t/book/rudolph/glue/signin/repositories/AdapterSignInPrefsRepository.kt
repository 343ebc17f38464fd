/*
 * language has a getter and no backing field, so each read calls
 * encryptedPrefsDataSource.getLanguage() again and returns its answer unchanged; nothing is cached
 * in this class.
 */
package com.t.book.rudolph.glue.signin.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.signin.domain.SignInPrefsRepository
import javax.inject.Inject

/**
 * Reads the sign-in screen's settings from the shared EncryptedPrefsDataSource.
 */
class AdapterSignInPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : SignInPrefsRepository {

    override val language: Language
        get() = encryptedPrefsDataSource.getLanguage()
}
