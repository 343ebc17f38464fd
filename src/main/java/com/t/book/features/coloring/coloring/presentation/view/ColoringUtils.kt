/*
 * Helpers for a coloring view: blending two transform matrices, copying touch pointer coordinates,
 * recoloring a mask bitmap, fitting a fixed aspect ratio inside a parent, and decoding a packed
 * binary file of per-color rects and image bytes. decode reads the whole stream first, then parses
 * a header of rect entries and a body of length-prefixed images, and joins them by image index
 * into lists keyed by color index.
 */
package com.t.book.features.coloring.coloring.presentation.view

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Rect
import android.view.MotionEvent
import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.InputStream

/**
 * Only translation and scale are blended linearly, and skew and perspective come from start
 * unchanged; for example, a scale of 1 to 3 at fraction 0.5 gives 2.
 */
fun interpolateMatrices(start: Matrix, end: Matrix, fraction: Float): Matrix {
    val startValues = FloatArray(9)
    val endValues = FloatArray(9)
    start.getValues(startValues)
    end.getValues(endValues)

    // interpolate matrix values
    startValues[Matrix.MTRANS_X] =
        startValues[Matrix.MTRANS_X] + fraction * (endValues[Matrix.MTRANS_X] - startValues[Matrix.MTRANS_X])
    startValues[Matrix.MTRANS_Y] =
        startValues[Matrix.MTRANS_Y] + fraction * (endValues[Matrix.MTRANS_Y] - startValues[Matrix.MTRANS_Y])
    startValues[Matrix.MSCALE_X] =
        startValues[Matrix.MSCALE_X] + fraction * (endValues[Matrix.MSCALE_X] - startValues[Matrix.MSCALE_X])
    startValues[Matrix.MSCALE_Y] =
        startValues[Matrix.MSCALE_Y] + fraction * (endValues[Matrix.MSCALE_Y] - startValues[Matrix.MSCALE_Y])

    val result = Matrix()
    result.setValues(startValues)
    return result
}

/**
 * Writes x and y of pointer i into slots 2i and 2i+1, so the array must hold at least twice
 * pointerCount floats.
 */
fun getPointersCoordinates(event: MotionEvent, array: FloatArray) {
    for (i in 0..<event.pointerCount) {
        val pointerId = event.getPointerId(i)
        val pointerIndex = event.findPointerIndex(pointerId)
        val index = i * 2
        array[index] = event.getX(pointerIndex)
        array[index + 1] = event.getY(pointerIndex)
    }
}

/**
 * Works in place on the given bitmap, which must be mutable for setPixels, and returns that same
 * object.
 */
fun recolorBitmap(myBitmap: Bitmap, color: Int): Bitmap {
    val size = myBitmap.height * myBitmap.width
    val myArrInt = IntArray(size)
    myBitmap.getPixels(
        myArrInt, 0, myBitmap.width, 0, 0,
        myBitmap.width, myBitmap.height
    )
    for (i in 0..<size) {
        // Only exact opaque black becomes transparent; every other pixel, including near-black and
        // transparent ones, takes the new color.
        if (myArrInt[i] == Color.BLACK) {
            myArrInt[i] = Color.TRANSPARENT
        } else {
            myArrInt[i] = color
        }
    }
    myBitmap.setPixels(
        myArrInt, 0, myBitmap.width, 0, 0,
        myBitmap.width, myBitmap.height
    )
    return myBitmap
}

/**
 * Fills the full parent height unless that is too wide; for a 1000x300 parent the width is 738 and
 * fits, while a 600x300 parent gives 600 by 243.
 */
fun calculateMaxDimensions(parentWidth: Int, parentHeight: Int, aspectRatio: Double = 2.46): Pair<Int, Int> {
    // Calculate dimensions based on max height
    val heightBasedWidth = (parentHeight * aspectRatio).toInt()

    // Check which dimension fits within the parent constraints
    return when {
        heightBasedWidth <= parentWidth -> heightBasedWidth to parentHeight
        else -> parentWidth to (parentWidth / aspectRatio).toInt()
    }
}

fun decode(inputStream: InputStream): HashMap<Int, List<ImageData>> {
    val dataInputStream = DataInputStream(inputStream)
    val byteArray = dataInputStream.readBytes()
    val outputMap = hashMapOf<Int, List<ImageData>>()
    LittleEndianInputStream(ByteArrayInputStream(byteArray)).use { littleEndianInputStream ->
        val imageDataMap = hashMapOf<Int, ArrayList<ColoringView.IndexedData>>()
        val images = arrayListOf<ByteArray>()
        // Counts bytes consumed so far, so the body loop can stop once it reaches the size of the
        // array.
        var totalBytes = 0
        // Header: 16 color entries, each with a list of rects pointing to image indexes
        (0..15).forEach {
            // Each header entry is a one-byte color index and a two-byte rect count, then ten
            // bytes per rect: x, y, width, height and image index.
            val colorIndex = littleEndianInputStream.readByte()
            val maskSize = littleEndianInputStream.readChar()
            totalBytes += 3
            for (j in 0..<maskSize) {
                val rectX: Int = littleEndianInputStream.readChar()
                val rectY: Int = littleEndianInputStream.readChar()
                val rectRight: Int = littleEndianInputStream.readChar()
                val rectBottom: Int = littleEndianInputStream.readChar()
                totalBytes += 8
                val imageIndex: Int = littleEndianInputStream.readChar()
                totalBytes += 2
                // The stored width and height are added to x and y to get right and bottom.
                val boundingRect = Rect(rectX, rectY, rectX + rectRight, rectY + rectBottom)
                // The list is stored back after adding, so the first rect for a color creates its
                // list and a color index repeated in the header merges into one list.
                imageDataMap.getOrElse(colorIndex.toInt(), { arrayListOf() }).apply {
                    add(ColoringView.IndexedData(boundingRect, imageIndex))
                }.also {
                    imageDataMap[colorIndex.toInt()] = it
                }
            }
        }
        // Body: size-prefixed images until the end of the data
        var data: ByteArray
        // Stops when the counted bytes equal the array length; each image adds its four-byte size
        // plus the bytes returned by read.
        while (totalBytes - 1 != byteArray.lastIndex) {
            val imageSize = littleEndianInputStream.readInt()
            data = ByteArray(imageSize)
            val bytesRead = littleEndianInputStream.read(data)
            images.add(data)
            totalBytes += bytesRead + 4
        }
        // Image indexes refer to body order, so several rects may share one image's bytes.
        imageDataMap.forEach { (colorIndex, imageArray) ->
            val imageDataList = mutableListOf<ImageData>()
            imageArray.forEach { indexedData ->
                imageDataList.add(
                    ImageData(
                        indexedData.boundingRect,
                        images[indexedData.index]
                    )
                )
            }
            outputMap[colorIndex] = imageDataList
        }
    }
    return outputMap
}
