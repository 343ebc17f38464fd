package com.t.book.core.presentation.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint

import androidx.appcompat.widget.AppCompatTextView

import com.t.book.core.theme.R

/**
 * Text view that draws a black outline around its text.
 */
class TextViewOutline(
    context: Context
) : AppCompatTextView(context) {

    /**
     * Draws the text twice: the normal fill first, then a black stroke on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val textColor = context.getColor(R.color.black)
        val outlineSize = 0.04f

        // change paint style to draw an outline
        val paint = this.paint
        paint.style = Paint.Style.STROKE
        // Stroke is 4% of the text size, so 50px text gets a 2px outline.
        paint.strokeWidth = paint.textSize * outlineSize

        val defaultTextColor = paint.color

        // draw outline
        setTextColor(textColor)
        super.onDraw(canvas)

        // restore the original text color and fill style
        setTextColor(defaultTextColor)
        paint.style = Paint.Style.FILL
    }
}
