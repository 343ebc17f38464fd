package com.t.book.features.coloring.coloring.presentation.view

import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect

/**
 * [color] - Color To paint
 * [bitmap] - mask
 * [rect] - Position
 */
data class AdditionalItem(val color: Int, val bitmap: Bitmap, val rect: Rect, val point: Point)
