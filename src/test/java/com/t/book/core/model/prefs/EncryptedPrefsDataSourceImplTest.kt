/*
 * Exercises the prefs data source over a real SharedPreferences file under Robolectric. Reading
 * scores, coloring scores and palettes are all kept per book and language. The ua-to-uk migration
 * rewrites what is already stored. Most tests write through dataSource and read back through its
 * getters. The migration tests instead seed encryptedPrefs directly with Gson JSON, the shape the
 * data source reads. Each test gets fresh fields, so the source, the wrapper and the analytics
 * object are built again per test.
 */
package com.t.book.core.model.prefs

import android.content.Context
import com.google.gson.Gson
import com.t.book.core.model.analytics.AppEvents
import com.t.book.core.model.analytics.CRMAnalytics
import com.t.book.core.model.model.ColoringScore
import com.t.book.core.model.model.Language
import com.t.book.core.model.model.MusicSoundState
import com.t.book.core.model.model.Score
import com.t.book.core.model.model.audio.Content
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.model.model.audio.Position
import com.t.book.core.model.model.coloring.SavedAdditionalPalette
import com.t.book.core.model.model.coloring.SavedBasePalette
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EncryptedPrefsDataSourceImplTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * The data source reads and writes through this wrapper, so tests can plant raw JSON in its
     * fields and inspect the stored strings.
     */
    private val encryptedPrefs = EncryptedPrefsImpl(context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE))
    /**
     * The analytics object gets its launch event before the data source is built around it.
     */
    private val crmAnalytics = CRMAnalytics(context).apply { addLaunchEvent(AppEvents.Launch("2.0.13", "true"), true) }
    private val dataSource = EncryptedPrefsDataSourceImpl(encryptedPrefs, crmAnalytics)

    /**
     * Builds page `number` with `dialogs` identical Content entries; for example, page(2, 2) is
     * page 2 with two entries.
     */
    private fun page(number: Int, dialogs: Int) = PageContent(
        number, "words", "dialogs",
        List(dialogs) { Content(listOf("a"), listOf(0.0), listOf("a"), Position(0.1, 0.2), "left", null, null, "f") }
    )

    /**
     * Reads the stored score for book "origin", in English by default; the !! fails the test if
     * none was prepared.
     */
    private fun score(lang: String = "en") = dataSource.getCurrentScore("origin", lang)!!

    @Test
    fun readingScoreCountsTimeWordsAndCollectiblesPerBookAndLanguage() {
        // English and Ukrainian each get their own score for the same book.
        dataSource.prepareScoreIfNeeded("origin", listOf(page(1, 1), page(2, 2)), "en")
        dataSource.prepareScoreIfNeeded("origin", listOf(page(1, 1)), "uk")

        // 500 + 300 on page 2 gives newTime[2] = 800, and lastRun also reaches 800; the uk score's
        // lastRun stays 0.
        dataSource.addScoreTime("origin", 500, 2, "en")
        dataSource.addScoreTime("origin", 300, 2, "en")
        assertEquals(800L, score().newTime[2])
        assertEquals(800L, score().lastRun)
        assertEquals(0L, score("uk").lastRun)

        // A second prepare keeps what is stored.
        dataSource.prepareScoreIfNeeded("origin", listOf(page(1, 1), page(2, 2)), "en")
        assertEquals(800L, score().newTime[2])

        // After 5 and then 3 are saved for page 2, entry 1, the stored count stays 5.
        dataSource.saveListenedWordsCount("origin", 2, 1, 5, "en")
        dataSource.saveListenedWordsCount("origin", 2, 1, 3, "en")
        assertEquals(5, score().pages[2]!![1])

        // "Cat" and "cat" end up as the single entry "cat".
        dataSource.saveClickedWord("origin", "Cat", "en")
        dataSource.saveClickedWord("origin", "cat", "en")
        assertEquals(setOf("cat"), score().words)

        dataSource.saveSelectedCollectibles("origin", "bell", "en")
        assertEquals(true, dataSource.isCollectiblesAlreadySaved("origin", "bell", "en"))
        assertEquals(false, dataSource.isCollectiblesAlreadySaved("origin", "bell", "uk"))
        // A null book gives null rather than false.
        assertNull(dataSource.isCollectiblesAlreadySaved(null, "bell", "en"))

        // resetLastRunTime clears only lastRun; the per-page time of 800 stays.
        dataSource.resetLastRunTime()
        assertEquals(0L, score().lastRun)
        assertEquals(800L, score().newTime[2])

        dataSource.resetTime("origin", "en")
        assertEquals(0L, score().newTime[2])

        // resetProgress clears listened counts and clicked words but keeps collectibles, which
        // resetCollectibles clears separately.
        dataSource.resetProgress("origin", "en")
        assertNull(score().pages[2]!![1])
        assertTrue(score().words.isEmpty())
        assertEquals(setOf("bell"), score().collectibles)

        dataSource.resetCollectibles("origin", "en")
        assertTrue(score().collectibles.isEmpty())
    }

    @Test
    fun coloringScoreIsKeptPerBookAndLanguage() {
        // Nothing is added until the store has been read once.
        dataSource.addColoringScoreTime("origin", "en", 100, 4)
        assertEquals(emptyMap<Int, ColoringScore>(), dataSource.getColoringScore("origin", "en"))

        // Once the store has been read, times add up (2000 + 500 = 2500) while progress is
        // replaced, so the last value, 30, remains rather than 40 or 70.
        dataSource.addColoringScoreTime("origin", "en", 2000, 4)
        dataSource.addColoringScoreTime("origin", "en", 500, 4)
        dataSource.addColoringScoreProgress("origin", "en", 40, 4)
        dataSource.addColoringScoreProgress("origin", "en", 30, 4)
        assertEquals(mapOf(4 to ColoringScore(2500, 30)), dataSource.getColoringScore("origin", "en"))
        // In the stored JSON, the key is the book and the language joined by an underscore.
        assertTrue(encryptedPrefs.coloringScore!!.contains("\"origin_en\""))
        assertEquals(emptyMap<Int, ColoringScore>(), dataSource.getColoringScore("origin", "uk"))

        // Only the time of page 4 is zeroed; its progress of 30 stays.
        dataSource.resetColoringScoreTime("origin", "en", 4)
        assertEquals(mapOf(4 to ColoringScore(0, 30)), dataSource.getColoringScore("origin", "en"))
    }

    @Test
    fun palettesAreReplacedPerBookAndLanguage() {
        // A second palette for the same book and language replaces the first (3 over 1), leaving
        // uk's 2 untouched; an unknown or null book gives null.
        dataSource.setBasePalette(SavedBasePalette("origin", "en", 1))
        dataSource.setBasePalette(SavedBasePalette("origin", "uk", 2))
        dataSource.setBasePalette(SavedBasePalette("origin", "en", 3))
        assertEquals(3, dataSource.getBasePalette("origin", "en")!!.id)
        assertEquals(2, dataSource.getBasePalette("origin", "uk")!!.id)
        assertNull(dataSource.getBasePalette("origin_vsl", "en"))
        assertNull(dataSource.getBasePalette(null, "en"))

        dataSource.setAdditionalPalette(SavedAdditionalPalette("origin", "en", listOf(1)))
        // The later color list replaces [1] whole rather than being merged with it.
        dataSource.setAdditionalPalette(SavedAdditionalPalette("origin", "en", listOf(7, 8)))
        assertEquals(listOf(7, 8), dataSource.getAdditionalPalette("origin", "en")!!.colors)
    }

    @Test
    fun migrationRenamesUaToUk() {
        // Seeds "ua" data straight into the wrapper, as JSON in the form the data source reads.
        encryptedPrefs.language = "ua"
        fun uaScore(book: String) = Score(book, "ua", mutableSetOf("a"), mutableMapOf(), mutableSetOf(), mutableMapOf(1 to 10L), 10)
        encryptedPrefs.score = Gson().toJson(listOf(uaScore("origin"), uaScore("origin_vsl")))
        encryptedPrefs.basePalettes = Gson().toJson(listOf(SavedBasePalette("origin", "ua", 5)))
        encryptedPrefs.additionalPalettes = Gson().toJson(listOf(SavedAdditionalPalette("origin", "ua", listOf(9))))
        encryptedPrefs.coloringScore = Gson().toJson(mapOf("origin_ua" to mapOf(4 to ColoringScore(100, 20))))

        // The migration must switch the language setting, every score, both palette lists and the
        // coloring-score key while keeping their values.
        dataSource.migratePrefsFromUaToUk()

        assertEquals(Language.UK, dataSource.getLanguage())
        assertEquals(listOf("uk", "uk"), dataSource.getScoreList().map { it.language })
        assertEquals(10L, dataSource.getCurrentScore("origin_vsl", "uk")!!.lastRun)
        assertEquals(5, dataSource.getBasePalette("origin", "uk")!!.id)
        assertEquals(listOf(9), dataSource.getAdditionalPalette("origin", "uk")!!.colors)
        assertEquals(mapOf(4 to ColoringScore(100, 20)), dataSource.getColoringScore("origin", "uk"))
        // The old "origin_ua" key is removed, not left beside the new one.
        assertFalse(encryptedPrefs.coloringScore!!.contains("origin_ua"))
    }

    @Test
    fun migrationRenamesEveryUaScoreAndPalette() {
        val books = listOf("origin", "origin_vsl", "third", "fourth")
        // Four books make the migration handle every stored entry, not just the first ones.
        encryptedPrefs.score = Gson().toJson(books.map { Score(it, "ua", mutableSetOf(), mutableMapOf(), mutableSetOf(), mutableMapOf(), 0) })
        encryptedPrefs.basePalettes = Gson().toJson(books.map { SavedBasePalette(it, "ua", 5) })
        encryptedPrefs.additionalPalettes = Gson().toJson(books.map { SavedAdditionalPalette(it, "ua", listOf(9)) })

        dataSource.migratePrefsFromUaToUk()

        assertEquals(List(4) { "uk" }, dataSource.getScoreList().map { it.language })
        books.forEach {
            assertEquals(5, dataSource.getBasePalette(it, "uk")!!.id)
            assertEquals(listOf(9), dataSource.getAdditionalPalette(it, "uk")!!.colors)
        }
    }

    @Test
    fun musicSoundStateCycles() {
        assertEquals(MusicSoundState.MUSIC_SOUND, dataSource.getMusicSoundState())
        // Each update moves MUSIC_SOUND → SOUND → OFF → back to MUSIC_SOUND, returns the new state
        // and keeps it for the next get.
        assertEquals(MusicSoundState.SOUND, dataSource.updateMusicSoundState())
        assertEquals(MusicSoundState.OFF, dataSource.updateMusicSoundState())
        assertEquals(MusicSoundState.MUSIC_SOUND, dataSource.updateMusicSoundState())
        assertEquals(MusicSoundState.MUSIC_SOUND, dataSource.getMusicSoundState())
    }
}
