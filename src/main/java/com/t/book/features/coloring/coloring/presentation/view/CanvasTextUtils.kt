/*
 * Draws multi-line text on a Canvas at a given offset, reusing a StaticLayout from
 * StaticLayoutCache when one was built earlier with the same arguments.
 */
package com.t.book.features.coloring.coloring.presentation.view

import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * Draws the text with a layout looked up in [StaticLayoutCache] by all of its params,
 * a new layout is built only when none is found
 */
fun Canvas.drawMultilineText(
    text: CharSequence, textPaint: TextPaint, width: Int, x: Float, y: Float,
    start: Int = 0, end: Int = text.length, alignment: Layout.Alignment = Layout.Alignment.ALIGN_CENTER,
    spacingMult: Float = 1f, spacingAdd: Float = 0f, includePad: Boolean = false,
    ellipsizedWidth: Int = width, ellipsize: TextUtils.TruncateAt? = null
) {
    // Every layout argument is joined into one string, so any change to text, range, width,
    // spacing or ellipsizing gives a new key and a new layout; the paint enters the key only
    // through its toString.
    val key = "$text-$start-$end-$textPaint-$width-$alignment-$spacingMult-$spacingAdd-$includePad-$ellipsizedWidth-$ellipsize"
    val staticLayout = StaticLayoutCache.get(key) ?: StaticLayout.Builder.obtain(text, start, end, textPaint, width)
        .setAlignment(alignment)
        .setLineSpacing(spacingAdd, spacingMult)
        .setIncludePad(includePad)
        .setEllipsizedWidth(ellipsizedWidth)
        .setEllipsize(ellipsize)
        .build().also { StaticLayoutCache[key] = it }
    staticLayout.draw(this, x, y)
}

private fun StaticLayout.draw(canvas: Canvas, x: Float, y: Float) {
    // The save count is kept so restoreToCount undoes the translation even if drawing throws,
    // leaving the caller's canvas state as it was.
    val saveCount: Int = canvas.save()
    canvas.translate(x, y)
    try {
        draw(canvas)
    } finally {
        canvas.restoreToCount(saveCount)
    }
}
