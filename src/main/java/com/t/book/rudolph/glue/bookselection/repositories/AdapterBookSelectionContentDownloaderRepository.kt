/*
 * Forwards the book selection feature's content availability checks, free-space query and
 * downloads to the shared ContentDownloader. The progress, end and isRequestActive callbacks pass
 * through unchanged, so what happens on progress, completion or cancellation is decided by the
 * caller and the downloader. The only change is for content loads, where bookName is passed as
 * storyName.
 */
package com.t.book.rudolph.glue.bookselection.repositories

import com.t.book.core.model.network.ContentDownloader
import com.t.book.features.bookselection.domain.BookSelectionContentDownloaderRepository
import javax.inject.Inject

class AdapterBookSelectionContentDownloaderRepository @Inject constructor(
    private val contentDownloader: ContentDownloader,
) : BookSelectionContentDownloaderRepository {

    override fun loadAudio(
        localizationToken: String,
        bookName: String,
        bookLanguageName: String,
        onEndEvent: () -> Unit,
        onProgressEvent: (Int) -> Unit,
        isRequestActive: () -> Boolean
    ) {
        // The arguments are positional, so their order must match the parameter order of
        // ContentDownloader.loadAudio.
        contentDownloader.loadAudio(
            localizationToken,
            bookName,
            bookLanguageName,
            onEndEvent,
            onProgressEvent,
            isRequestActive,
        )
    }

    /**
     * Checks the book's base content only; language-specific content is checked by the next
     * method.
     */
    override fun isBaseContentAvailable(bookName: String) =
        contentDownloader.isBaseContentAvailable(bookName)

    override fun isLanguageContentAvailable(bookName: String, bookLanguageName: String) =
        contentDownloader.isLanguageContentAvailable(bookName, bookLanguageName)

    /**
     * The byte count is returned unchanged from the downloader.
     */
    override fun getAvailableBytes(): Long = contentDownloader.getAvailableBytes()

    override fun loadContent(
        assetToken: String,
        bookName: String,
        onEndEvent: () -> Unit,
        onProgressEvent: (Int) -> Unit,
        isRequestActive: () -> Boolean
    ) {
        // Named arguments map bookName onto the downloader's storyName parameter.
        contentDownloader.loadContent(
            assetToken = assetToken,
            storyName = bookName,
            onEndEvent = onEndEvent,
            onProgressEvent = onProgressEvent,
            isRequestActive = isRequestActive,
        )
    }

}
