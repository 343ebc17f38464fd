/*
 * Immutable record of one achievement: id, translated title and description, color, image and
 * level strings.
 */
package com.t.book.core.presentation.model.achievements

import com.t.book.core.presentation.model.tutorial.TranslatedText

data class Achievement(
    val id: Int,
    val title: TranslatedText,
    val description: TranslatedText,
    val color: String,
    val image: String,
    val levels: List<String>,
)
