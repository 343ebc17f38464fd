/*
 * Gives the book selection feature the notification-permission flag and the saved language. Each
 * value is read or written directly through EncryptedPrefsDataSource, and this class caches
 * nothing.
 */
package com.t.book.rudolph.glue.bookselection.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.bookselection.domain.BookSelectionPrefsRepository
import javax.inject.Inject

class AdapterBookSelectionPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource,
) : BookSelectionPrefsRepository {

    override fun getIsNotificationPermissionShown(): Boolean =
        encryptedPrefsDataSource.getIsNotificationPermissionShown()

    /**
     * The flag is written straight through with no check of its previous value.
     */
    override fun setIsNotificationPermissionShown(isShown: Boolean) {
        encryptedPrefsDataSource.setIsNotificationPermissionShown(isShown)
    }

    /**
     * Only a getter exists here, so the feature can read the language but not change it.
     */
    override fun getLanguage(): Language = encryptedPrefsDataSource.getLanguage()

}
