/*
 * Draws one full-view background picture chosen by the current day period. On each draw, getBitmap
 * returns a cached bitmap or builds a new one: the period's asset is loaded through
 * getBitmapFromAttribute with a width ratio from getCoefficient, then cropped by
 * prepareCroppedBackground to the size getMaxImageSize returns. The result is stretched over the
 * whole view through paint, which carries any color filter set by setCustomColorMatrix.
 */
package com.t.book.core.presentation.base.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.t.book.core.model.model.DayPeriod
import com.t.book.core.model.model.DayPeriod.DAY
import com.t.book.core.model.model.DayPeriod.EVENING
import com.t.book.core.model.model.DayPeriod.MORNING
import com.t.book.core.model.model.DayPeriod.NIGHT
import com.t.book.core.presentation.utils.getBitmapFromAttribute
import com.t.book.core.presentation.utils.getImageSize
import com.t.book.core.presentation.utils.getMaxImageSize

@SuppressLint("Recycle", "CustomViewStyleable")
class BackgroundImageView(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {

    private var currentDayPeriod: DayPeriod = DAY
    /**
     * Period the cached bitmap was built for; null until the first build.
     */
    private var lastRenderedDayPeriod: DayPeriod? = null
    private var bitmap: Bitmap? = null
    private var paint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        val originalBitmap = getBitmap()
        val dstRect = Rect(0, 0, width, height)
        canvas.drawBitmap(originalBitmap, null, dstRect, paint)
    }

    private fun prepareCroppedBackground(): Bitmap {
        val backgroundBitmap = getBackgroundBitmap()
        // Inside the initializer, height and width still mean the view's size; after it, they are
        // the local crop size, which shadows the view's properties.
        val (height, width) = getMaxImageSize(
            screenHeight = height,
            screenWidth = width,
            imageHeight = backgroundBitmap.height,
            imageWidth = backgroundBitmap.width
        )
        // The crop keeps the right edge of the image and centers it vertically.
        return Bitmap.createBitmap(
            /* source = */ backgroundBitmap,
            /* x = */ backgroundBitmap.width - width,
            /* y = */ (backgroundBitmap.height - height) / 2,
            /* width = */ width,
            /* height = */ height
        )
    }

    private fun getCoefficient(): Double {
        val bitmapWidth = when (currentDayPeriod) {
            DAY -> context.getImageSize("background/original_main_day.jpg").width
            EVENING -> context.getImageSize("background/original_main_evening.jpg").width
            MORNING -> context.getImageSize("background/original_main_morning.jpg").width
            NIGHT -> context.getImageSize("background/original_main_night.jpg").width
        }

        // Example: a 3000 px wide asset in a 1000 px wide view gives 3.0; a view width of zero
        // gives Infinity.
        return bitmapWidth.toDouble() / width
    }

    private fun getBackgroundBitmap(): Bitmap {
        return when (currentDayPeriod) {
            DAY -> context.getBitmapFromAttribute(
                "background/original_main_day.jpg",
                coefficient = getCoefficient()
            )
            EVENING -> context.getBitmapFromAttribute(
                "background/original_main_evening.jpg",
                coefficient = getCoefficient()
            )
            MORNING -> context.getBitmapFromAttribute(
                "background/original_main_morning.jpg",
                coefficient = getCoefficient()
            )
            NIGHT -> context.getBitmapFromAttribute(
                "background/original_main_night.jpg",
                coefficient = getCoefficient()
            )
        }
    }

    /**
     * Only stores the period. The new background is built at the next onDraw, which this method
     * does not request.
     */
    fun changeDayPeriod(newDayPeriod: DayPeriod) {
        currentDayPeriod = newDayPeriod
    }

    fun getDayPeriod(): DayPeriod {
        return currentDayPeriod
    }

    /**
     * The filter applies from the next draw on; this method does not redraw the view.
     */
    fun setCustomColorMatrix(colorMatrixColorFilter: ColorMatrixColorFilter) {
        paint.colorFilter = colorMatrixColorFilter
    }

    private fun getBitmap(): Bitmap {
        return when {
            bitmap == null -> prepareCroppedBackground().also {
                bitmap = it
                lastRenderedDayPeriod = currentDayPeriod
            }
            // Rebuilds when the period changed since the last build. View size is not part of this
            // check, so after a resize the old crop is stretched to the new bounds.
            lastRenderedDayPeriod == null ||
                lastRenderedDayPeriod != currentDayPeriod -> prepareCroppedBackground().also {
                lastRenderedDayPeriod = currentDayPeriod
                bitmap = it
            }
            else -> bitmap!!
        }
    }
}
