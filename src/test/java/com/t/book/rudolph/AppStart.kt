package com.t.book.rudolph

import backend.BackendServer
import com.t.book.rudolph.AppStartTestSupport.idleFor
import com.t.book.rudolph.AppStartTestSupport.launch
import com.t.book.rudolph.AppStartTestSupport.topScreen
import com.t.book.rudolph.AppStartTestSupport.visibleTexts
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.OkHttpClient
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The start command (README "Start"), not a test: its name keeps it out of the normal suite.
 * Starts the replacement backend, launches MainActivity under Robolectric with the real classes,
 * lets it run through the splash to the main menu and prints each screen and its visible texts:
 *
 *     mvn -q -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val activity = launch().get()
        printScreen(activity)
        idleFor(3_000)
        printScreen(activity)
        // The analytics session goes up about 30 s after the start.
        repeat(40) { if (server.requests.isEmpty()) idleFor(1_000) }
        println("App: backend received ${server.requests}")
    }

    private fun printScreen(activity: MainActivity) {
        val screen = activity.topScreen()
        println("App: top screen ${screen?.tag} (${screen?.javaClass?.simpleName})")
        visibleTexts(screen?.view).forEach { println("App:   \"$it\"") }
    }

    companion object {
        private lateinit var server: BackendServer

        /** Held here: java.util.logging keeps loggers only weakly, with their level. */
        private val okHttpLogger = Logger.getLogger(OkHttpClient::class.java.name)

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The app logs each request body; the screens are what this prints.
            okHttpLogger.level = Level.WARNING
            server = AppStartTestSupport.startBackend()
            println("App: replacement backend at ${server.apiUrl}")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppStartTestSupport.stopBackend(server)
    }
}
