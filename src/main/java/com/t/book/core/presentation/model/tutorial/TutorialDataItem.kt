package com.t.book.core.presentation.model.tutorial

/**
 * Tutorial data to present.
 *
 * @property title Tutorial title.
 * @property description Tutorial's steps descriptions.
 * @property image Tutorial image resource.
 * @property hidable True if user can hide the tutorial, otherwise false.
 */
data class TutorialDataItem(
    val id: Int,
    val title: TranslatedText?,
    val description: TranslatedText,
    val image: String?,
    val translatedImage: TranslatedImage?,
    val hidable: Boolean,
)
