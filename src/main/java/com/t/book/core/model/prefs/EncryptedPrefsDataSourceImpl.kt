/*
 * Persists the app's settings, purchases, reading and coloring progress, palettes and account
 * tokens in an encrypted preferences store, keeping every structured value as one JSON string
 * encoded with Gson. Each read decodes the whole string with a new Gson instance, and each change
 * decodes, edits and re-encodes the whole collection into the same preference. Several getters
 * fill a missing value first (language, purchase list, sound state, day period, device id,
 * coloring map). Some writers depend on that: the coloring updates return early until a coloring
 * getter has created the store, and setSubscription returns early until tokens have created a
 * user. Reading scores are keyed by book id plus language name, coloring scores by one joined
 * string, and changes to language, reading mode and sound are also sent to CRM analytics as
 * events.
 */
package com.t.book.core.model.prefs

import android.util.Log
import com.android.billingclient.api.Purchase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.t.book.core.model.analytics.CRMAnalytics
import com.t.book.core.model.analytics.SettingEvents
import com.t.book.core.model.model.ColoringScore
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.DayPeriod.DAY
import com.t.book.core.model.model.DayPeriod.EVENING
import com.t.book.core.model.model.DayPeriod.MORNING
import com.t.book.core.model.model.DayPeriod.NIGHT
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.MusicSoundState.MUSIC_SOUND
import com.t.book.core.model.model.MusicSoundState.OFF
import com.t.book.core.model.model.MusicSoundState.SOUND
import com.t.book.core.model.model.Score
import com.t.book.core.model.model.Subscription
import com.t.book.core.model.model.User
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.model.model.book.DataVersion
import com.t.book.core.model.model.coloring.SavedAdditionalPalette
import com.t.book.core.model.model.coloring.SavedBasePalette
import java.util.Calendar
import java.util.Locale
import java.util.UUID

/**
 * Wraps one EncryptedPrefs instance; crmAnalytics is used only by the language, reading-mode and
 * sound changes, and each of them passes false as the second argument of addEvent.
 */
