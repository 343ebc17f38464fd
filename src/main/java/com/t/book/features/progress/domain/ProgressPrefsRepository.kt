/*
 * Exposes the current language and resets progress for one book and language-name pair.
 */
package com.t.book.features.progress.domain

import com.t.book.core.model.model.Language

interface ProgressPrefsRepository {

    val language: Language

    fun resetProgress(bookId: String, bookLanguageName: String)

}
