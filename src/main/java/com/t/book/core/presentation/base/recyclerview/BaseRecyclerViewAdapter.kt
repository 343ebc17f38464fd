package com.t.book.core.presentation.base.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem

/**
 * Holds the items shown and takes each row's view type from its item. Subclasses create and bind
 * the view types they know and hand the rest to these base methods, which refuse an unknown type
 * and bind nothing. mInflater is set once the adapter is attached to a RecyclerView.
 */
open class BaseRecyclerViewAdapter<T : RecyclerViewItem> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var list: List<T> = emptyList()

    protected var mInflater: LayoutInflater? = null

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mInflater = LayoutInflater.from(recyclerView.context)
    }

    fun getItem(position: Int): T = list[position]

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = list[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        throw IllegalArgumentException("Unknown view type $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        onBindViewHolder(holder, position)
    }
}
