package com.t.book.rudolph

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.sun.net.httpserver.HttpServer
import com.t.book.core.model.network.NetworkBaseValues
import com.t.book.features.bookselection.presentation.BookSelectionFragment
import com.t.book.features.main.databinding.FragmentMainBinding
import com.t.book.features.main.presentation.MainFragment
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * Steps of the book flow tests on top of [BookScreensTestSupport]: the menu's Go button to the book
 * list, and a second backend that knows no download token.
 */
class BookFlowTestSupport(val app: BookScreensTestSupport = BookScreensTestSupport()) {
    private var refusing: BackendServer? = null

    init {
        // Robolectric's media player plays any narration or word sound for 2 s.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2_000, 0) }
    }
    private var slow: HttpServer? = null

    /** Starts the app, waits out the splash and the menu's entrance, and taps Go. */
    fun menuToBookSelection() {
        app.activity
        app.idle(4_000)
        val menu = FragmentMainBinding.bind(app.screen<MainFragment>()!!.requireView())
        menu.goButton.performClick()
        app.waitUntil { app.screen<BookSelectionFragment>() != null }
        app.idle(2_000)
    }

    val bookList: RecyclerView get() = app.view(com.t.book.features.bookselection.R.id.recyclerView)

    fun bookCell(): View = bookList.getChildAt(0)

    /** Points the app at a backend that answers 404 to every download, until [acceptDownloads]. */
    fun refuseDownloads() {
        val content = Files.createTempDirectory("content").toFile()
        File(content, "tokens.json").writeText("{}")
        refusing = BackendServer(content).start()
        System.setProperty(NetworkBaseValues.API_URL_PROPERTY, refusing!!.apiUrl)
    }

    /** Points the app at a server whose downloads trickle in (1 kB every 50 ms of 1 MB), until [acceptDownloads]. */
    fun slowDownloads() {
        slow = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/api/") { exchange ->
                exchange.requestBody.readBytes()
                exchange.sendResponseHeaders(200, 1 shl 20)
                try {
                    repeat(1024) {
                        exchange.responseBody.write(ByteArray(1024))
                        exchange.responseBody.flush()
                        Thread.sleep(50)
                    }
                } catch (e: IOException) {
                    // The app hung up.
                }
                exchange.close()
            }
            executor = java.util.concurrent.Executors.newCachedThreadPool()
            start()
        }
        System.setProperty(NetworkBaseValues.API_URL_PROPERTY, "http://127.0.0.1:${slow!!.address.port}/api/")
    }

    /**
     * The placed book in English with a reader's score: pages 1 and 2 listened to (3 and 5 words),
     * the word "star" tapped, the star collected on page 1, 65 s read on page 1 and 10 s on page 2; tutorial seen.
     */
    fun placeReadBook() {
        app.placeBook("en")
        with(app.backend.prefs) {
            saveListenedWordsCount(BOOK, 1, 0, 3, "en")
            saveListenedWordsCount(BOOK, 2, 0, 5, "en")
            saveClickedWord(BOOK, "Star", "en")
            saveSelectedCollectibles(BOOK, "1.star", "en")
            addScoreTime(BOOK, 65_000, 1, "en")
            addScoreTime(BOOK, 10_000, 2, "en")
            setIsTutorialShown(true)
        }
    }

    val score get() = app.backend.prefs.getCurrentScore(BOOK, "en")!!

    fun text(id: Int): String = app.view<android.widget.TextView>(id).text.toString()

    fun acceptDownloads() {
        System.setProperty(NetworkBaseValues.API_URL_PROPERTY, app.backend.server.apiUrl)
    }

    companion object {
        const val BOOK = "origin_vsl"
    }

    fun close() {
        refusing?.stop()
        slow?.stop(0)
        app.close()
    }
}
