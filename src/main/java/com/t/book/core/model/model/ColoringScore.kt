/*
 * Holds one coloring result as a time value paired with an integer progress.
 */
package com.t.book.core.model.model

data class ColoringScore(
    val time: Long,
    val progress: Int,
)
