/*
 * Draws a palette swatch: the palette bitmap tinted with the current color, with the lock bitmap
 * drawn over it when the item is locked. Nothing is drawn while the color is null or
 * Color.TRANSPARENT.
 */
package com.t.book.core.presentation.base.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

import androidx.appcompat.widget.AppCompatImageView

import com.t.book.core.theme.R

class PalettePickerItemView @JvmOverloads constructor(
    context: Context,
    preparedColor: Int? = 0,
    val isEditable: Boolean = true,
    val isLocked: Boolean = false,
    val paletteBitmap: Bitmap,
    val lockedBitmap: Bitmap
) : AppCompatImageView(context) {

    val paint = Paint()
    val padding = context.resources.getDimensionPixelSize(R.dimen._6sdp).toFloat()
    /**
     * The lock bitmap starts _12sdp further in than the palette bitmap.
     */
    val lockedPadding = padding + resources.getDimensionPixelSize(R.dimen._12sdp)

    /**
     * Read on every onDraw, so a change shows only once the view is redrawn.
     */
    var mColor: Int? = preparedColor

    override fun onDraw(canvas: Canvas) {
        canvas.save()

        mColor?.let { color ->
            if (color != Color.TRANSPARENT) {
                // SRC_IN keeps the bitmap's alpha but replaces its pixels with the color, so only
                // the swatch shape is recolored.
                val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                paint.colorFilter = filter

                canvas.drawBitmap(paletteBitmap, padding, padding, paint)

                if (isLocked) {
                    // Reset paint to avoid applying the previous color filter for the locked image
                    paint.reset()
                    canvas.drawBitmap(lockedBitmap, lockedPadding, lockedPadding, paint)
                }
            }
        }

        canvas.restore()
    }
}
