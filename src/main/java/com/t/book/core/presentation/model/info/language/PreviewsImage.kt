/*
 * Immutable value linking a page number to a file path.
 */
package com.t.book.core.presentation.model.info.language

data class PreviewsImage(
    val page: Int,
    val file: String
)
