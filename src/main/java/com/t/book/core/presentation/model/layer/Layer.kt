/*
 * Places one image file at x, y with an optional animation and tag.
 */
package com.t.book.core.presentation.model.layer

data class Layer(
    val file: String,
    val x: Double,
    val y: Double,
    val animation: Animation? = null,
    val tag: String?,
)
