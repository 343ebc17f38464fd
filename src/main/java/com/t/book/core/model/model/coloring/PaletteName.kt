package com.t.book.core.model.model.coloring

/**
 * A palette's name in each supported language.
 */
data class PaletteName(
    val uk: String,
    val en: String,
    val pl: String,
)
