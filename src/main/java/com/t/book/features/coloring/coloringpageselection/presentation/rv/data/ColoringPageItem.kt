package com.t.book.features.coloring.coloringpageselection.presentation.rv.data

import android.content.Context
import com.t.book.core.model.model.coloring.LineItem
import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.features.coloring.coloringpageselection.presentation.rv.ColoringPageSelectionAdapter
import java.io.File

class ColoringPageItem(
    val page: Int,
    val isLocked: Boolean,
    val previewPath: String
) : ColoringPageSelectionAdapter.ViewItem {


    /** This property returns the viewType of each item in the adapter. */
    override val viewType: Int
        get() = 1

    /**
     * This method is called if current item equals with the New Item, it returns true or false to
     * define that New and Old items are the same object or different object.
     */
    override fun isSame(another: RecyclerViewItem): Boolean = another is ColoringPageItem

    /**
     * This method is called when current item is the same with the New Item, to check if the
     * contents of the item are same or not for changing the item view's content.
     * If contents of items are different to each other, [isSameContent] returns false.
     * Otherwise, it returns true.
     */
    override fun isSameContent(another: RecyclerViewItem): Boolean {
        if (another !is ColoringPageItem) return false
        // Identity comes only from the type in isSame, so any content change must be caught here.
        // previewPath is compared too, so a new path alone will rebind the item.
        if (page != another.page) return false
        if (previewPath != another.previewPath) return false
        if (isLocked != another.isLocked) return false
        return true
    }

    /**
     * This method is called when [isSameContent] returns false. It returns the changed
     * information of the items.
     */
    override fun getChangePayload(another: RecyclerViewItem): Any? = false
}

fun LineItem.toColoringPageItem(
    context: Context,
    bookId: String,
    isFullVersion: Boolean,
    languageName: String
): ColoringPageItem {
   // Only page 1 stays open without the full version. For example, page 2 with isFullVersion false
   // is locked.
   return ColoringPageItem(
        page,
        !isFullVersion && page > 1,
        "${context.filesDir}${File.separator}data${File.separator}$bookId/$languageName/coloring/preview/$page.png"
    )
}

/**
 * Builds the same path as the Context overload, e.g.
 * <filesDir>/data/<bookId>/<languageName>/coloring/preview/3.png. Keep both overloads in step.
 */
fun LineItem.toColoringPageItem(filesDir :String, bookId: String, isFullVersion: Boolean,languageName: String): ColoringPageItem {
    return ColoringPageItem(
        page,
        !isFullVersion && page > 1,
        "${filesDir}${File.separator}data${File.separator}$bookId/$languageName/coloring/preview/$page.png"
    )
}
