/*
 * Checks free storage and whether a book's language content is present, and loads its audio,
 * reporting progress and completion through callbacks and polling isRequestActive.
 */
package com.t.book.features.booklanguagepicker.domain

interface BookLanguagePickerContentDownloaderRepository {
    fun getAvailableBytes(): Long
    fun isLanguageContentAvailable(
        bookName: String,
        bookLanguageName: String
    ): Boolean

    fun loadAudio(
        localizationToken: String,
        bookName: String,
        bookLanguageName: String,
        onEndEvent: () -> Unit,
        onProgressEvent: (Int) -> Unit,
        isRequestActive: () -> Boolean
    )

}
