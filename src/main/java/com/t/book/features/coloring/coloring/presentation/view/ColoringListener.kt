package com.t.book.features.coloring.coloring.presentation.view

/**
 * Told after each change of the fill history: [cur] is the number of undone entries at its end,
 * [size] the number of entries.
 */
interface ColoringListener {
    fun onHistoryChanged(cur: Int, size: Int)
}
