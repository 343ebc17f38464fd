/*
 * Immutable value pairing an integer id and tag strings with an optional image path.
 */
package com.t.book.core.presentation.model.info.items

data class ItemInfo(
    val tags: List<String>,
    val id: Int,
    val image: String?
)
