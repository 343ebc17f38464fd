/*
 * Bundles a language with its icon and flag values.
 */
package com.t.book.core.presentation.localization

import com.t.book.core.model.model.Language

data class LanguageItem(
    val language: Language,
    val languageIcon: Int,
    val flagIcon: Int
)
