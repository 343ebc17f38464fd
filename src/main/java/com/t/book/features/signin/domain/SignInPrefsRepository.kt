package com.t.book.features.signin.domain

import com.t.book.core.model.model.Language

/**
 * Supplies the language of the sign-in texts.
 */
interface SignInPrefsRepository {
    val language: Language
}
