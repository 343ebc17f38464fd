/*
 * Returns the image data stored for the grid cell under a point. The bounding rectangle is split
 * into xDivisions columns and yDivisions rows, and buckets maps each cell number to its list.
 */
package com.t.book.features.coloring.coloring.presentation.view

import android.graphics.Rect
import kotlin.math.max
import kotlin.math.min

data class SpatialHashMask(
    val xDivisions: Int,
    val yDivisions: Int,
    val boundingRect: Rect,
    var buckets: HashMap<Int, List<ImageData>>
) {
    fun masksAt(point: Position): List<ImageData> {
        val xDivisionSize = boundingRect.width().toFloat() / xDivisions
        val xIndex =
            max(0, min(xDivisions - 1, ((point.x - boundingRect.left) / xDivisionSize).toInt()))

        val yDivisionSize = boundingRect.height().toFloat() / yDivisions
        val yIndex =
            max(0, min(yDivisions - 1, ((point.y - boundingRect.top) / yDivisionSize).toInt()))

        // Cells are numbered row by row. With xDivisions 4, column 1 of row 2 is 1 + 2 * 4 = 9. A
        // point outside the rectangle is clamped to the nearest edge cell, and a cell with no
        // bucket yields a new empty list.
        val index = xIndex + yIndex * xDivisions

        return buckets[index] ?: ArrayList()
    }
}
