package com.t.book.core.presentation.model.layer

/**
 * Pivot of a layer animation, relative to the layer's own size (0..1 on each axis).
 */
data class Anchor(
    val x: Float,
    val y: Float
)
