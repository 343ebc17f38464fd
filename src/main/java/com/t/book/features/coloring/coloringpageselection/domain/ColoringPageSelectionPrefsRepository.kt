package com.t.book.features.coloring.coloringpageselection.domain

import com.t.book.core.model.model.ColoringScore
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState

interface ColoringPageSelectionPrefsRepository {
    val language: Language
    val musicSoundState: MusicSoundState

    var lastReviewProcessVersion: String?
    var reviewProcessVersionCount: Int

    fun isBookPurchased(bookId: String): Boolean

    /**
     * Returns a mutable map of scores keyed by Int, for one book in one language.
     */
    fun getColoringScore(bookId: String, bookLanguageName: String): MutableMap<Int, ColoringScore>
}
