/*
 * Row model for one language in the book language picker; list diffing compares rows and picks a
 * payload describing the change.
 */
package com.t.book.features.booklanguagepicker.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.booklanguagepicker.presentation.rv.BookLanguagePickerAdapter

data class BookLanguageItem(
    val languageName: String,
    val label: String,
    val icon: Int,
    val isLanguageDownloaded: Boolean,
    val progress: Int?,
    val languageToken: String
) : BookLanguagePickerAdapter.ViewItem {

    override val viewType: Int get() = 1

    /**
     * Any two language rows count as the same item, so row changes are detected only through
     * content and payload checks.
     */
    override fun isSame(another: RecyclerViewItem): Boolean = another is BookLanguageItem

    override fun isSameContent(another: RecyclerViewItem): Boolean {
        if (another !is BookLanguageItem) return false
        if (languageName != another.languageName) return false
        if (progress != another.progress) return false
        if (isLanguageDownloaded != another.isLanguageDownloaded) return false

        return true
    }

    override fun getChangePayload(another: RecyclerViewItem): Any? {
        if (another !is BookLanguageItem) return false

        // First matching case wins: old null to new 0 gives ProgressStarted; old 40 to new 100
        // gives Progress(100), even if downloaded also flips; old 60 to new null gives
        // DownloadError unless downloaded flipped first; otherwise false.
        return when {
            //Started
            progress == null && another.progress != null -> BookLanguageChangePayload.ProgressStarted(true)
            //Progress
            another.progress != null && another.progress <= 100 -> BookLanguageChangePayload.Progress(another.progress)
            //Downloaded
            !isLanguageDownloaded && another.isLanguageDownloaded -> BookLanguageChangePayload.Downloaded(true)

            //Error
            progress != 100 && progress != null && another.progress == null -> BookLanguageChangePayload.DownloadError(true)
            else -> false
        }
    }
}
