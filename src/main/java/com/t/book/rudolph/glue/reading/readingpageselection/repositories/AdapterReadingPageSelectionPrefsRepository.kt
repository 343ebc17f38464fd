/*
 * Forwards the page-selection feature's preference reads and writes one-to-one to the encrypted
 * preferences data source and keeps no state of its own, so every getter reads storage again on
 * each call. Two accessors change the value on the way: the review-version getter turns a stored
 * null into an empty string, and the score getter asserts that the result is not null.
 */
package com.t.book.rudolph.glue.reading.readingpageselection.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.Score
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.reading.readingpageselection.domain.ReadingPageSelectionPrefsRepository
import javax.inject.Inject

class AdapterReadingPageSelectionPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : ReadingPageSelectionPrefsRepository {
    override fun getIsAutoRead(): Boolean {
        return encryptedPrefsDataSource.getIsAutoRead()
    }

    override fun setIsAutoRead(value: Boolean) {
        encryptedPrefsDataSource.setIsAutoRead(value)
    }

    override fun getIsAudioReadEnabled(): Boolean {
        return encryptedPrefsDataSource.getIsAudioReadEnabled()
    }

    override fun setIsAudioReadEnabled(value: Boolean) {
        encryptedPrefsDataSource.setIsAudioReadEnabled(value)
    }

    override val language: Language
        get() = encryptedPrefsDataSource.getLanguage()

    override fun resetLastRunTime() {
        encryptedPrefsDataSource.resetLastRunTime()
    }

    override fun isBookPurchased(storyId: String): Boolean {
        return encryptedPrefsDataSource.isStoryPurchased(storyId)
    }

    /**
     * A stored null is returned as an empty string, so callers always receive a non-null String.
     */
    override var lastReviewProcessVersion: String
        get() = encryptedPrefsDataSource.getLastReviewProcessVersion().orEmpty()
        set(value) {
            encryptedPrefsDataSource.setLastReviewProcessVersion(value)
        }

    override var reviewProcessVersionCount: Int
        get() = encryptedPrefsDataSource.getReviewProcessVersionCount()
        set(value) {
            encryptedPrefsDataSource.setReviewProcessVersionCount(value)
        }

    override fun getCurrentScore(bookId: String, bookLanguageName: String): Score {
        // If the data source has no score for this book and language pair and returns null, the !!
        // operator throws a NullPointerException here instead of returning a Score.
        return encryptedPrefsDataSource.getCurrentScore(bookId, bookLanguageName)!!
    }
}
