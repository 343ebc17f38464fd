/*
 * Creates and binds the rows of the book language list. Book-language view types go to
 * BookLanguageViewHolder, and any other view type goes to the base adapter. A full bind redraws a
 * row from its BookLanguageItem. A payload bind reads only the last payload and calls the matching
 * holder method for download start, progress, completion or error. The one contract passed in is
 * shared by every BookLanguageViewHolder it creates.
 */
package com.t.book.features.booklanguagepicker.presentation.rv

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.booklanguagepicker.presentation.rv.data.BookLanguageChangePayload
import com.t.book.features.booklanguagepicker.presentation.rv.data.BookLanguageItem

class BookLanguagePickerAdapter(
    private val languageItemContract: BookLanguageViewHolder.Contract?
) : BaseRecyclerViewAdapter<BookLanguagePickerAdapter.ViewItem>() {

    interface ViewItem : RecyclerViewItem

    class ViewType {
        companion object {
            const val BOOK_LANGUAGE = 1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ViewType.BOOK_LANGUAGE) {
            BookLanguageViewHolder.newInstance(
                inflater = mInflater!!,
                parent = parent,
                contract = languageItemContract
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == ViewType.BOOK_LANGUAGE) {
            (holder as BookLanguageViewHolder).bind(getItem(position) as BookLanguageItem)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        Log.e("@@@","onBindViewHolder payloads")
        if (getItemViewType(position) == ViewType.BOOK_LANGUAGE) {
            Log.e("@@@","payloads: ${payloads.lastOrNull()}")
            // Only the last payload decides the update, so earlier payloads in the same batch are
            // dropped. For example, [ProgressStarted, Progress] runs only bindProgressState. An
            // empty list, as in a plain full rebind, falls through to bind.
            when (payloads.lastOrNull()) {
                is BookLanguageChangePayload.ProgressStarted -> (holder as BookLanguageViewHolder).bindProgressStartedState()
                is BookLanguageChangePayload.Progress -> (holder as BookLanguageViewHolder).bindProgressState((getItem(position) as BookLanguageItem).progress ?: 0)
                is BookLanguageChangePayload.Downloaded -> (holder as BookLanguageViewHolder).bindDownloadedState(getItem(position) as BookLanguageItem)
                is BookLanguageChangePayload.DownloadError -> (holder as BookLanguageViewHolder).bindDownloadedErrorState(getItem(position) as BookLanguageItem)

                else ->  (holder as BookLanguageViewHolder).bind(getItem(position) as BookLanguageItem)
            }

        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
