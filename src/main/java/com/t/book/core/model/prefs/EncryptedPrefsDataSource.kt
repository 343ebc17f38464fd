/*
 * Declares typed operations on saved app state, where callers pass and receive models such as
 * Language, DayPeriod, Score, ColoringScore, palettes, Subscription and the billing library's
 * Purchase rather than raw strings. The members cover launch and tutorial flags, reading and audio
 * settings, per-book reading and coloring scores, palettes, tokens, device id, purchases and
 * migration markers. The prepare methods that return Unit leave their result to be read back
 * through the matching getter, as prepareDayPeriod does with getDayPeriod.
 */
package com.t.book.core.model.prefs

import com.android.billingclient.api.Purchase
import com.t.book.core.model.model.ColoringScore
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.Score
import com.t.book.core.model.model.Subscription
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.model.model.coloring.SavedAdditionalPalette
import com.t.book.core.model.model.coloring.SavedBasePalette

/**
 * Typed operations on persisted app state. Several book-scoped members come as two overloads, with
 * and without a language name, and an implementation must provide both.
 */
interface EncryptedPrefsDataSource {

    fun setIsFirstLaunch(isFirstLaunch: Boolean)

    fun getIsFirstLaunch(): Boolean

    fun getLanguage(): Language

    fun setLanguage(selectedLanguage: Language)

    fun prepareSelectedLanguage()

    fun setIsAutoRead(isAutoRead: Boolean)

    fun getIsAutoRead(): Boolean

    fun setIsAudioReadEnabled(isAudioReadEnabled: Boolean)

    fun getIsAudioReadEnabled(): Boolean

    fun prepareDayPeriod()

    fun setDayPeriod(dayPeriod: DayPeriod)

    /**
     * Unlike prepareDayPeriod, this hands back the resulting value.
     */
    fun prepareDayPeriodWithValue(): DayPeriod

    fun getDayPeriod(): DayPeriod

    fun isTutorialShown(): Boolean

    fun setIsTutorialShown(isShown: Boolean)

    fun isColoringTutorialShown(): Boolean

    fun setIsColoringTutorialShown(isShown: Boolean)

    fun setLastReviewProcessVersion(lastReviewProcessVersion: String)

    /**
     * Nullable, unlike the Int count below, so callers need a branch for a null result.
     */
    fun getLastReviewProcessVersion(): String?

    fun setReviewProcessVersionCount(reviewProcessVersionCount: Int)

    fun getReviewProcessVersionCount(): Int

    fun setSingleAdditionalPalette(savedBasePalette: SavedAdditionalPalette)

    fun setAdditionalPalette(savedBasePalette: SavedAdditionalPalette)

    /**
     * Both lookup arguments are nullable, so a caller may ask for a palette without a book id or a
     * language name, and the result itself may be null.
     */
    fun getAdditionalPalette(bookId: String?, languageName: String?): SavedAdditionalPalette?

    fun getSingleAdditionalPalette(): SavedAdditionalPalette?

    fun setSingleBasePalette(savedBasePalette: SavedBasePalette)

    fun setBasePalette(savedBasePalette: SavedBasePalette)

    fun getBasePalette(bookId: String?, languageName: String?): SavedBasePalette?

    fun getSingleBasePalette(): SavedBasePalette?

    fun addColoringScoreTime(bookId: String, timeInMillis: Long, page: Int)

    fun addColoringScoreTime(
        bookId: String,
        languageName: String,
        timeInMillis: Long,
        page: Int
    )

    fun resetColoringScoreTime(bookId: String, page: Int)

    fun resetColoringScoreTime(bookId: String, languageName: String, page: Int)

    /**
     * Returns a map with Int keys instead of one score, so a caller gets several ColoringScore
     * entries for one book.
     */
    fun getColoringScore(bookId: String): Map<Int, ColoringScore>

    fun getColoringScore(bookId: String, languageName: String): Map<Int, ColoringScore>

    fun addColoringScoreProgress(bookId: String, progress: Int, page: Int)

    fun addColoringScoreProgress(
        bookId: String,
        languageName: String,
        progress: Int,
        page: Int
    )

    fun getSubscription(): Subscription?

    fun setSubscription(subscription: Subscription)

    /**
     * Takes no argument yet returns a MusicSoundState, so the new state is worked out inside the
     * implementation and handed back to the caller.
     */
    fun updateMusicSoundState(): MusicSoundState

    fun getMusicSoundState(): MusicSoundState

    fun getScoreList(): Array<Score>

    /**
     * Nullable, so callers must handle a book and language pair with no Score.
     */
    fun getCurrentScore(bookId: String, bookLanguageName: String): Score?

    fun prepareScoreIfNeeded(
        bookId: String,
        pagesContent: List<PageContent>,
        bookLanguageName: String
    )

    /**
     * bookId is nullable here and in the clicked word and collectibles members, while
     * bookLanguageName is always required.
     */
    fun saveListenedWordsCount(
        bookId: String?,
        page: Int,
        dialogIndex: Int,
        listenedWordsCount: Int,
        bookLanguageName: String
    )

    fun addScoreTime(
        bookId: String,
        timeInMillis: Long,
        page: Int,
        bookLanguageName: String
    )

    fun resetLastRunTime()

    fun resetTime(bookId: String, bookLanguageName: String)

    fun saveClickedWord(bookId: String?, word: String, bookLanguageName: String)

    fun saveSelectedCollectibles(bookId: String?, itemTag: String, bookLanguageName: String)

    /**
     * Returns a nullable Boolean, so callers have three outcomes to handle: true, false and null.
     */
    fun isCollectiblesAlreadySaved(
        bookId: String?,
        tag: String,
        bookLanguageName: String
    ): Boolean?

    fun deleteUser()

    /**
     * Both tokens are nullable here, and so are the getters below while no user is stored.
     */
    fun setAccessAndRefreshTokens(
        accessToken: String?,
        refreshToken: String?
    )

    fun getAccessToken(): String?

    fun getRefreshToken(): String?

    fun getDeviceId(): String?

    fun setDeviceId(deviceId: String)

    fun setPurchase(purchaseId: String)

    fun getPurchases(): List<String>

    fun setPurchases(purchaseIds: List<String>)

    fun isStoryPurchased(storyId: String): Boolean

    fun isBookPurchased(bookId: String): Boolean

    fun getIsReadingPaywallShown(): Boolean

    fun setIsReadingPaywallShown(isShown: Boolean)

    fun setLastMigrationVersion(version: String)

    /**
     * The setter above takes a non-null String, but this getter may return null, so migration
     * checks need a null branch.
     */
    fun getLastMigrationVersion(): String?

    fun setIsNotificationPermissionShown(isShown: Boolean)

    fun getIsNotificationPermissionShown(): Boolean

    /**
     * Returns a non-null Long, so an implementation must produce a value even when no subscription
     * is stored.
     */
    fun getLastSubscriptionUpdatedTime(): Long

    /**
     * Unlike the other purchase members, which use String ids, this one takes the billing
     * library's Purchase objects.
     */
    fun isPurchasesSaved(
        purchases: List<Purchase>
    ): Boolean

    fun clearPurchases()

    fun resetCollectibles(bookId: String, bookLanguageName: String)

    fun resetProgress(bookId: String, bookLanguageName: String)

    fun migratePrefsFromUaToUk()
}
