/*
 * Mutable holder for a swipe's distance and raw x position.
 */
package com.t.book.core.presentation.model

data class GestureSwipeItem(
    var dist: Float = 0f,
    var rawX: Float = 0f
)
