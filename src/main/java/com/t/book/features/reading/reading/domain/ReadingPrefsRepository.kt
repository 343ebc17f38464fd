/*
 * Declares the settings and saved progress the reading screen reads and writes: audio and music
 * settings, purchase, paywall and tutorial flags, and per-book records of clicked words,
 * collectibles, listened words and time. Per-book calls take the book language name with the id.
 */
package com.t.book.features.reading.reading.domain

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState

interface ReadingPrefsRepository {
    fun getIsAudioReadEnabled(): Boolean

    val musicSoundState: MusicSoundState

    fun isBookPurchased(bookProductId: String): Boolean

    val language: Language

    fun isReadingPaywallShown(): Boolean

    fun setIsReadingPaywallShown(isShown: Boolean)

    fun isTutorialShown(): Boolean

    fun getIsAutoRead(): Boolean

    fun saveClickedWord(bookId: String?, itemText: String, bookLanguageName: String)

    /**
     * Returns a nullable Boolean, so callers must treat null apart from false.
     */
    fun isCollectiblesAlreadySaved(bookId: String?, tag: String, bookLanguageName: String): Boolean?

    fun saveSelectedCollectibles(bookId: String?, tag: String, bookLanguageName: String)

    fun saveListenedWordsCount(bookId: String?, page: Int, dialogIndex: Int, listenedWordsCount: Int, bookLanguageName: String)

    /**
     * Unlike the other per-book writes, bookId must not be null here.
     */
    fun addScoreTime(bookId: String, timeInMillis: Long, page: Int, bookLanguageName: String)

}
