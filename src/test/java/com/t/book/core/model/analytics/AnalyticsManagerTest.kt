/*
 * Builds an AnalyticsManager over BackendFixture's network utils, API and prefs plus its
 * CRMAnalytics, and checks both upload paths against the local server. An older session file is
 * uploaded and then deleted; the current session file is uploaded and then emptied of its events
 * while keeping the token the server issued. tearDown stops the server after each test.
 */
package com.t.book.core.model.analytics

import com.t.book.core.model.AnalyticsNetworkRepository
import com.t.book.core.model.network.BackendFixture
import com.t.book.rudolph.AppStartTestSupport.idleUntil
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ExpandedTraceSession
import unnamed.TraceSession

@RunWith(RobolectricTestRunner::class)
class AnalyticsManagerTest {

    private val backend = BackendFixture()
    private val crmAnalytics = backend.crmAnalytics
    private val manager = AnalyticsManager(
        backend.networkUtils, AnalyticsNetworkRepository(backend.api, backend.prefs), crmAnalytics
    )
    private val event = object : AnalyticsEvent {
        override val name = "app"
        override val value = mapOf("action" to "launch")
    }

    @After
    fun tearDown() = backend.stop()

    @Test
    fun oldSessionFileIsUploadedAndDeleted() {
        crmAnalytics.addLaunchEvent(event, true)
        val old = File(crmAnalytics.sessionFilesPath, "01_01_2020_00_00_00.session")
        // Renaming the file the launch event went to moves it away from the name in
        // currentSessionFileName, so loadSessionFile is handed a session that is not the current
        // one.
        File(crmAnalytics.sessionFilesPath, crmAnalytics.currentSessionFileName!!).renameTo(old)

        manager.loadSessionFile(old.name)
        // The main thread does not wait for the upload.
        assertTrue(old.exists())

        idleUntil { !old.exists() }
        assertFalse(old.exists())
        // single().single() requires exactly one token on the server with exactly one payload
        // stored under it.
        val uploaded = backend.server.sessions.values.single().single()
        assertEquals("app", TraceSession.parseFrom(uploaded).eventsList.single().name)
    }

    @Test
    fun currentSessionIsUploadedAndTrimmedToWhatCameAfter() {
        crmAnalytics.addLaunchEvent(event, true)
        crmAnalytics.addEvent(event, true)

        manager.loadCurrentSessionFiles()
        // Right after the call the server holds nothing yet, so the upload completes only later.
        assertTrue(backend.server.sessions.isEmpty())

        val file = File(crmAnalytics.sessionFilesPath, crmAnalytics.currentSessionFileName!!)
        idleUntil { ExpandedTraceSession.parseFrom(file.readBytes()).session.eventsList.isEmpty() }
        val token = backend.server.sessions.keys.single()
        val session = ExpandedTraceSession.parseFrom(file.readBytes())
        assertTrue(session.session.eventsList.isEmpty())
        assertEquals(token, session.token)
        assertEquals(2, TraceSession.parseFrom(backend.server.sessions.getValue(token).single()).eventsCount)
    }
}
