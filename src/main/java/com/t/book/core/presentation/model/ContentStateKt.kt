/*
 * Builds ContentState values from content, sets a view id only on the matching content's state,
 * and clears both ids.
 */
@file:JvmName("ContentStateKt")

package com.t.book.core.presentation.model

import com.t.book.core.model.model.audio.Content

fun Content.toContentStateMapper(index: Int, wordsPath: String, dialogsPath: String): ContentState {
    return ContentState(
        index = index,
        wordsPath = wordsPath,
        dialogsPath = dialogsPath,
        content = this
    )
}

/**
 * When mapped over a list, only the state whose content equals the given one gets the id; every
 * other state keeps its own.
 */
fun ContentState.updateTextViewId(textViewId: Int, content: Content): ContentState {
    return copy(textViewId = if (this.content == content) textViewId else this.textViewId)
}

/**
 * Same rule as updateTextViewId, and a null id clears the matching state's id.
 */
fun ContentState.updateRepeatImageViewId(repeatImageViewId: Int?, content: Content): ContentState {
    return copy(
        repeatImageViewId = if (this.content == content) repeatImageViewId else this.repeatImageViewId
    )
}

fun ContentState.deleteViewIdsMapper(): ContentState {
    // Builds a new state so that both view ids fall back to their null defaults
    return ContentState(
        index = index,
        content = content,
        wordsPath = wordsPath,
        dialogsPath = dialogsPath
    )
}
