/*
 * Checks score helpers that work on per-page maps: sums of nested word counts, page times and
 * coloring entries, the last page with progress, and the reading percentage.
 */
package com.t.book.core.presentation.utils

import com.t.book.core.model.model.ColoringScore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogicUtilsTest {

    @Test
    fun scoresAreSummedOverAllPages() {
        // Null inner values are skipped: 2 + 3 = 5.
        val words = mapOf(1 to mapOf(1 to 2, 2 to null), 2 to mapOf(1 to 3))
        assertEquals(5, words.sumInnerMapValues())

        assertEquals(4500L, mapOf(1 to 1000L, 2 to 0L, 3 to 3500L).sumInnerMapValuesForTime())

        val coloring = mapOf(1 to ColoringScore(time = 100L, progress = 100), 2 to ColoringScore(time = 50L, progress = 50))
        assertEquals(150L, coloring.sumInnerMapValuesForColoringTime())
        // Pages without an entry count as 0: (100 + 50) / 4 = 37.5, rounded to 38.
        assertEquals(38, coloring.sumInnerMapValuesForColoringProgress(4))
    }

    @Test
    fun lastPagesAreTheLastOnesWithProgress() {
        // The last page with a non-zero time is 2, since page 3 has 0; a map whose only time is
        // zero gives 0. Linked maps fix the key order.
        assertEquals(2, linkedMapOf(1 to 10L, 2 to 5L, 3 to 0L).getLastReadPage())
        assertEquals(0, mapOf(1 to 0L).getLastReadPage())
        // Page 2's only count is null, so page 1 is the last one seen.
        assertEquals(1, linkedMapOf(1 to mapOf(1 to 1), 2 to mapOf(1 to null)).getLastSeenPage())
    }

    @Test
    fun percentageGivesHalfForWordsClickedAndHalfForWordsSounded() {
        // Clicked and sounded words weigh half each: 10/20 and 30/60 give 25 + 25 = 50, and
        // all-zero totals give 0.
        assertEquals(100, getPercentage(clickedWords = 20, uniqueWords = 20, soundedWords = 60, allWords = 60))
        assertEquals(50, getPercentage(clickedWords = 10, uniqueWords = 20, soundedWords = 30, allWords = 60))
        assertEquals(25, getPercentage(clickedWords = 0, uniqueWords = 20, soundedWords = 30, allWords = 60))
        assertEquals(0, getPercentage(clickedWords = 0, uniqueWords = 0, soundedWords = 0, allWords = 0))
    }
}
