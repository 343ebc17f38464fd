/*
 * Adapter that builds tutorial page holders for the TUTORIAL view type and hands any other type to
 * the base adapter. Every holder gets the same seen flag, click callbacks, width and language that
 * were given to the adapter's constructor. Because these are fixed values, changing any of them
 * means building a new adapter.
 */
package com.t.book.features.tutorial.presentation.rv

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.t.book.core.model.model.Language
import com.t.book.core.presentation.base.recyclerview.BaseRecyclerViewAdapter
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.tutorial.presentation.rv.data.TutorialItem

internal class TutorialAdapter(
    val isTutorialSeen: Boolean,
    val onButtonClicked: () -> Unit,
    val onCloseButtonClicked: () -> Unit,
    val requiredWidth: Int,
    val language: Language
) : BaseRecyclerViewAdapter<TutorialAdapter.ViewItem>() {

    class ViewType {
        companion object {
            const val TUTORIAL = 1
        }
    }

    interface ViewItem : RecyclerViewItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == ViewType.TUTORIAL) {
            // The !! throws if the base adapter's inflater is still null when a holder is created.
            TutorialViewHolder.newInstance(
                mInflater!!, parent,
                isTutorialSeen,
                onButtonClicked,
                onCloseButtonClicked,
                requiredWidth, language
            )
        } else {
            super.onCreateViewHolder(parent, viewType)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items at TUTORIAL positions are cast to TutorialItem, so an item of another class
        // reporting this view type would throw a ClassCastException.
        if (getItemViewType(position) == ViewType.TUTORIAL) {
            (holder as TutorialViewHolder).bind(getItem(position) as TutorialItem)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }
}
