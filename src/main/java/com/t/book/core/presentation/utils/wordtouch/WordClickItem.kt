/*
 * A tapped word with its start offset and exclusive end offset.
 */
package com.t.book.core.presentation.utils.wordtouch

data class WordClickItem(
    val word: String,
    val startIndex: Int,
    val endIndex: Int
)
