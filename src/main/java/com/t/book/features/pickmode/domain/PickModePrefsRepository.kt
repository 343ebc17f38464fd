/*
 * Exposes the stored app language, which the view model reads once at start.
 */
package com.t.book.features.pickmode.domain

import com.t.book.core.model.model.Language

interface PickModePrefsRepository {
    val language: Language
}
