/*
 * Provides the coloring page selection feature's stored settings by passing each call straight to
 * EncryptedPrefsDataSource, with no caching, defaults or conversion of its own. The reads cover
 * language, per-book coloring scores, purchase status and music state. The review-process version
 * and count come as getter and setter pairs, so the feature reads and writes them through the same
 * store.
 */
package com.t.book.rudolph.glue.coloring.coloringpageselection.repositories

import com.t.book.core.model.model.ColoringScore
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.coloring.coloringpageselection.domain.ColoringPageSelectionPrefsRepository
import javax.inject.Inject

class AdapterColoringPageSelectionPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : ColoringPageSelectionPrefsRepository {

    override fun getLanguage(): Language {
        return encryptedPrefsDataSource.getLanguage()
    }

    /**
     * The map comes back exactly as the data source built it for the given book id and language
     * name, keyed by Int.
     */
    override fun getColoringScore(bookId: String, languageName: String): Map<Int, ColoringScore> {
        return encryptedPrefsDataSource.getColoringScore(bookId, languageName)
    }

    override fun isBookPurchased(bookId: String): Boolean {
        return encryptedPrefsDataSource.isBookPurchased(bookId)
    }

    override fun getMusicSoundState(): MusicSoundState {
        return encryptedPrefsDataSource.getMusicSoundState()
    }

    /**
     * A null from the data source passes through unchanged to the caller.
     */
    override fun getLastReviewProcessVersion(): String? {
        return encryptedPrefsDataSource.getLastReviewProcessVersion()
    }

    override fun getReviewProcessVersionCount(): Int {
        return encryptedPrefsDataSource.getReviewProcessVersionCount()
    }

    override fun setLastReviewProcessVersion(lastReviewProcessVersion: String) {
        encryptedPrefsDataSource.setLastReviewProcessVersion(lastReviewProcessVersion)
    }

    override fun setReviewProcessVersionCount(reviewProcessVersionCount: Int) {
        encryptedPrefsDataSource.setReviewProcessVersionCount(reviewProcessVersionCount)
    }
}
