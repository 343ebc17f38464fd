/*
 * Immutable list entry for one palette that compares itself with other entries field by field for
 * the base adapter's diffing.
 */
package com.t.book.features.coloring.palettepicker.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.coloring.palettepicker.presentation.rv.PalettePickerAdapter

class PalettePickerItem(
    val id: Int,
    val isLocked: Boolean,
    val colors: List<String>,
    val name: String
) : PalettePickerAdapter.ViewItem {

    override val viewType: Int get() = PalettePickerAdapter.ViewType.PALETTE

    /**
     * Any two palette items count as the same entry, so differences between them are detected only
     * by isSameContent.
     */
    override fun isSame(another: RecyclerViewItem): Boolean = another is PalettePickerItem

    /**
     * Returns true only when id, lock flag, color list and name all match. Colors use list
     * equality, so color order matters.
     */
    override fun isSameContent(another: RecyclerViewItem): Boolean {
        if (another is PalettePickerItem) {
            if (this.id != another.id) return false
            if (this.isLocked != another.isLocked) return false
            if (this.colors != another.colors) return false
            if (this.name != another.name) return false
            return true
        }
        return false
    }

    override fun getChangePayload(another: RecyclerViewItem): Any = false
}
