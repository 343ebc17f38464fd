/*
 * Value tying a story and language name to one Int id.
 */
package com.t.book.core.model.model.coloring

data class SavedBasePalette(val storyName: String, val languageName: String, val id: Int)
