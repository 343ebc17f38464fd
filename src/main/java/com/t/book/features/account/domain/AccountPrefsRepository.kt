package com.t.book.features.account.domain

import com.t.book.core.model.model.Language

/**
 * Stored settings the account screen reads, and removal of the stored user on sign-out.
 */
interface AccountPrefsRepository {
    val language: Language

    fun deleteUser()
}
