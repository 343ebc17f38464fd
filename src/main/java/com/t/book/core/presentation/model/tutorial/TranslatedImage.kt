package com.t.book.core.presentation.model.tutorial

/**
 * Translated image of the tutorial.
 *
 * @property uk Ukrainian image resource.
 * @property en English image resource.
 * @property pl Polish image resource.
 */
data class TranslatedImage(
    val uk: String,
    val en: String,
    val pl: String,
)
