/*
 * Value tying a story and language name to nullable Int colors.
 */
package com.t.book.core.model.model.coloring

data class SavedAdditionalPalette(val storyName: String, val languageName: String, val colors: List<Int?>)
