package com.t.book.features.coloring.coloring.presentation.view

/**
 * A pixel of the line art.
 */
data class Position(val x: Int, val y: Int)
