/*
 * Immutable record of text lines, timing values, words, a Position, alignment, an optional effect
 * and a file name.
 */
package com.t.book.core.model.model.audio

data class Content(
    val texts: List<String>,
    val times: List<Double>,
    val words: List<String>,
    val position: Position,
    val alignment: String,
    val isPrevRelated: Boolean?,
    val fx: String?,
    val file: String
)
