/*
 * Looks up the word text for an item by matching ids.
 */
@file:JvmName("ItemInfoKt")

package com.t.book.core.presentation.model.info.items

/**
 * It takes the first entry in list order whose id equals this item's id, so later duplicates are
 * ignored, and it lowercases that entry's text; it returns null when no id matches or the list is
 * empty.
 */
fun ItemInfo.toItemWordString(wordsList: List<ItemWordInfo>): String? =
    wordsList.find { it.id == this.id }?.text?.lowercase()
