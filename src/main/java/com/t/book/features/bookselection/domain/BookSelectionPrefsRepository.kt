/*
 * Declares read and write access to the notification-permission-shown flag, and a read of the
 * stored Language.
 */
package com.t.book.features.bookselection.domain

import com.t.book.core.model.model.Language

interface BookSelectionPrefsRepository {

    fun getIsNotificationPermissionShown(): Boolean

    fun setIsNotificationPermissionShown(isShown: Boolean)

    fun getLanguage(): Language
}
