/*
 * Holds one tutorial page for the tutorial adapter: an optional title, description text, a ready
 * bitmap and a flag marking the final page.
 */
package com.t.book.features.tutorial.presentation.rv.data

import android.graphics.Bitmap
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.tutorial.presentation.rv.TutorialAdapter

data class TutorialItem(
    val title: String?,
    val description: String,
    val imageBitmap: Bitmap,
    val isLast: Boolean
) : TutorialAdapter.ViewItem {

    /**
     * Both checks use data-class equality over all four fields, so an item counts as the same only
     * when its content matches too.
     */
    override fun isSame(another: RecyclerViewItem): Boolean = this == another
    override fun isSameContent(another: RecyclerViewItem): Boolean = this == another
    override fun getChangePayload(another: RecyclerViewItem): Any = false
    override val viewType: Int get() = 1
}
