/*
 * Implements the reading feature's preferences repository as a thin pass-through to
 * EncryptedPrefsDataSource. Every method and property forwards to one data-source call with the
 * same arguments, adding no checks, defaults or caching. Because of this, nullable book ids and
 * nullable results reach the caller just as the data source produces them. Language and music
 * state are exposed as getters and are re-read on every access.
 */
package com.t.book.rudolph.glue.reading.reading.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.reading.reading.domain.ReadingPrefsRepository
import javax.inject.Inject

class AdapterReaderPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : ReadingPrefsRepository {

    override fun getIsAutoRead(): Boolean {
        return encryptedPrefsDataSource.getIsAutoRead()
    }

    override fun getIsAudioReadEnabled(): Boolean {
        return encryptedPrefsDataSource.getIsAudioReadEnabled()
    }

    override fun isTutorialShown(): Boolean {
        return encryptedPrefsDataSource.isTutorialShown()
    }

    /**
     * A null bookId is not rejected here; it is passed on to the data source as is.
     */
    override fun saveClickedWord(bookId: String?, itemText: String, bookLanguageName: String) {
        encryptedPrefsDataSource.saveClickedWord(bookId, itemText, bookLanguageName)
    }

    override fun saveSelectedCollectibles(
        bookId: String?,
        tag: String,
        bookLanguageName: String
    ) {
        encryptedPrefsDataSource.saveSelectedCollectibles(bookId, tag, bookLanguageName)
    }

    /**
     * The result is nullable, and a null from the data source is returned unchanged, so callers
     * must handle three outcomes: true, false and null.
     */
    override fun isCollectiblesAlreadySaved(
        bookId: String?,
        tag: String,
        bookLanguageName: String
    ): Boolean? {
        return encryptedPrefsDataSource.isCollectiblesAlreadySaved(bookId, tag, bookLanguageName)
    }

    /**
     * The feature's book purchase check is answered by the data source's story purchase lookup,
     * keyed by the product id.
     */
    override fun isBookPurchased(bookProductId: String): Boolean {
        return encryptedPrefsDataSource.isStoryPurchased(bookProductId)
    }

    override fun saveListenedWordsCount(
        bookId: String?,
        page: Int,
        dialogIndex: Int,
        listenedWordsCount: Int,
        bookLanguageName: String
    ) {
        encryptedPrefsDataSource.saveListenedWordsCount(
            bookId,
            page,
            dialogIndex,
            listenedWordsCount,
            bookLanguageName
        )
    }

    override val language: Language
        get() = encryptedPrefsDataSource.getLanguage()

    /**
     * A getter that queries the data source on every read, so toggling music or sound elsewhere is
     * reflected immediately.
     */
    override val musicSoundState: MusicSoundState
        get() = encryptedPrefsDataSource.getMusicSoundState()

    override fun addScoreTime(
        bookId: String,
        timeInMillis: Long,
        page: Int,
        bookLanguageName: String
    ) {
        // The elapsed time is passed along with the book, page and language, so it is recorded
        // against that specific combination.
        encryptedPrefsDataSource.addScoreTime(bookId, timeInMillis, page, bookLanguageName)
    }

    override fun isReadingPaywallShown(): Boolean {
        return encryptedPrefsDataSource.getIsReadingPaywallShown()
    }

    /**
     * The return forwards the data source's Unit result; this setter pairs with
     * isReadingPaywallShown above.
     */
    override fun setIsReadingPaywallShown(isShown: Boolean) {
        return encryptedPrefsDataSource.setIsReadingPaywallShown(isShown)
    }
}
