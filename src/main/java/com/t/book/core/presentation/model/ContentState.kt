/*
 * Indexed content entry with its paths and bound view ids, which default to null.
 */
package com.t.book.core.presentation.model

import com.t.book.core.model.model.audio.Content

data class ContentState(
    val index: Int,
    val textViewId: Int? = null,
    val repeatImageViewId: Int? = null,
    val content: Content? = null,
    val wordsPath: String? = null,
    val dialogsPath: String? = null
)
