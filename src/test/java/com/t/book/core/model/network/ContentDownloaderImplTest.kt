/*
 * Tests the content downloader against a local backend fixture. It starts a content download and
 * an audio download for book "origin_vsl" and waits for each end callback. It then checks that
 * both zips were unpacked under filesDir/resources/origin_vsl and deleted afterwards. The
 * callbacks write into shared test state: progress values go into a list and the end sets a flag,
 * which awaitEnd polls. A second test checks that the download for id "unknown0" still ends, and
 * that no base content is left available.
 */
package com.t.book.core.model.network

import android.os.Looper
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentDownloaderImplTest {

    private val backend = BackendFixture()
    private val downloader = ContentDownloaderImpl(backend.context, backend.networkUtils)
    private val progress = mutableListOf<Int>()
    private var ended = false

    @After
    fun tearDown() = backend.stop()

    /** Runs the main looper until the download ends: Retrofit may deliver its callback there. */
    private fun awaitEnd() {
        // The 20-second cap makes a download that never calls back fail the assertion below
        // instead of hanging the run.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!ended && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue("the download never ended", ended)
    }

    @Test
    fun downloadsUnzipsIntoTheBookFolderAndDeletesTheZip() {
        downloader.loadContent("b23c968d", "origin_vsl", { ended = true }, { progress.add(it) }, { true })
        awaitEnd()
        assertEquals(0, progress.first())
        assertEquals(100, progress.last())
        // Equality with the sorted copy means progress never drops; a list such as [0, 40, 30,
        // 100] would fail here.
        assertEquals(progress, progress.sorted())
        // The flag is shared, so it is reset here; otherwise the second awaitEnd would return at
        // once, before the audio download ends.
        ended = false
        downloader.loadAudio("2633def2", "origin_vsl", "en", { ended = true }, { }, { true })
        awaitEnd()

        val book = File(backend.context.filesDir, "resources/origin_vsl")
        assertTrue(File(book, "assets/info.json").isFile)
        assertTrue(File(book, "en/content/content.json").isFile)
        assertFalse(File(downloader.getContentZipPath("origin_vsl")).exists())
        assertFalse(File(downloader.getLanguageZipPath("origin_vsl", "en")).exists())
        assertTrue(downloader.isBaseContentAvailable("origin_vsl"))
        assertTrue(downloader.isLanguageContentAvailable("origin_vsl", "en"))
    }

    @Test
    fun aRefusedDownloadEndsWithoutContent() {
        downloader.loadContent("unknown0", "origin_vsl", { ended = true }, { progress.add(it) }, { true })
        awaitEnd()

        assertFalse(downloader.isBaseContentAvailable("origin_vsl"))
    }
}
