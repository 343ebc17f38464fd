/*
 * Reads and writes the stored settings the page selection screen uses: language, music and sound
 * state, a last review process version and its count, purchase status per book, and coloring
 * scores per book and language.
 */
package com.t.book.features.coloring.coloringpageselection.domain

import com.t.book.core.model.model.ColoringScore
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState

interface ColoringPageSelectionPrefsRepository {
    fun getLanguage(): Language
    fun getMusicSoundState(): MusicSoundState

    fun getLastReviewProcessVersion(): String?
    fun setLastReviewProcessVersion(lastReviewProcessVersion: String)
    fun getReviewProcessVersionCount(): Int
    fun setReviewProcessVersionCount(reviewProcessVersionCount: Int)

    fun isBookPurchased(bookId: String): Boolean

    /**
     * Returns a map of scores keyed by Int, for one book in one language.
     */
    fun getColoringScore(bookId: String, languageName: String): Map<Int, ColoringScore>
}
