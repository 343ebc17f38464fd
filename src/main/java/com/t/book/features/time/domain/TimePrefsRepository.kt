/*
 * Storage contract used by the time feature to read the language, read a book's score and reset
 * its time; book id and language name may be null.
 */
package com.t.book.features.time.domain

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.Score

interface TimePrefsRepository {
    fun getLanguage(): Language
    fun getCurrentScore(bookId: String?, bookLanguageName: String?): Score
    fun resetTime(bookId: String?, bookLanguageName: String?)
}
