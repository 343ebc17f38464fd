/*
 * A palette swatch view draws a color-tinted palette bitmap, an empty palette bitmap when it has
 * no color, and a white-tinted selection bitmap over it when selected. Color and selection live in
 * mutable fields; setColor, mixColor, onClick and disableSelection change them and call
 * invalidate, so onDraw repaints from that state. mixColor blends a new color into the current one
 * through hsvBlend, which averages in HSV with hue taken on a circle.
 */
package com.t.book.features.coloring.coloring.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.appcompat.widget.AppCompatImageView
import com.t.book.core.presentation.utils.getBitmapFromAttribute
import com.t.book.core.theme.R
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

class PaletteItemView @JvmOverloads constructor(
    context: Context,
    preparedColor: Int? = 0,
    editable: Boolean = true
) : AppCompatImageView(context) {
    val paint: Paint = Paint()
    /**
     * SRC_IN keeps the bitmap's alpha and replaces its pixels with white.
     */
    val whiteFilter = PorterDuffColorFilter(
        Color.WHITE,
        PorterDuff.Mode.SRC_IN
    )

    val paletteBitmap: Bitmap = context.getBitmapFromAttribute(
        "palette.png",
        resources.getDimensionPixelSize(R.dimen._36sdp)
    )
    val emptyPaletteBitmap: Bitmap = context.getBitmapFromAttribute(
        "palette_empty.png",
        resources.getDimensionPixelSize(R.dimen._36sdp)
    )
    val topPadding: Float = context.resources.getDimensionPixelSize(R.dimen._6sdp)
        .toFloat() + context.resources.getDimensionPixelSize(R.dimen._1sdp)
    val leftPadding: Float = context.resources.getDimensionPixelSize(R.dimen._6sdp)
        .toFloat()
    val border: Float = 2f
    /**
     * Two pixels larger than the palette bitmap and drawn one pixel up and left, so it reaches one
     * pixel past the palette on each side.
     */
    val backgroundPaletteBitmap: Bitmap = context.getBitmapFromAttribute(
        "ic_palette_empty_sel.png",
        ((resources.getDimensionPixelSize(
            R.dimen._36sdp
        )) + border).toInt()
    )
    var mColor: Int? = null
    var mIsSelected: Boolean = false
    val isEditable: Boolean

    init {
        mColor = preparedColor
        isEditable = editable
    }

    /**
     * Sets the flag without invalidate, so it takes effect on the next draw.
     */
    fun prepareSelection() {
        mIsSelected = true
    }

    fun onClick() {
        if (!mIsSelected) {
            mIsSelected = true
            invalidate()
        }
    }

    fun disableSelection() {
        if (mIsSelected) {
            mIsSelected = false
            invalidate()
        }
    }

    fun getIsSelected() = mIsSelected

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // A null color draws the empty palette, transparent draws nothing, and any other color
        // tints the palette bitmap with SRC_IN.
        if (mColor == null || mColor != Color.TRANSPARENT) {
            if (mColor != null) {
                paint.colorFilter = PorterDuffColorFilter(
                    mColor!!,
                    PorterDuff.Mode.SRC_IN
                )
                canvas.drawBitmap(
                    paletteBitmap,
                    leftPadding,
                    topPadding,
                    paint
                )
            } else {
                // Clears the color filter left by an earlier draw, which would otherwise tint the
                // empty palette.
                paint.reset()
                canvas.drawBitmap(
                    emptyPaletteBitmap, leftPadding, topPadding, paint
                )
            }
        }
        if (mIsSelected) {
            // The white filter stays on the shared paint after this draw; the next draw replaces
            // it in the color branch or resets it in the null branch.
            paint.colorFilter = whiteFilter
            canvas.drawBitmap(
                backgroundPaletteBitmap,
                leftPadding - border / 2,
                topPadding - border / 2,
                paint
            )
        }

        canvas.restore()
    }

    val paletteColor: Int? get() {
        return mColor ?: null
    }


    fun setColor(color: Int?) {
        mColor = color
        invalidate()
    }

    /**
     * With no current color the new one is taken as is; otherwise the two are blended with equal
     * weight.
     */
    fun mixColor(colorForMix: Int) {
        mColor?.let {
            mColor = hsvBlend(listOf(it, colorForMix))
        } ?: run { mColor = colorForMix }
        invalidate()
    }

    fun getPaletteItemColor() = mColor

    fun getIsEditable() = isEditable

    /**
     * Hue is averaged on a circle, so 350° and 10° give 0° rather than 180°. Any color without
     * saturation (white, grays and black) adds no hue or saturation. It counts in the saturation
     * divisor only when its value is 1. Value is averaged over all colors. For
     * example, blue (240°, 1, 1) with white gives (240°, 0.5, 1).
     */
    fun hsvBlend(colors: List<Int>): Int {
        // An empty list gives white, and it cannot happen from mixColor, which always passes two
        // colors.
        if (colors.isEmpty()) return Color.WHITE

        var saturationSum = 0.0
        var valueSum = 0.0
        var hueSinSum = 0.0
        var hueCosSum = 0.0
        var nonWhiteColorsCount = 0
        var whiteColorsCount = 0

        for (color in colors) {
            val hsv = FloatArray(3)
            Color.colorToHSV(color, hsv)
            // Hue is scaled to the range 0 to 1 here and turned into radians below.
            val hue = hsv[0].toDouble() / 360.0f
            val saturation = hsv[1].toDouble()
            val value = hsv[2].toDouble()

            if (saturation != 0.0) {  // Not white
                nonWhiteColorsCount++
                hueSinSum += sin(hue * (2 * PI))
                hueCosSum += cos(hue * (2 * PI))
                saturationSum += saturation
            } else {
                // Grays below full value and black add to valueSum but not to the saturation
                // divisor; for example, blue with black gives saturation 1 and value 0.5.
                if (value == 1.0) {  // White
                    whiteColorsCount++
                }
            }
            valueSum += value
        }

        val totalColorsCount = nonWhiteColorsCount + whiteColorsCount
        var averageSaturation = if (totalColorsCount != 0) saturationSum / totalColorsCount else 0.0
        // Value is divided by the full list size, so every color, gray or not, darkens or lightens
        // the result.
        val averageValue = valueSum / colors.size

        // If hueSinSum and hueCosSum are both 0, then all colors are white
        val normalizedHue = if (hueSinSum == 0.0 && hueCosSum == 0.0) {
            averageSaturation = 0.0
            0.0 // White color has no hue
        } else {
            val averageHue = atan2(hueSinSum, hueCosSum)
            // atan2 returns -π to π, so negative angles are shifted by a full turn to land in 0 to
            // 2π.
            val normalizedAverageHue = if (averageHue < 0) averageHue + 2 * PI else averageHue
            (normalizedAverageHue / (2 * PI))  // Normalize to [0, 1]
        }

        return Color.HSVToColor(
            floatArrayOf(
                (normalizedHue * 360).toFloat(),  // Convert to [0, 360] for Android
                averageSaturation.toFloat(),
                averageValue.toFloat()
            )
        )
    }
}
