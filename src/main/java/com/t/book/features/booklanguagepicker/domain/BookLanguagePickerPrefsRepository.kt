/*
 * Exposes the current Language and a per-book score setup step keyed by book id, page content and
 * language name.
 */
package com.t.book.features.booklanguagepicker.domain

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.audio.PageContent

interface BookLanguagePickerPrefsRepository {
    fun prepareScoreIfNeeded(
        bookId: String,
        pagesContent: List<PageContent>,
        bookLanguageName: String
    )
    fun getLanguage(): Language
}
