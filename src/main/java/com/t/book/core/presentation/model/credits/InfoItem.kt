/*
 * Immutable value holder for a titled entry with optional lists of names and description lines,
 * plus a font size.
 */
package com.t.book.core.presentation.model.credits

data class InfoItem(
    val fontSize: Int,
    val title: String,
    val names: List<String>?,
    val description: List<String>?

)
