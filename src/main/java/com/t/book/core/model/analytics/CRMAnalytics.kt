/*
 * Stores analytics events in per-session protobuf files under the app's files directory.
 * addLaunchEvent creates a file and remembers its name. The addEvent overloads, onSuccessfulUpload
 * and the no-argument readDataFromFile all work on that file. Each change reads the whole
 * ExpandedTraceSession, builds an updated copy, and writes it back over the file. lastId tracks
 * the highest id handed out so far, and onSuccessfulUpload drops the events that have been
 * confirmed.
 */
package com.t.book.core.model.analytics

import android.content.Context
import android.util.Log
import com.google.protobuf.InvalidProtocolBufferException
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import unnamed.ExpandedTraceSession
import unnamed.TraceEvent
import unnamed.TraceSession

class CRMAnalytics @Inject constructor(
    context: Context
) {

    /**
     * Set only by addLaunchEvent and null until then, so every method that uses it with !! throws
     * if called before a launch event.
     */
    @get:JvmName("getCurrentSessionFileNameString")
    var currentSessionFileName: String? = null
        private set

    /**
     * Ends with a separator, and createNewSession creates the directory on first use.
     */
    @get:JvmName("getSessionFilesPathString")
    val sessionFilesPath: String = context.filesDir.toString() + File.separator + "session" + File.separator

    private fun createNewSession(): String {
        File(sessionFilesPath).apply {
            if (!exists()) mkdirs()
        }

        // The name has the form dd_MM_yyyy_HH_mm_ss.session. Two launches in the same second get
        // the same name, and createNewFile then leaves the existing file and its events in place.
        val fileName = convertMillisToDateString(System.currentTimeMillis()) + ".session"
        // A new file is empty, and protobuf parses empty bytes as a default session with lastId 0,
        // so the first event gets id 1.
        File(sessionFilesPath, fileName).createNewFile()

        return fileName
    }

    fun addLaunchEvent(analyticsEvent: AnalyticsEvent, isEvent: Boolean) {
        currentSessionFileName = createNewSession()
        addEvent(analyticsEvent, isEvent)
    }

    fun addEvent(analyticsEvent: AnalyticsEvent, isEvent: Boolean) {
        val session: ExpandedTraceSession = readDataFromFile()
        val newId = session.lastId + 1

        val traceEvent = TraceEvent.newBuilder()
            .setId(newId)
            .setName(analyticsEvent.name)
            .setType(if (isEvent) TraceEvent.EventType.EVENT else TraceEvent.EventType.SCREEN)
            .setTimestamp(System.currentTimeMillis())
            .putAllParameters(analyticsEvent.value)
            .build()

        val newSessionBuilder = session.session.toBuilder()
            .addEvents(traceEvent)
            .build()

        val updatedExpandedSession = session.toBuilder()
            .setSession(newSessionBuilder)
            .setLastId(newId)
            .build()

        writeDataToFile(updatedExpandedSession)
    }

    fun addEvent(event: TraceEvent) {
        val session: ExpandedTraceSession = readDataFromFile()
        val newId = session.lastId + 1

        // Any id the caller set is replaced, so ids in the file stay in sequence.
        val newSessionBuilder = session.session.toBuilder()
            .addEvents(event.toBuilder().setId(newId).build())
            .build()

        val updatedExpandedSession = session.toBuilder()
            .setSession(newSessionBuilder)
            .setLastId(newId)
            .build()

        Log.e("@@@ addEvent", "updatedExpandedSession ${updatedExpandedSession.session}")

        writeDataToFile(updatedExpandedSession)
    }

    fun writeDataToFile(expandedTraceSession: ExpandedTraceSession) {
        val file = File(sessionFilesPath, currentSessionFileName!!)

        // FileOutputStream truncates the file, so each write replaces it with the full serialized
        // session.
        FileOutputStream(file).use { fos ->
            fos.write(expandedTraceSession.toByteArray())
        }
    }

    fun convertMillisToDateString(millis: Long): String {
        val sdf = SimpleDateFormat(
            "dd_MM_yyyy_HH_mm_ss",
            Locale.getDefault()
        )
        val date = Date(millis)

        return sdf.format(date)
    }

    fun readDataFromFile(): ExpandedTraceSession {
        val file = File(sessionFilesPath, currentSessionFileName!!)
        val bytes = FileInputStream(file).use { it.readBytes() }

        return ExpandedTraceSession.parseFrom(bytes).also {
            Log.e("@@@ readDataFromFile", it.session.toString())
        }
    }

    @Throws(InvalidProtocolBufferException::class, FileNotFoundException::class)
    fun readDataFromFile(fileName: String): ExpandedTraceSession {
        val file = File(sessionFilesPath, fileName)
        val bytes = FileInputStream(file).use { it.readBytes() }

        return ExpandedTraceSession.parseFrom(bytes).also {
            Log.e("@@@ readDataFromFile fileName", it.session.toString())
        }
    }

    fun onSuccessfulUpload(sessionToken: String, lastId: Int) {
        val session: ExpandedTraceSession = readDataFromFile()
        val eventsList = session.session.eventsList
        val updatedEventsList: List<TraceEvent> =
            getUpdatedEventsList(eventsList, lastId)

        // The TraceSession is built fresh, so it keeps only the events not yet confirmed and
        // copies no other field of the old one.
        val updatedExpandedSession = session.toBuilder()
            .setSession(TraceSession.newBuilder().addAllEvents(updatedEventsList).build())
            .setToken(sessionToken)
            .setLastId(maxOf(session.lastId, lastId))
            .build()

        Log.e("@@@ onSuccessfulUpload", "updatedExpandedSession ${updatedExpandedSession.session}")

        writeDataToFile(updatedExpandedSession)
    }

    // Returns the events after the one with the given id, or an empty list if it is missing or last.
    fun getUpdatedEventsList(events: List<TraceEvent>, lastId: Int): List<TraceEvent> {
        val index = events.indexOfFirst { it.id == lastId }

        // With ids 3, 4, 5 and lastId 4, index is 1 and only [5] is kept. With lastId 5, index + 1
        // equals the size, so nothing is kept.
        return if (index != -1 && index + 1 < events.size) {
            events.subList(index + 1, events.size)
        } else {
            emptyList()
        }
    }
}
