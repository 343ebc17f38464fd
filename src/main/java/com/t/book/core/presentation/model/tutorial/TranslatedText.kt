package com.t.book.core.presentation.model.tutorial

/**
 * Translated text of the tutorial.
 *
 * @property uk Ukrainian text.
 * @property en English text.
 * @property pl Polish text.
 */
data class TranslatedText(
    val uk: String,
    val en: String,
    val pl: String,
)
