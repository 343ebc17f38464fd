/*
 * Contract for reading the tutorial language and for setting and reading whether the book and
 * coloring tutorials were shown.
 */
package com.t.book.features.tutorial.domain

import com.t.book.core.model.model.Language

interface TutorialPrefsRepository {

    val language: Language
    fun setIsBookTutorialShown(isShown: Boolean)
    fun setIsColoringTutorialShown(isShown: Boolean)

    val isBookTutorialShown: Boolean
    val isColoringTutorialShown: Boolean
}
