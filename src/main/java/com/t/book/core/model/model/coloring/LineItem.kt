/*
 * Immutable value holding page, file, mask and pixels, compared field by field.
 */
package com.t.book.core.model.model.coloring

data class LineItem(
    val page: Int,
    val file: String,
    val mask: String,
    val pixels: Int
)
