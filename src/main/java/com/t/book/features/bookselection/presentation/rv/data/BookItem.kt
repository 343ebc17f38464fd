/*
 * Describes one book row for the book selection list and tells the adapter's diffing how two rows
 * differ. Identity, content equality and a change payload are checked in turn, and the payload
 * carries the other item's download state.
 */
package com.t.book.features.bookselection.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.bookselection.presentation.rv.BookSelectionAdapter

data class BookItem(
    val bookName: String,
    val bookLabel: String,
    val progress: Int?,
    val isContentDownloaded: Boolean,
    val bookIconResource: Int,
    val assetToken: String
) : BookSelectionAdapter.ViewItem {

    sealed interface BookChangePayload {
        data class ProgressStarted(val progressStarted: Boolean) : BookChangePayload
        data class Progress(val progress: Int) : BookChangePayload
        data class Downloaded(val downloaded: Boolean) : BookChangePayload
        data class DownloadError(val isError: Boolean) : BookChangePayload
    }

    override val viewType: Int
        get() = 1

    override fun isSame(another: RecyclerViewItem): Boolean {
        return another is BookItem
    }

    /**
     * Only name, progress and the download flag are compared, so changes to the label, icon or
     * token alone do not count as a content change.
     */
    override fun isSameContent(another: RecyclerViewItem): Boolean {
        if (another !is BookItem) return false
        if (bookName != another.bookName) return false
        if (progress != another.progress) return false
        if (isContentDownloaded != another.isContentDownloaded) return false

        return true
    }

    override fun getChangePayload(another: RecyclerViewItem): Any? {
        if (another !is BookItem) return false

        // The cases are tried in order. For example, progress null to 0 gives ProgressStarted, 40
        // to 60 gives Progress(60), and 50 to null gives Downloaded if the flag turns true,
        // otherwise DownloadError. Any other change gives false.
        return when {
            progress == null && another.progress != null ->
                BookChangePayload.ProgressStarted(true)
            progress != null && another.progress != null && another.progress <= 100 ->
                BookChangePayload.Progress(another.progress)
            isContentDownloaded.not() && another.isContentDownloaded ->
                BookChangePayload.Downloaded(true)
            progress != null && progress != 100 && another.progress == null ->
                BookChangePayload.DownloadError(true)
            else -> false
        }
    }
}
