/*
 * Writes three events through CRMAnalytics and reads the session file back: ids run 1 to 3, lastId
 * is 3, the launch event carries version and first-time flag beside action, and the open event is
 * typed SCREEN. onSuccessfulUpload then drops the uploaded events, stores the token and keeps
 * lastId.
 */
package com.t.book.core.model.analytics

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.TraceEvent

@RunWith(RobolectricTestRunner::class)
class CRMAnalyticsTest {

    private val crmAnalytics = CRMAnalytics(RuntimeEnvironment.getApplication())

    @Test
    fun sessionFileIsWrittenReadBackAndTrimmedAfterUpload() {
        crmAnalytics.addLaunchEvent(AppEvents.Launch("2.0.13", "true"), true)
        crmAnalytics.addEvent(NavigationEvents.Open("ReadingFragment"), false)
        crmAnalytics.addEvent(AppEvents.Background, true)

        // !! fails the test at once if the three writes left no current session file name.
        val fileName = crmAnalytics.currentSessionFileName!!
        assertTrue(File(crmAnalytics.sessionFilesPath, fileName).exists())

        val session = crmAnalytics.readDataFromFile(fileName)
        assertEquals(3, session.lastId)
        assertEquals(listOf(1, 2, 3), session.session.eventsList.map { it.id })
        val launch = session.session.eventsList[0]
        assertEquals("app", launch.name)
        assertEquals(mapOf("action" to "launch", "version" to "2.0.13", "first_time" to "true"), launch.parametersMap)
        val open = session.session.eventsList[1]
        assertEquals("ReadingFragment", open.name)
        assertEquals(TraceEvent.EventType.SCREEN, open.type)

        // With 2 passed, events 1 and 2 are dropped and only event 3 stays, as the checks below
        // show.
        crmAnalytics.onSuccessfulUpload("session-token", 2)

        val trimmed = crmAnalytics.readDataFromFile()
        assertEquals(listOf(3), trimmed.session.eventsList.map { it.id })
        assertEquals("session-token", trimmed.token)
        assertEquals(3, trimmed.lastId)
    }
}
