package com.t.book.core.model.model.audio

/**
 * Where a dialog's text sits, as fractions of the background width.
 */
data class Position(
    val x: Double,
    val y: Double,
)