class EncryptedPrefsDataSourceImpl(
    private val encryptedPrefs: EncryptedPrefs,
    private val crmAnalytics: CRMAnalytics,
) : EncryptedPrefsDataSource {

    /**
     * On the first call the language is filled from the device locale, so the !! below cannot meet
     * null; the stored name is upper-cased for Language.valueOf, which throws if it matches no
     * constant.
     */
    override fun getLanguage(): Language {
        if (encryptedPrefs.language == null) prepareSelectedLanguage()
        return Language.valueOf(encryptedPrefs.language!!.uppercase())
    }

    override fun setLanguage(selectedLanguage: Language) {
        crmAnalytics.addEvent(SettingEvents.Language(selectedLanguage.languageName), false)
        encryptedPrefs.language = selectedLanguage.languageName
    }

    override fun prepareSelectedLanguage() {
        // The "ru" language code is mapped to "uk" before matching, and every other code is used
        // as it is.
        val systemCurrentLang = Locale.getDefault().language.let {
            when (it) {
                "ru" -> "uk"
                else -> it
            }
        }
        // A code is stored only when some Language has exactly that languageName; otherwise EN's
        // name is stored, so language is never null after this call. Example: a "ru" locale stores
        // "uk" if a Language uses "uk", and EN's name if none does.
        val chosenLang = Language.values().firstOrNull { it.languageName == systemCurrentLang }
        if (chosenLang != null) encryptedPrefs.language = systemCurrentLang
        else encryptedPrefs.language = Language.EN.languageName
    }

    override fun getIsAutoRead(): Boolean = encryptedPrefs.autoRead

    override fun setIsAutoRead(isAutoRead: Boolean) {
        encryptedPrefs.autoRead = isAutoRead
        // The event reports both flags, reading the other one from the store, so it describes the
        // combined reading mode after this write.
        crmAnalytics.addEvent(SettingEvents.ReadingMode(isAutoRead, encryptedPrefs.isAudioReadEnabled), false)
    }

    override fun getIsAudioReadEnabled(): Boolean = encryptedPrefs.isAudioReadEnabled
    override fun setIsAudioReadEnabled(isAudioReadEnabled: Boolean) {
        encryptedPrefs.isAudioReadEnabled = isAudioReadEnabled
        // Mirrors setIsAutoRead: the event pairs the stored autoRead with the new audio flag.
        crmAnalytics.addEvent(SettingEvents.ReadingMode(encryptedPrefs.autoRead, isAudioReadEnabled), false)
    }

    /**
     * Purchases are a JSON array of id strings; a missing value is first replaced by an empty
     * array, so the parse always has an array to read and an empty list comes back.
     */
    override fun getPurchases(): List<String> {
        if (encryptedPrefs.purchases == null) prepareEmptyPurchaseList()
        return Gson().fromJson(
            encryptedPrefs.purchases, Array<String>::class.java
        ).toList()
    }

    /**
     * Story and book ids share one stored list, so this and isBookPurchased match any id saved by
     * setPurchase or setPurchases.
     */
    override fun isStoryPurchased(storyId: String): Boolean {
        if (encryptedPrefs.purchases == null) prepareEmptyPurchaseList()
        return Gson().fromJson(
            encryptedPrefs.purchases, Array<String>::class.java
        ).toList().contains(storyId)
    }

    override fun isBookPurchased(bookId: String) : Boolean {
        if (encryptedPrefs.purchases == null) prepareEmptyPurchaseList()
        return Gson().fromJson(
            encryptedPrefs.purchases, Array<String>::class.java
        ).toList().contains(bookId)
    }

    override fun setPurchase(purchaseId: String) {
        if (encryptedPrefs.purchases == null) prepareEmptyPurchaseList()
        val storiesList = Gson().fromJson(
            encryptedPrefs.purchases, Array<String>::class.java
        ).toMutableList()

        // Duplicates are skipped, and the store is rewritten only when the id is new.
        if(!storiesList.contains(purchaseId)) {
            storiesList.add(purchaseId)
            encryptedPrefs.purchases = Gson().toJson(storiesList)
        }
    }

    override fun setPurchases(purchaseIds: List<String>) {
        if (encryptedPrefs.purchases == null) prepareEmptyPurchaseList()
        val storiesList = Gson().fromJson(
            encryptedPrefs.purchases, Array<String>::class.java
        ).toMutableList()

        // New ids are appended in input order and repeats are dropped; the list is written back
        // even when nothing was added. Example: stored [a] with input [a, b, b] gives [a, b].
        purchaseIds.forEach { purchaseId ->
            if(!storiesList.contains(purchaseId)) {
                storiesList.add(purchaseId)
            }
        }

        encryptedPrefs.purchases = Gson().toJson(storiesList)
    }

    /**
     * Tells whether every product id in the given Play Billing purchases is already in the stored
     * list, by counting ids one at a time.
     */
    override fun isPurchasesSaved(purchases: List<Purchase>): Boolean {
        // With no stored list it creates an empty one and answers false, even when the input is
        // empty.
        if (encryptedPrefs.purchases == null) {
            prepareEmptyPurchaseList()
            return false
        }

        val savedProductIds = Gson().fromJson(
            encryptedPrefs.purchases, Array<String>::class.java
        ).toList()

        var savedCount = 0
        var productCount = 0
        purchases.forEach { p ->
            p.products.forEach {id ->
                if(savedProductIds.contains(id)) {
                    savedCount++
                }
                productCount++
            }
        }
        // Both counters rise once per product id, so equality means every id was found. An empty
        // purchases list, or purchases with no products, gives 0 == 0 and true. Example: products
        // [x, y] with only x saved gives 1 against 2, so false.
        return savedCount == productCount
    }

    override fun isTutorialShown(): Boolean = encryptedPrefs.isTutorialShown
    override fun setIsTutorialShown(isShown: Boolean) {
        encryptedPrefs.isTutorialShown = isShown
    }

    override fun isColoringTutorialShown(): Boolean {
        return encryptedPrefs.isColoringTutorialShown
    }

    override fun setIsColoringTutorialShown(isShown: Boolean) {
        encryptedPrefs.isColoringTutorialShown = isShown
    }

    /**
     * Stores an empty JSON array; the purchase methods call it whenever the value is null, so
     * their parse has an array to read.
     */
    fun prepareEmptyPurchaseList() {
        encryptedPrefs.purchases = Gson().toJson(emptyList<String>())
    }

    /**
     * Uses the same encoding as prepareEmptyPurchaseList but writes unconditionally, dropping
     * every saved id.
     */
    override fun clearPurchases() {
        encryptedPrefs.purchases = Gson().toJson(emptyList<String>())
    }

    /**
     * On the first read the state defaults to MUSIC_SOUND; valueOf then needs the stored
     * stringName to equal a constant's name.
     */
    override fun getMusicSoundState(): MusicSoundState {
        if (encryptedPrefs.musicSoundState == null) prepareMusicSoundState()
        return MusicSoundState.valueOf(encryptedPrefs.musicSoundState!!)
    }

    /**
     * Each call advances one step in the cycle MUSIC_SOUND, SOUND, OFF, back to MUSIC_SOUND, then
     * saves the new state, logs a Sound event and returns the state. A missing or unrecognised
     * value restarts at MUSIC_SOUND. Example: stored SOUND becomes OFF.
     */
    override fun updateMusicSoundState(): MusicSoundState {
        when (encryptedPrefs.musicSoundState) {
            MUSIC_SOUND.stringName -> {
                encryptedPrefs.musicSoundState = SOUND.stringName
                crmAnalytics.addEvent(SettingEvents.Sound(SOUND), false)
                return SOUND
            }
            SOUND.stringName -> {
                encryptedPrefs.musicSoundState = OFF.stringName
                crmAnalytics.addEvent(SettingEvents.Sound(OFF), false)
                return OFF
            }
            OFF.stringName -> {
                encryptedPrefs.musicSoundState = MUSIC_SOUND.stringName
                crmAnalytics.addEvent(SettingEvents.Sound(MUSIC_SOUND), false)
                return MUSIC_SOUND
            }
            else -> {
                encryptedPrefs.musicSoundState = MUSIC_SOUND.stringName
                crmAnalytics.addEvent(SettingEvents.Sound(MUSIC_SOUND), false)
                return MUSIC_SOUND
            }
        }
    }

    /**
     * Supplies the first-read default for getMusicSoundState.
     */
    fun prepareMusicSoundState() {
        encryptedPrefs.musicSoundState = MusicSoundState.MUSIC_SOUND.stringName
    }

    /**
     * The period is computed from the clock only when nothing is stored. Later calls return the
     * stored value until prepareDayPeriod, prepareDayPeriodWithValue or setDayPeriod replaces it.
     */
    override fun getDayPeriod(): DayPeriod {
        if (encryptedPrefs.dayPeriod == null) prepareDayPeriod()
        return DayPeriod.valueOf(encryptedPrefs.dayPeriod!!)
    }

    override fun prepareDayPeriod() {
        // Hours 6–8 give MORNING, 9–17 DAY, 18–21 EVENING, and all other hours (22–5) NIGHT.
        // Example: 21:30 has HOUR_OF_DAY 21 and gives EVENING; 05:59 gives NIGHT.
        when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 6..8 -> encryptedPrefs.dayPeriod = MORNING.stringName
            in 9..17 -> encryptedPrefs.dayPeriod = DAY.stringName
            in 18..21 -> encryptedPrefs.dayPeriod = EVENING.stringName
            else -> encryptedPrefs.dayPeriod = NIGHT.stringName
        }
    }

    /**
     * Uses the same hour mapping as prepareDayPeriod, but it always recomputes and returns the new
     * value read back from the store.
     */
    override fun prepareDayPeriodWithValue(): DayPeriod {
        when (Calendar.getInstance().get(Calendar.HOUR_OF_DAY)) {
            in 6..8 -> encryptedPrefs.dayPeriod = MORNING.stringName
            in 9..17 -> encryptedPrefs.dayPeriod = DAY.stringName
            in 18..21 -> encryptedPrefs.dayPeriod = EVENING.stringName
            else -> encryptedPrefs.dayPeriod = NIGHT.stringName
        }
        return DayPeriod.valueOf(encryptedPrefs.dayPeriod!!)
    }

    override fun setDayPeriod(dayPeriod: DayPeriod) {
        encryptedPrefs.dayPeriod = dayPeriod.stringName
    }

    /**
     * Scores are a JSON array of Score, where an entry is identified by storyId plus language and
     * the first match wins. Returns null when nothing is stored or no entry matches.
     */
    override fun getCurrentScore(
        bookId: String,
        bookLanguageName: String
    ): Score? {
        if (encryptedPrefs.score == null) return null
        return Gson().fromJson(
            encryptedPrefs.score, Array<Score>::class.java
        ).find { it.storyId == bookId && it.language == bookLanguageName }
    }

    override fun prepareScoreIfNeeded(
        bookId: String,
        pagesContent: List<PageContent>,
        bookLanguageName: String
    ) {
        // getCurrentScore returns either null or a newly parsed object, so this reference
        // comparison works as a null check: an existing entry is never reset.
        if (getCurrentScore(bookId, bookLanguageName) !== null) return

        val pagesWithWords = mutableMapOf<Int, MutableMap<Int, Int?>>()
        val pagesWithTime = mutableMapOf<Int, Long>()

        // For each page, every dialog index starts at null, meaning no words listened yet, and the
        // page time starts at 0. Example: page 3 with two dialogs gives pages[3] = {0: null, 1:
        // null} and newTime[3] = 0. If a page number repeats, the last page's dialogs are kept.
        pagesContent.forEach { page ->
            val dialogs = page.dialogs
            val dialogsWithWords = mutableMapOf<Int, Int?>()
            dialogs.forEachIndexed { index, dialog ->
                dialogsWithWords[index] = null
            }
            pagesWithWords[page.page] = dialogsWithWords
            pagesWithTime[page.page] = 0L
        }

        val emptyWords = mutableSetOf<String>()
        val emptyCollectibles = mutableSetOf<String>()
        val score = Score(
            storyId = bookId,
            words = emptyWords,
            pages = pagesWithWords,
            collectibles = emptyCollectibles,
            newTime = pagesWithTime,
            lastRun = 0,
            language = bookLanguageName
        )

        // The new entry is appended and the whole array re-encoded; getScoreList returns an empty
        // array when nothing is stored, so the first book creates the store.
        val newScores = getScoreList().toMutableList()
        newScores.add(score)
        encryptedPrefs.score = Gson().toJson(newScores)
    }

    /**
     * Returns the decoded array, or an empty array when no scores are stored.
     */
    override fun getScoreList(): Array<Score> {
        if (encryptedPrefs.score == null) return emptyArray()
        val scoreList = Gson().fromJson(
            encryptedPrefs.score, Array<Score>::class.java
        )
        return scoreList
    }

    override fun addScoreTime(
        bookId: String,
        timeInMillis: Long,
        page: Int,
        bookLanguageName: String
    ) {
        // The call does nothing when there is no store or no matching entry.
        if (encryptedPrefs.score == null) return
        val newScore = getScoreList().toMutableList()
        val score = newScore.find { it.storyId == bookId && it.language == bookLanguageName } ?: return
        val currentIndex = newScore.indexOf(score)
        val updatedPages = newScore[currentIndex].newTime
        // The page must be a key created by prepareScoreIfNeeded, or the !! throws. The time is
        // added both to that page and to lastRun. Example: page 2 at 1000 ms with lastRun 3000,
        // plus 500, gives 1500 and 3500.
        updatedPages[page] = updatedPages[page]!! + timeInMillis
        newScore[currentIndex] = score.copy(
            newTime = updatedPages,
            lastRun = score.lastRun + timeInMillis
        )
        encryptedPrefs.score = Gson().toJson(newScore)
    }

    override fun resetLastRunTime() {
        if (encryptedPrefs.score == null) return
        val oldScore = getScoreList().toMutableList()
        val newScore = getScoreList().toMutableList()

        // Sets lastRun to 0 for every book and language; pages, words, times and collectibles are
        // kept.
        oldScore.forEach { score ->
            val currentIndex = oldScore.indexOf(score)
            newScore[currentIndex] = score.copy(lastRun = 0)
        }
        encryptedPrefs.score = Gson().toJson(newScore)
    }

    override fun resetTime(
        bookId: String,
        bookLanguageName: String
    ) {
        if (encryptedPrefs.score == null) return
        val newScore = getScoreList().toMutableList()
        val score = newScore.find { it.storyId == bookId && it.language == bookLanguageName } ?: return
        val currentIndex = newScore.indexOf(score)
        val updatedPagesWithTime = score.newTime
        // Every page time is set to 0 in place, together with lastRun; words, listened counts and
        // collectibles are kept.
        newScore[currentIndex] = score.copy(newTime = setInnerMapValuesToZeroForTime(updatedPagesWithTime), lastRun = 0)
        encryptedPrefs.score = Gson().toJson(newScore)
    }

    override fun resetProgress(
        bookId: String,
        bookLanguageName: String
    ) {
        if (encryptedPrefs.score == null) return
        val newScore = getScoreList().toMutableList()
        val score = newScore.find { it.storyId == bookId && it.language == bookLanguageName } ?: return
        val currentIndex = newScore.indexOf(score)
        val updatedPagesWithWords = score.pages
        // Clears the clicked words and sets every listened count back to null. The page and dialog
        // keys are kept, so saveListenedWordsCount can still address them; times and collectibles
        // are untouched.
        newScore[currentIndex] = score.copy(words = mutableSetOf(), pages = setInnerMapValuesToZero(updatedPagesWithWords))
        encryptedPrefs.score = Gson().toJson(newScore)
    }

    /**
     * Sets every inner value to null while keeping all outer and inner keys, and returns the same
     * map after changing it in place.
     */
    fun setInnerMapValuesToZero(map: MutableMap<Int, MutableMap<Int, Int?>>): MutableMap<Int, MutableMap<Int, Int?>> {
        for ((key, value) in map) {
            map[key] = value
            for (number in value.keys) {
                map[key]?.set(number, null)
            }
        }
        return map
    }

    /**
     * Sets every page time to 0 in place and returns the same map.
     */
    fun setInnerMapValuesToZeroForTime(map: MutableMap<Int, Long>): MutableMap<Int, Long> {
        for ((key, value) in map) {
            map[key] = 0L
        }
        return map
    }

    /**
     * Does nothing without a score store, a book id or a matching entry.
     */
    override fun saveClickedWord(bookId: String?, word: String, bookLanguageName: String) {
        if (encryptedPrefs.score == null || bookId == null) return
        val newScore = getScoreList().toMutableList()
        val score = newScore.find { it.storyId == bookId && it.language == bookLanguageName } ?: return
        val currentIndex = newScore.indexOf(score)
        val clickedWords = score.words
        // Words are lower-cased and words is a set, so "Cat" and "cat" count once. The set belongs
        // to the parsed score, which is then written back.
        clickedWords.add(word.lowercase())
        newScore[currentIndex] = score
        encryptedPrefs.score = Gson().toJson(newScore)
    }

    override fun saveListenedWordsCount(
        bookId: String?,
        page: Int,
        dialogIndex: Int,
        listenedWordsCount: Int,
        bookLanguageName: String
    ) {
        if (encryptedPrefs.score == null || bookId == null) return
        val newScore = getScoreList().toMutableList()
        var score = newScore.find { it.storyId == bookId && it.language == bookLanguageName } ?: return
        val currentIndex = newScore.indexOf(score)
        // Keeps the highest count per dialog: a null slot or a lower stored count is replaced, and
        // otherwise nothing is written. Example: stored 4 with new 3 keeps 4, and new 6 stores 6.
        // The page must exist in pages, or the !! throws.
        if (score.pages[page]!![dialogIndex] == null || score.pages[page]!![dialogIndex]!! < listenedWordsCount) {
            score.pages[page]!![dialogIndex] = listenedWordsCount
            newScore[currentIndex] = score
            encryptedPrefs.score = Gson().toJson(newScore)
        }
    }

    override fun saveSelectedCollectibles(bookId: String?, itemTag: String, bookLanguageName: String) {
        if (encryptedPrefs.score == null || bookId == null) return
        val newScore = getScoreList().toMutableList()
        var score = newScore.find { it.storyId == bookId && it.language == bookLanguageName } ?: return
        val currentIndex = newScore.indexOf(score)
        // collectibles is a set, so adding the same tag again changes nothing, but the array is
        // still rewritten.
        score.collectibles.add(itemTag)
        newScore[currentIndex] = score
        encryptedPrefs.score = Gson().toJson(newScore)
    }

    override fun resetCollectibles(
        bookId: String,
        bookLanguageName: String
    ) {
        if (encryptedPrefs.score == null) return
        val newScore = getScoreList().toMutableList()
        val score = newScore.find { it.storyId == bookId && it.language == bookLanguageName } ?: return
        val currentIndex = newScore.indexOf(score)
        // Only collectibles are emptied; words, listened counts and times are kept.
        newScore[currentIndex] = score.copy(collectibles = mutableSetOf())
        encryptedPrefs.score = Gson().toJson(newScore)
    }

    override fun isCollectiblesAlreadySaved(
        bookId: String?,
        tag: String,
        bookLanguageName: String
    ): Boolean? {
        // Returns null, not false, when there is no score store, no book id or no matching entry;
        // false means the entry exists without this tag.
        if (encryptedPrefs.score == null || bookId == null) return null
        val newScore = getScoreList().toMutableList()
        val score = newScore.find { it.storyId == bookId && it.language == bookLanguageName } ?: return null
        return score.collectibles.contains(tag)
    }

    override fun getLastReviewProcessVersion(): String? {
        return encryptedPrefs.lastReviewProcessVersion
    }

    override fun setLastReviewProcessVersion(lastReviewProcessVersion: String) {
        // Writes only when the value changes; setReviewProcessVersionCount follows the same
        // pattern.
        if (encryptedPrefs.lastReviewProcessVersion != lastReviewProcessVersion)
            encryptedPrefs.lastReviewProcessVersion = lastReviewProcessVersion
    }

    override fun getReviewProcessVersionCount(): Int {
        return encryptedPrefs.reviewProcessVersionCount
    }

    override fun setReviewProcessVersionCount(reviewProcessVersionCount: Int) {
        if (encryptedPrefs.reviewProcessVersionCount != reviewProcessVersionCount)
            encryptedPrefs.reviewProcessVersionCount = reviewProcessVersionCount
    }

    override fun getIsNotificationPermissionShown(): Boolean {
        return encryptedPrefs.isNotificationPermissionShown
    }

    override fun setIsNotificationPermissionShown(isShown: Boolean) {
        encryptedPrefs.isNotificationPermissionShown = isShown
    }

    /**
     * Returns a copy that maps requiredLanguage to a new DataVersion(lastModify), replacing any
     * old entry; the receiver map is not changed.
     */
    private fun Map<String, DataVersion>.updateLanguageVersion(
        requiredLanguage: String,
        lastModify: String
    ) = this.toMutableMap().also { dataVersions ->
        dataVersions[requiredLanguage] = DataVersion(lastModify)
    }


    /**
     * Coloring
     * */
    override fun getBasePalette(bookId: String?, languageName: String?): SavedBasePalette? {
        // Base palettes are a JSON array matched by storyName equal to the book id, plus
        // languageName. Returns null for a missing store or when either id is null.
        if (encryptedPrefs.basePalettes == null || bookId == null || languageName == null) return null
        val palettes = Gson().fromJson(
            encryptedPrefs.basePalettes,
            Array<SavedBasePalette>::class.java
        ).find { it.storyName == bookId && it.languageName == languageName }
        return palettes
    }

    /**
     * Creates an empty array on the first save. It then replaces the entry with the same storyName
     * and languageName, or appends a new one, so repeated saves for one pair overwrite instead of
     * adding.
     */
    override fun setBasePalette(savedBasePalette: SavedBasePalette) {
        if (encryptedPrefs.basePalettes == null) {
            encryptedPrefs.basePalettes = Gson().toJson(emptyArray<SavedBasePalette>())
        }
        val palettes = Gson().fromJson(
            encryptedPrefs.basePalettes,
            Array<SavedBasePalette>::class.java
        ).toMutableList()

        val index = palettes.indexOfFirst { it.storyName == savedBasePalette.storyName && it.languageName == savedBasePalette.languageName }
        if (index != -1) {
            palettes[index] = savedBasePalette
        } else {
            palettes.add(savedBasePalette)
        }
        encryptedPrefs.basePalettes = Gson().toJson(palettes)
    }

    override fun getAdditionalPalette(
        bookId: String?,
        languageName: String?
    ): SavedAdditionalPalette? {
        // Performs the same lookup as getBasePalette, over the additional-palette array.
        if(encryptedPrefs.additionalPalettes == null || bookId == null || languageName == null) return null
        val palette = Gson().fromJson(
            encryptedPrefs.additionalPalettes,
            Array<SavedAdditionalPalette>::class.java
        ).find { it.storyName == bookId && it.languageName == languageName }
        return palette
    }

    /**
     * Performs the same upsert by storyName and languageName as setBasePalette, on the
     * additional-palette array.
     */
    override fun setAdditionalPalette(savedBasePalette: SavedAdditionalPalette) {
        if (encryptedPrefs.additionalPalettes == null) {
            encryptedPrefs.additionalPalettes = Gson().toJson(emptyArray<SavedAdditionalPalette>())
        }
        val palettes = Gson().fromJson(
            encryptedPrefs.additionalPalettes,
            Array<SavedAdditionalPalette>::class.java
        ).toMutableList()
        val index = palettes.indexOfFirst { it.storyName == savedBasePalette.storyName && it.languageName == savedBasePalette.languageName }
        if (index != -1) {
            palettes[index] = savedBasePalette
        } else {
            palettes.add(savedBasePalette)
        }
        encryptedPrefs.additionalPalettes = Gson().toJson(palettes)
    }

    /**
     * Coloring scores are one JSON object that maps the key "bookId_languageName" to a map of page
     * to ColoringScore; example: book "forest" in "en" reads key "forest_en". If nothing is
     * stored, an empty object is saved first. The add and reset methods return early without it,
     * so a get must come before them. An unknown key gives an empty map.
     */
    override fun getColoringScore(bookId: String, languageName: String): Map<Int, ColoringScore> {
        val allBooksWithStats: HashMap<String, Map<Int, ColoringScore>>? = if (encryptedPrefs.coloringScore == null) {
            val newColoring = HashMap<String, Map<Int, ColoringScore>>()
            encryptedPrefs.coloringScore = Gson().toJson(newColoring)
            newColoring
        } else {
            Gson().fromJson(
                encryptedPrefs.coloringScore,
                object : TypeToken<HashMap<String, Map<Int, ColoringScore>>?>() {}.type
            )
        }

        return allBooksWithStats?.get("${bookId}_$languageName") ?: emptyMap()
    }

    override fun addColoringScoreTime(
        bookId: String,
        languageName: String,
        timeInMillis: Long,
        page: Int
    ) {
        // Does nothing until a getColoringScore call has created the store.
        if (encryptedPrefs.coloringScore == null) {
            return
        }

        val allBooksWithStats: MutableMap<String, MutableMap<Int, ColoringScore>> = Gson().fromJson(
            encryptedPrefs.coloringScore,
            object : TypeToken<HashMap<String, Map<Int, ColoringScore>>?>() {}.type
        )

        val bookWithLanguage = "${bookId}_$languageName"

        val currentBook = allBooksWithStats[bookWithLanguage]?.toMutableMap() ?: mutableMapOf()

        // A page seen for the first time starts from ColoringScore(0L, 0). Example: no page 3 plus
        // 2000 ms gives time 2000, and a later 500 gives 2500.
        val currentPage = currentBook[page] ?: ColoringScore(0L, 0)
        val updatedPage = currentPage.copy(
            time = currentPage.time + timeInMillis
        )

        currentBook[page] = updatedPage

        // The book map is put back under its key and the whole object re-encoded, so entries for
        // other books are kept.
        allBooksWithStats[bookWithLanguage] = currentBook

        encryptedPrefs.coloringScore = Gson().toJson(allBooksWithStats)
    }

    override fun resetColoringScoreTime(
        bookId: String,
        languageName: String,
        page: Int
    ) {
        if (encryptedPrefs.coloringScore == null) {
            return
        }

        val allBooksWithStats: MutableMap<String, MutableMap<Int, ColoringScore>> = Gson().fromJson(
            encryptedPrefs.coloringScore,
            object : TypeToken<HashMap<String, Map<Int, ColoringScore>>?>() {}.type
        )

        val bookWithLanguage = "${bookId}_$languageName"

        val currentBook = allBooksWithStats[bookWithLanguage]?.toMutableMap() ?: mutableMapOf()

        val currentPage = currentBook[page] ?: ColoringScore(0L, 0)
        // Only time drops to 0 and progress stays; a missing page is created already reset.
        val updatedPage = currentPage.copy(
            time = 0
        )

        currentBook[page] = updatedPage

        allBooksWithStats[bookWithLanguage] = currentBook

        encryptedPrefs.coloringScore = Gson().toJson(allBooksWithStats)
    }

    override fun addColoringScoreProgress(
        bookId: String,
        languageName: String,
        progress: Int,
        page: Int
    ) {
        if (encryptedPrefs.coloringScore == null) {
            return
        }

        val allBooksWithStats: MutableMap<String, MutableMap<Int, ColoringScore>> = Gson().fromJson(
            encryptedPrefs.coloringScore,
            object : TypeToken<HashMap<String, Map<Int, ColoringScore>>?>() {}.type
        )

        val bookWithLanguage = "${bookId}_$languageName"

        val currentBook = allBooksWithStats[bookWithLanguage]?.toMutableMap() ?: mutableMapOf()

        val currentPage = currentBook[page] ?: ColoringScore(0L, 0)
        // Progress is replaced with the given value, not summed, and time stays. Example: progress
        // 40 and then 70 stores 70.
        val updatedPage = currentPage.copy(
            progress = progress,
        )

        currentBook[page] = updatedPage

        allBooksWithStats[bookWithLanguage] = currentBook

        encryptedPrefs.coloringScore = Gson().toJson(allBooksWithStats)
    }

    /**
     * Reads the same store as the two-argument getColoringScore, but the key is the bare bookId
     * with no language suffix, so it reads the entries written by the one-id methods below.
     */
    override fun getColoringScore(bookId: String): Map<Int, ColoringScore> {
        val allBooksWithStats: HashMap<String, Map<Int, ColoringScore>>? = if (encryptedPrefs.coloringScore == null) {
            val newColoring = HashMap<String, Map<Int, ColoringScore>>()
            encryptedPrefs.coloringScore = Gson().toJson(newColoring)
            newColoring
        } else {
        Gson().fromJson(
            encryptedPrefs.coloringScore,
            object : TypeToken<HashMap<String, Map<Int, ColoringScore>>?>() {}.type
        )
        }

        return allBooksWithStats?.get(bookId) ?: emptyMap()
    }

    /**
     * Behaves like the language-aware addColoringScoreTime, except the key is bookId alone.
     */
    override fun addColoringScoreTime(bookId: String, timeInMillis: Long, page: Int) {
        if (encryptedPrefs.coloringScore == null) {
            return
        }

        val allBooksWithStats: MutableMap<String, MutableMap<Int, ColoringScore>> = Gson().fromJson(
            encryptedPrefs.coloringScore,
            object : TypeToken<HashMap<String, Map<Int, ColoringScore>>?>() {}.type
        )

        val bookWithLanguage = bookId

        val currentBook = allBooksWithStats[bookWithLanguage]?.toMutableMap() ?: mutableMapOf()

        val currentPage = currentBook[page] ?: ColoringScore(0L, 0)
        val updatedPage = currentPage.copy(
            time = currentPage.time + timeInMillis
        )

        currentBook[page] = updatedPage

        allBooksWithStats[bookWithLanguage] = currentBook

        encryptedPrefs.coloringScore = Gson().toJson(allBooksWithStats)
    }

    /**
     * Behaves like the language-aware resetColoringScoreTime, except the key is bookId alone.
     */
    override fun resetColoringScoreTime(bookId: String, page: Int) {
        if (encryptedPrefs.coloringScore == null) {
            return
        }

        val allBooksWithStats: MutableMap<String, MutableMap<Int, ColoringScore>> = Gson().fromJson(
            encryptedPrefs.coloringScore,
            object : TypeToken<HashMap<String, Map<Int, ColoringScore>>?>() {}.type
        )

        val bookWithLanguage = bookId

        val currentBook = allBooksWithStats[bookWithLanguage]?.toMutableMap() ?: mutableMapOf()

        val currentPage = currentBook[page] ?: ColoringScore(0L, 0)
        val updatedPage = currentPage.copy(
            time = 0
        )

        currentBook[page] = updatedPage

        allBooksWithStats[bookWithLanguage] = currentBook

        encryptedPrefs.coloringScore = Gson().toJson(allBooksWithStats)
    }

    /**
     * Behaves like the language-aware addColoringScoreProgress, except the key is bookId alone,
     * and progress is overwritten.
     */
    override fun addColoringScoreProgress(bookId: String, progress: Int, page: Int) {
        if (encryptedPrefs.coloringScore == null) {
            return
        }

        val allBooksWithStats: MutableMap<String, MutableMap<Int, ColoringScore>> = Gson().fromJson(
            encryptedPrefs.coloringScore,
            object : TypeToken<HashMap<String, Map<Int, ColoringScore>>?>() {}.type
        )

        val bookWithLanguage = bookId

        val currentBook = allBooksWithStats[bookWithLanguage]?.toMutableMap() ?: mutableMapOf()

        val currentPage = currentBook[page] ?: ColoringScore(0L, 0)
        val updatedPage = currentPage.copy(
            progress = progress,
        )

        currentBook[page] = updatedPage

        allBooksWithStats[bookWithLanguage] = currentBook

        encryptedPrefs.coloringScore = Gson().toJson(allBooksWithStats)
    }

    /**
     * Reads basePalettes as one object instead of the array that getBasePalette expects.
     */
    override fun getSingleBasePalette(): SavedBasePalette? {
        if (encryptedPrefs.basePalettes == null) return null
        val palette = Gson().fromJson(
            encryptedPrefs.basePalettes,
            SavedBasePalette::class.java
        )
        return palette
    }

    /**
     * Writes one palette object into the same preference that setBasePalette keeps as an array,
     * replacing whatever was there.
     */
    override fun setSingleBasePalette(savedBasePalette: SavedBasePalette) {
        encryptedPrefs.basePalettes = Gson().toJson(savedBasePalette)
    }

    /**
     * Reads additionalPalettes as one object instead of the array that getAdditionalPalette
     * expects.
     */
    override fun getSingleAdditionalPalette(): SavedAdditionalPalette? {
        if(encryptedPrefs.additionalPalettes == null) return null
        val palette = Gson().fromJson(
            encryptedPrefs.additionalPalettes,
            SavedAdditionalPalette::class.java
        )
        return palette
    }

    /**
     * Writes one object into the preference that setAdditionalPalette keeps as an array, replacing
     * it.
     */
    override fun setSingleAdditionalPalette(savedBasePalette: SavedAdditionalPalette) {
        encryptedPrefs.additionalPalettes = Gson().toJson(savedBasePalette)
    }


    /**
     * Creates an all-null User on first use, then replaces only the two tokens, so the
     * subscription fields are kept; passing null clears a token.
     */
    override fun setAccessAndRefreshTokens(accessToken: String?, refreshToken: String?) {
        if(encryptedPrefs.user == null) {
            encryptedPrefs.user = Gson().toJson(User(null, null, null, null))
        }
        val user = Gson().fromJson(
            encryptedPrefs.user,
            User::class.java
        )
        encryptedPrefs.user = Gson().toJson(
            user.copy(
                accessToken = accessToken,
                refreshToken = refreshToken
            )
        )
    }

    /**
     * Removes the whole user, so tokens, subscription and its update time all read as absent
     * afterwards.
     */
    override fun deleteUser() {
        encryptedPrefs.user = null
    }

    override fun getAccessToken(): String? {
        if(encryptedPrefs.user == null) return null
        return Gson().fromJson(
            encryptedPrefs.user,
            User::class.java
        ).accessToken
    }

    override fun getRefreshToken(): String? {
        if(encryptedPrefs.user == null) return null
        return Gson().fromJson(
            encryptedPrefs.user,
            User::class.java
        ).refreshToken
    }

    /**
     * Does nothing when no user is stored, so tokens must be saved first. Each save also records
     * the current wall-clock time in milliseconds.
     */
    override fun setSubscription(subscription: Subscription) {
        if(encryptedPrefs.user == null) return
        val user = Gson().fromJson(
            encryptedPrefs.user,
            User::class.java
        )
        encryptedPrefs.user = Gson().toJson(
            user.copy(
                subscription = subscription,
                lastSubscriptionUpdatedTime = System.currentTimeMillis()
            )
        )
    }

    override fun getSubscription(): Subscription? {
        if(encryptedPrefs.user == null) return null
        return Gson().fromJson(
            encryptedPrefs.user,
            User::class.java
        ).subscription
    }

    /**
     * Returns 0 when there is no user or no time has been recorded.
     */
    override fun getLastSubscriptionUpdatedTime(): Long {
        if(encryptedPrefs.user == null) return 0
        return Gson().fromJson(
            encryptedPrefs.user,
            User::class.java
        ).lastSubscriptionUpdatedTime ?: 0
    }

    override fun getIsReadingPaywallShown(): Boolean {
        return encryptedPrefs.isReadingPaywallShown
    }

    override fun setIsReadingPaywallShown(isShown: Boolean) {
        encryptedPrefs.isReadingPaywallShown = isShown
    }

    /**
     * Renames the language code "ua" to "uk" in the selected language, the score entries, both
     * palette lists and the coloring entry keyed "origin_ua". Each part runs only when its
     * preference exists. The score and palette stores are rewritten only when they hold a "ua"
     * entry.
     */
    override fun migratePrefsFromUaToUk() {
        Log.e("@@@", "migratePrefsFromUaToUk")
        // set Language
        if(encryptedPrefs.language == "ua") {
            encryptedPrefs.language = "uk"
        }

        if(encryptedPrefs.score != null) {
            val newScore = getScoreList().toMutableList()
            // This pass renames every "ua" score entry, so the passes after it find none.
            val score = newScore.find { it.language == "ua" }
            if (score != null) {
                newScore.replaceAll { if (it.language == "ua") it.copy(language = "uk") else it }
                encryptedPrefs.score = Gson().toJson(newScore)
            }
        }

        if(encryptedPrefs.score != null) {
            val newScore = getScoreList().toMutableList()
            val score = newScore.find { it.language == "ua" }
            if (score != null) {
                val currentIndex = newScore.indexOf(score)
                newScore[currentIndex] = score.copy(language = "uk")
                encryptedPrefs.score = Gson().toJson(newScore)
            }
        }

        if(encryptedPrefs.score != null) {
            val newScore = getScoreList().toMutableList()
            val score = newScore.find { it.language == "ua" }
            if (score != null) {
                val currentIndex = newScore.indexOf(score)
                newScore[currentIndex] = score.copy(language = "uk")
                encryptedPrefs.score = Gson().toJson(newScore)
            }
        }

        // set Palletes
        if(encryptedPrefs.basePalettes != null) {
            val palette = Gson().fromJson(
                encryptedPrefs.basePalettes,
                Array<SavedBasePalette>::class.java
            )
            val paletteList = palette.toMutableList()
            // Every "ua" palette in the list is renamed.
            val paletteUa = paletteList.find { it.languageName == "ua" }
            if (paletteUa != null) {
                paletteList.replaceAll { if (it.languageName == "ua") it.copy(languageName = "uk") else it }
                encryptedPrefs.basePalettes = Gson().toJson(paletteList)
            }
        }

        if(encryptedPrefs.additionalPalettes != null) {
            val palette = Gson().fromJson(
                encryptedPrefs.additionalPalettes,
                Array<SavedAdditionalPalette>::class.java
            )
            val paletteList = palette.toMutableList()
            // Applies the same rename to the additional palettes.
            val paletteUa = paletteList.find { it.languageName == "ua" }
            if (paletteUa != null) {
                paletteList.replaceAll { if (it.languageName == "ua") it.copy(languageName = "uk") else it }
                encryptedPrefs.additionalPalettes = Gson().toJson(paletteList)
            }
        }

        if(encryptedPrefs.coloringScore != null) {
            val allBooksWithStats = Gson().fromJson<HashMap<String, Map<Int, ColoringScore>>>(
                encryptedPrefs.coloringScore,
                object : TypeToken<HashMap<String, Map<Int, ColoringScore>>?>() {}.type
            ).toMutableMap()
            // The map under "origin_ua" is stored under "origin_uk", overwriting that key, and
            // "origin_ua" is removed.
            val uaBook = allBooksWithStats["origin_ua"]?.toMutableMap() ?: mutableMapOf()
            allBooksWithStats["origin_uk"] = uaBook
            allBooksWithStats.remove("origin_ua")
            encryptedPrefs.coloringScore = Gson().toJson(allBooksWithStats)
        }
    }

    override fun setLastMigrationVersion(version: String) {
        encryptedPrefs.lastMigrationVersion = version
    }

    override fun getLastMigrationVersion(): String? {
        return encryptedPrefs.lastMigrationVersion
    }

    /**
     * Generates a random UUID string on the first call and stores it, so later calls return the
     * same id.
     */
    override fun getDeviceId(): String {
        if(encryptedPrefs.deviceId == null) {
            encryptedPrefs.deviceId = UUID.randomUUID().toString()
        }
        return encryptedPrefs.deviceId!!
    }

    /**
     * Writes only when no id exists yet; once getDeviceId has generated one, this call has no
     * effect.
     */
    override fun setDeviceId(deviceId: String) {
        if(encryptedPrefs.deviceId == null) encryptedPrefs.deviceId = deviceId
    }

    override fun getIsFirstLaunch(): Boolean {
        return encryptedPrefs.isFirstLaunch
    }

    override fun setIsFirstLaunch(isFirstLaunch: Boolean) {
        encryptedPrefs.isFirstLaunch = isFirstLaunch
    }
}
