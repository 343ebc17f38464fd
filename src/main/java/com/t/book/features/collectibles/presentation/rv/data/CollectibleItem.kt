/*
 * Turns an ItemInfo into a cell for the collectibles adapter and sets how two cells compare during
 * diffing: identity rests on id alone, content on every field, and no change payload is given.
 */
package com.t.book.features.collectibles.presentation.rv.data

import com.t.book.core.presentation.base.recyclerview.items.RecyclerViewItem
import com.t.book.core.presentation.model.info.items.ItemInfo
import com.t.book.features.collectibles.presentation.rv.CollectiblesAdapter

/**
 * Copies id and image from the ItemInfo; image must be non-null at this point, or the !! throws a
 * NullPointerException.
 */
fun ItemInfo.toCollectiblesItem(collectiblesSize: Int, findCollectiblesSize: Int) =
    CollectibleItem(id, image!!, collectiblesSize, findCollectiblesSize)

/**
 * One collectible cell. collectiblesSize is how many tags the item has, findCollectiblesSize how
 * many of them were found.
 */
data class CollectibleItem(
    val id: Int,
    val image: String,
    val collectiblesSize: Int,
    val findCollectiblesSize: Int,
) : CollectiblesAdapter.ViewItem {

    override fun isSame(another: RecyclerViewItem): Boolean {
        return another is CollectibleItem && id == another.id
    }

    override fun isSameContent(another: RecyclerViewItem): Boolean {
        return this == another
    }

    override fun getChangePayload(another: RecyclerViewItem): Any? {
        return null
    }

    override val viewType: Int
        get() = CollectiblesAdapter.ViewType.COLLECTIBLE
}
