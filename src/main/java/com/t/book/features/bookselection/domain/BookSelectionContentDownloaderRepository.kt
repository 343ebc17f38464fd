/*
 * Declares checks for whether a book's base content or per-language content is present,
 * callback-driven loaders for content and audio, and a free-space query.
 */
package com.t.book.features.bookselection.domain

interface BookSelectionContentDownloaderRepository {

    fun isBaseContentAvailable(bookName: String): Boolean

    fun isLanguageContentAvailable(bookName: String, bookLanguageName: String): Boolean

    /**
     * Progress arrives as an Int through onProgressEvent and completion through onEndEvent;
     * isRequestActive is a caller-supplied predicate the loader can query to see if the request is
     * still wanted.
     */
    fun loadContent(
        assetToken: String,
        bookName: String,
        onEndEvent: () -> Unit,
        onProgressEvent: (Int) -> Unit,
        isRequestActive: () -> Boolean,
    )

    fun loadAudio(
        localizationToken: String,
        bookName: String,
        bookLanguageName: String,
        onEndEvent: () -> Unit,
        onProgressEvent: (Int) -> Unit,
        isRequestActive: () -> Boolean,
    )

    fun getAvailableBytes(): Long
}
