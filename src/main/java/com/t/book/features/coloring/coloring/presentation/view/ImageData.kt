package com.t.book.features.coloring.coloring.presentation.view

import android.graphics.Rect

/**
 * One region of the mask: where it lies on the line art and its encoded mask image.
 */
data class ImageData(
    val boundingRect: Rect,
    val byteArray: ByteArray
)
