/*
 * Immutable value pairing an integer version with a Previews value.
 */
package com.t.book.core.presentation.model.info.language

data class LanguageInfo(
    val version: Int,
    val previews: Previews
)
