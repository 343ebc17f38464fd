package com.t.book.features.collectibles.presentation.rv.data

import com.t.book.core.presentation.model.info.items.ItemInfo

/**
 * Throws NullPointerException when image is null, so only pass items that have an image.
 */
fun ItemInfo.toCollectiblesItem(collectiblesSize: Int, findCollectiblesSize: Int) =
    CollectibleItem(id, image!!, collectiblesSize, findCollectiblesSize)
