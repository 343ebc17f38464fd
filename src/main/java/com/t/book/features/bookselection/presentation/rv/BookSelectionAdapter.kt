/*
 * Creates and binds two kinds of rows: book rows and upcoming-book rows. They are told apart by
 * the ViewType constants, and any other type is handed to the base adapter. The full bind casts
 * the holder and item to the matching pair and redraws the row. The payload bind instead turns the
 * last payload into a partial update of a book row's download state. The casts only hold while the
 * inherited getItemViewType returns BOOK for BookItem positions and UPCOMING_BOOK for
 * UpcomingBookItem positions; a mismatch throws ClassCastException.
 */
package com.t.book.features.bookselection.presentation.rv

import android.util.Log
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.bookselection.presentation.rv.data.BookItem
import com.t.book.features.bookselection.presentation.rv.data.UpcomingBookItem

class BookSelectionAdapter(
    val bookItemContract: BookViewHolder.Contract?
) : BaseRecyclerViewAdapter<BookSelectionAdapter.ViewItem>() {

    /**
     * Integer view types used by both create and bind; a value other than 1 or 2 falls through to
     * the base adapter.
     */
    class ViewType {
        companion object {
            const val BOOK = 1
            const val UPCOMING_BOOK = 2
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            ViewType.BOOK -> {
                BookViewHolder.newInstance(
                    inflater = mInflater!!,
                    parent = parent,
                    contract = bookItemContract
                )
            }
            ViewType.UPCOMING_BOOK -> {
                UpcomingBookViewHolder.newInstance(
                    inflater = mInflater!!,
                    parent = parent
                )
            }
            else -> {
                // Unknown types are left to the base adapter's own holder creation.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Log.e("@@@", "onBindViewHolder")
        when(getItemViewType(position)) {
            ViewType.BOOK -> {
                // The smart cast lets bind be called directly, and it fails fast if the recycled
                // holder does not match the view type.
                holder as BookViewHolder
                holder.bind(getItem(position) as BookItem)
            }
            ViewType.UPCOMING_BOOK -> {
                holder as UpcomingBookViewHolder
                holder.bind(getItem(position) as UpcomingBookItem)
            }
            else -> {
                super.onBindViewHolder(holder, position)
            }
        }
    }

    /**
     * Only the last payload is read, so earlier ones in the same batch are dropped. For example,
     * [ProgressStarted, Progress] applies only Progress and never starts the pulse animation.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        Log.e("@@@", "onBindViewHolder payloads")
        when(getItemViewType(position)) {
            ViewType.BOOK -> {
                Log.e("@@@","payloads: ${payloads.lastOrNull()}")
                val lastPayload = payloads.lastOrNull()

                if (lastPayload is BookItem.BookChangePayload.ProgressStarted) {
                    (holder as BookViewHolder).bindProgressStartedState()
                }
                else if (lastPayload is BookItem.BookChangePayload.Progress) {
                    (holder as BookViewHolder).bindProgressState((getItem(position) as BookItem).progress ?: 0)
                }
                else if (lastPayload is BookItem.BookChangePayload.Downloaded) {
                    (holder as BookViewHolder).bindDownloadedState((getItem(position) as BookItem))
                }
                else if (lastPayload is BookItem.BookChangePayload.DownloadError) {
                    (holder as BookViewHolder).bindDownloadedErrorState((getItem(position) as BookItem))
                }
                else {
                    // An empty payload list gives lastOrNull() == null and lands here, doing the
                    // same full redraw as the two-argument bind.
                    holder as BookViewHolder
                    holder.bind(getItem(position) as BookItem)
                }
            }
            ViewType.UPCOMING_BOOK -> {
                holder as UpcomingBookViewHolder
                holder.bind(getItem(position) as UpcomingBookItem)
            }
            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    interface ViewItem : RecyclerViewItem

}
