/*
 * Describes one layer animation, which animationMapper turns into an Android view animation.
 */
package com.t.book.core.presentation.model.layer

data class Animation (
    val type: String,
    val anchor: Anchor,
    val from: Float,
    val to: Float,
    val delay: Int,
    val duration: Double
)
