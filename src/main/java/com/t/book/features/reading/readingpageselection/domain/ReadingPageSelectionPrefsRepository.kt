/*
 * Declares the stored settings the page-selection screen reads and writes: language, per-book
 * purchase state and score, the auto-read and audio-read flags, and review-process version
 * tracking.
 */
package com.t.book.features.reading.readingpageselection.domain

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.Score

interface ReadingPageSelectionPrefsRepository {

    val language: Language
    fun isBookPurchased(bookId: String): Boolean
    fun getIsAutoRead(): Boolean
    fun setIsAutoRead(value: Boolean)
    fun getIsAudioReadEnabled(): Boolean
    fun setIsAudioReadEnabled(value: Boolean)
    var lastReviewProcessVersion: String
    var reviewProcessVersionCount: Int
    fun resetLastRunTime()
    /**
     * The score is looked up by both book id and language name.
     */
    fun getCurrentScore(bookId: String, bookLanguageName: String): Score
}
