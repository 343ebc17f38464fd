/*
 * Draws a day-period background with two tree images layered on top. Each onDraw first calls
 * prepareBitmapsIfNeeded, which loads both trees once at the view's current height. It then draws
 * the background from getBitmap, which caches a center-cropped copy of the period's asset and
 * rebuilds it only when the period changes. The trees are placed at the two sides, pulled toward
 * the middle when the view is too narrow for both. The same paint, and so any color filter from
 * setCustomColorMatrix, is used for the background and the trees.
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
import com.t.book.core.presentation.utils.getTreeBitmapFromAttribute

@SuppressLint("Recycle", "CustomViewStyleable")
class BackgroundImageViewWithTrees(
    context: Context,
    attrs: AttributeSet?,
) : AppCompatImageView(context, attrs) {

    private var currentDayPeriod: DayPeriod = DAY
    private var lastRenderedDayPeriod: DayPeriod? = null
    private var bitmap: Bitmap? = null
    private var paint: Paint = Paint()
    private var backgroundBitmap: Bitmap? = null
    private var leftTreeBitmap: Bitmap? = null
    private var rightTreeBitmap: Bitmap? = null

    override fun onDraw(canvas: Canvas) {
        // Must run before the tree drawing below, whose non-null assertions rely on the bitmaps
        // loaded here.
        prepareBitmapsIfNeeded()
        canvas.drawBitmap(
            getBitmap(),
            /* src = */ null,
            /* dst = */ Rect(0, 0, width, height),
            /* paint = */ paint
        )
        // When half the width is less than the left tree's width, the left tree is moved left so
        // its right edge lands on the center, and the right tree is moved right by the same
        // amount. Example: width 1000 with both trees 600 wide gives leftPosition 500 - 600 =
        // -100, so the left tree spans -100..500 and the right tree starts at 400 + 100 = 500.
        // Otherwise each tree sits flush against its own edge.
        if ((width / 2) < leftTreeBitmap!!.width) {
            val leftPosition = (width / 2 - leftTreeBitmap!!.width).toFloat()
            canvas.drawBitmap(leftTreeBitmap!!, leftPosition, 0F, paint)
            canvas.drawBitmap(rightTreeBitmap!!, (width - rightTreeBitmap!!.width) - leftPosition, 0F, paint)
        } else {
            canvas.drawBitmap(leftTreeBitmap!!, 0F, 0F, paint)
            canvas.drawBitmap(rightTreeBitmap!!, (width - rightTreeBitmap!!.width).toFloat(), 0F, paint)
        }
    }

    private fun prepareBitmapsIfNeeded() {
        if (backgroundBitmap == null) {
            backgroundBitmap = getBitmap()
        }
        if (leftTreeBitmap == null) {
            // Loaded with the height at the first draw and never reloaded, so later height changes
            // keep these bitmaps.
            leftTreeBitmap = context.getTreeBitmapFromAttribute("background/first_tree.png", height)
        }
        if (rightTreeBitmap == null) {
            rightTreeBitmap = context.getTreeBitmapFromAttribute("background/right_tree.png", height)
        }
    }

    private fun prepareCroppedBackground(): Bitmap {
        val background = getBackgroundBitmapFile()
        val (height, width) = getMaxImageSize(
            screenHeight = height,
            screenWidth = width,
            imageHeight = background.height,
            imageWidth = background.width
        )
        return Bitmap.createBitmap(
            /* source = */ background,
            /* x = */ (background.width - width) / 2,
            /* y = */ (background.height - height) / 2,
            /* width = */ width,
            /* height = */ height
        )
    }

    private fun getCoefficient(): Double {
        val bitmapWidth = when (currentDayPeriod) {
            DAY -> context.getImageSize("background/skr_bg_sirko_day.jpg").width
            EVENING -> context.getImageSize("background/skr_bg_sirko_evening.jpg").width
            MORNING -> context.getImageSize("background/skr_bg_sirko_morning.jpg").width
            NIGHT -> context.getImageSize("background/skr_bg_sirko_night.jpg").width
        }
        // Ratio of the asset's original width to the view width; for example, 2400 px over 800 px
        // gives 3.0.
        return bitmapWidth.toDouble() / width
    }

    private fun getBackgroundBitmapFile(): Bitmap {
        return when (currentDayPeriod) {
            DAY -> context.getBitmapFromAttribute(
                "background/skr_bg_sirko_day.jpg",
                coefficient = getCoefficient()
            )
            EVENING -> context.getBitmapFromAttribute(
                "background/skr_bg_sirko_evening.jpg",
                coefficient = getCoefficient()
            )
            MORNING -> context.getBitmapFromAttribute(
                "background/skr_bg_sirko_morning.jpg",
                coefficient = getCoefficient()
            )
            NIGHT -> context.getBitmapFromAttribute(
                "background/skr_bg_sirko_night.jpg",
                coefficient = getCoefficient()
            )
        }
    }

    /**
     * Takes effect at the next onDraw, when getBitmap sees the changed period; no redraw is
     * requested here.
     */
    fun changeDayPeriod(newDayPeriod: DayPeriod) {
        currentDayPeriod = newDayPeriod
    }

    fun getDayPeriod(): DayPeriod {
        return currentDayPeriod
    }

    fun setCustomColorMatrix(colorMatrixColorFilter: ColorMatrixColorFilter) {
        paint.colorFilter = colorMatrixColorFilter
    }

    private fun getBitmap(): Bitmap {
        return when {
            bitmap == null -> prepareCroppedBackground().also {
                bitmap = it
                lastRenderedDayPeriod = currentDayPeriod
            }
            lastRenderedDayPeriod == null ||
                lastRenderedDayPeriod != currentDayPeriod -> prepareCroppedBackground().also {
                lastRenderedDayPeriod = currentDayPeriod
                bitmap = it
            }
            else -> bitmap!!
        }
    }
}
