/*
 * Declares how the reading-end screen gets its details text for a language and book id.
 */
package com.t.book.features.reading.readingend.domain.localization

import com.t.book.core.model.model.Language

interface ReadingEndLocalization {
    fun getDetailsText(language: Language, bookId: String): String
}
