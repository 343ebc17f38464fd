/*
 * Converts between a fill record that carries its mask bitmap and a HistoryItem that keeps only
 * color, point and rect, so restoring needs the bitmap supplied again.
 */
package com.t.book.features.coloring.coloring.presentation.view

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import com.t.book.core.model.model.coloring.HistoryItem

/**
 * [color] - Color To paint
 * [bitmap] - mask
 * [rect] - Position
 */
data class AdditionalItem(val color: Int, val bitmap: Bitmap, val rect: Rect, val point: Point)

fun AdditionalItem.toHistoryItem() = HistoryItem(color, point, rect)

fun HistoryItem.toAdditionalItem(bitmap: Bitmap) = AdditionalItem(color, bitmap, rect, point)
