/*
 * Serves the account feature's prefs needs from the shared EncryptedPrefsDataSource: language is
 * read from it again on every access rather than cached, and deleteUser is passed straight
 * through.
 */
package com.t.book.rudolph.glue.account.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.account.domain.AccountPrefsRepository
import javax.inject.Inject

class AdapterAccountPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource,
) : AccountPrefsRepository {

    override val language: Language
        get() = encryptedPrefsDataSource.getLanguage()

    override fun deleteUser() {
        encryptedPrefsDataSource.deleteUser()
    }

}
