/*
 * Exposes the selected language to the reading end screen.
 */
package com.t.book.features.reading.readingend.domain

import com.t.book.core.model.model.Language

interface ReadingEndPrefsRepository {
    val language: Language
}
