/*
 * Adapts the shared ContentDownloader to the book language picker's downloader interface and
 * passes every call straight through. The picker's bookName becomes the downloader's storyName.
 * The completion, progress and still-active callbacks are handed on unchanged, so the picker's own
 * functions are the ones the downloader receives.
 */
package com.t.book.rudolph.glue.booklanguagepicker.repositories

import com.t.book.core.model.network.ContentDownloader
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerContentDownloaderRepository
import javax.inject.Inject

class AdapterBookLanguagePickerContentDownloaderRepository @Inject constructor(
    private val contentDownloader: ContentDownloader,
) : BookLanguagePickerContentDownloaderRepository {

    override fun loadAudio(
        localizationToken: String,
        bookName: String,
        bookLanguageName: String,
        onEndEvent: () -> Unit,
        onProgressEvent: (value: Int) -> Unit,
        isRequestActive: () -> Boolean
    ) {
        // Named arguments keep the bookName-to-storyName mapping explicit, so a reorder in either
        // signature cannot silently swap the strings.
        contentDownloader.loadAudio(
            localizationToken = localizationToken,
            storyName = bookName,
            bookLanguageName = bookLanguageName,
            onEndEvent = onEndEvent,
            onProgressEvent = onProgressEvent,
            isRequestActive = isRequestActive
        )
    }

    /**
     * The return types are inferred from ContentDownloader, so they follow any change to its
     * signatures.
     */
    override fun isLanguageContentAvailable(bookName: String, bookLanguageName: String) =
        contentDownloader.isLanguageContentAvailable(bookName, bookLanguageName)

    override fun getAvailableBytes() = contentDownloader.getAvailableBytes()
}
