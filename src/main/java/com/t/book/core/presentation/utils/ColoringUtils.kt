package com.t.book.core.presentation.utils

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.view.MotionEvent

/**
 * Interpolates two matrices [start] and [end] based on [fraction] provided.
 *
 * @param start Start matrix.
 * @param end End matrix.
 * @param fraction Fraction value in progress (fraction is in the range 0..1).
 * @return New [Matrix] with interpolated values.
 */
fun interpolateMatrices(start: Matrix, end: Matrix, fraction: Float): Matrix {
    // Only translation and scale are blended; skew and perspective stay as in start. Scale 1 to 3
    // at fraction 0.5 gives 2.
    val startMatrixValues = FloatArray(9)
    val endMatrixValues = FloatArray(9)

    start.getValues(startMatrixValues)
    end.getValues(endMatrixValues)

    val newTranslateX =
        startMatrixValues[Matrix.MTRANS_X] + (endMatrixValues[Matrix.MTRANS_X] - startMatrixValues[Matrix.MTRANS_X]) * fraction
    val newTranslateY =
        startMatrixValues[Matrix.MTRANS_Y] + (endMatrixValues[Matrix.MTRANS_Y] - startMatrixValues[Matrix.MTRANS_Y]) * fraction

    val newScaleX =
        startMatrixValues[Matrix.MSCALE_X] + (endMatrixValues[Matrix.MSCALE_X] - startMatrixValues[Matrix.MSCALE_X]) * fraction
    val newScaleY =
        startMatrixValues[Matrix.MSCALE_Y] + (endMatrixValues[Matrix.MSCALE_Y] - startMatrixValues[Matrix.MSCALE_Y]) * fraction

    startMatrixValues[Matrix.MTRANS_X] = newTranslateX
    startMatrixValues[Matrix.MTRANS_Y] = newTranslateY

    startMatrixValues[Matrix.MSCALE_X] = newScaleX
    startMatrixValues[Matrix.MSCALE_Y] = newScaleY

    // A new Matrix is returned; start and end are left unchanged.
    return Matrix().apply { setValues(startMatrixValues) }
}

/**
 * Fills a given array with coordinates from a [MotionEvent].
 *
 * @param event The [MotionEvent] instance.
 * @param array The array that will be filled with the coordinates from the MotionEvent.
 */
fun getPointersCoordinates(event: MotionEvent, array: FloatArray) {
    // array needs at least 2 * pointerCount slots, laid out as x0, y0, x1, y1; a shorter one
    // throws.
    for (i in 0 until event.pointerCount) {
        val pointerIndex = event.findPointerIndex(event.getPointerId(i))

        array[i * 2] = event.getX(pointerIndex)
        array[i * 2 + 1] = event.getY(pointerIndex)
    }
}

/**
 * Recolors a bitmap by making black pixels transparent and replacing all other pixels with [color].
 *
 * @param color New color.
 * @param myBitmap The bitmap to recolor.
 * @return The recolored bitmap.
 */
fun recolorBitmap(myBitmap: Bitmap, color: Int): Bitmap {
    // Works in place: the returned bitmap is the one passed in, so it must be mutable or setPixels
    // throws.
    val width = myBitmap.width
    val height = myBitmap.height
    val myBitmapLength = width * height
    val pix = IntArray(myBitmapLength)

    myBitmap.getPixels(pix, 0, width, 0, 0, width, height)
    for (x in 0 until myBitmapLength) {
        // Only exact opaque black becomes transparent; any other value, even near-black, is
        // replaced by color.
        if (pix[x] == Color.BLACK) {
            pix[x] = Color.TRANSPARENT
        } else {
            pix[x] = color
        }
    }
    myBitmap.setPixels(pix, 0, width, 0, 0, width, height)
    return myBitmap
}

/**
 * Given the dimensions of a parent view, calculate the maximum dimensions of a rectangle
 * that can fit within the parent view while maintaining the aspect ratio of the rectangle.
 *
 * @param parentWidth The width of the parent view.
 * @param parentHeight The height of the parent view.
 * @param aspectRatio The aspect ratio of the rectangle (width to height).
 * @return The maximum dimensions of the rectangle.
 */
fun calculateMaxDimensions(
    parentWidth: Int,
    parentHeight: Int,
    aspectRatio: Double = 2.46,
): Pair<Int, Int> {
    // This is the width that fits the full parent height. With a 1000x400 parent and 2.46: 984
    // fits, giving 984x400.
    val calculatedHeightBasedOnWidth = (parentHeight * aspectRatio).toInt()
    return if (calculatedHeightBasedOnWidth <= parentWidth) {
        val finalWidth = calculatedHeightBasedOnWidth
        val finalHeight = parentHeight
        finalWidth to finalHeight
    } else {
        // With an 800x400 parent, 984 exceeds 800, so the width is 800 and the height is 800 /
        // 2.46, about 325.
        val finalWidth = parentWidth
        val finalHeight = (parentWidth / aspectRatio).toInt()
        finalWidth to finalHeight
    }
}
