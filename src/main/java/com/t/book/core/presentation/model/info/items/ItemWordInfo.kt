/*
 * Immutable record tying an id to its text and a file path; the lookup keys on the id.
 */
package com.t.book.core.presentation.model.info.items

data class ItemWordInfo(
    val id: Int,
    val text: String,
    val file: String
)
