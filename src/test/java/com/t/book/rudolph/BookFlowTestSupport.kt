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

/**
 * Steps of the book flow tests on top of [BookScreensTestSupport]: the menu's Go button to the book
 * list, and a second backend that knows no download token.
 */
class BookFlowTestSupport(val app: BookScreensTestSupport = BookScreensTestSupport()) {
    private var refusing: BackendServer? = null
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

    fun acceptDownloads() {
        System.setProperty(NetworkBaseValues.API_URL_PROPERTY, app.backend.server.apiUrl)
    }

    fun close() {
        refusing?.stop()
        slow?.stop(0)
        app.close()
    }
}
