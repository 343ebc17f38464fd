package com.t.book.core.presentation.base.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * ConstraintLayout that can draw itself and all its children in greyscale, e.g. while a dialog is
 * shown on top of the screen.
 */
class ConstraintLayoutWithMonochromeSupport @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    fun setMonochromeModeEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            val paint = Paint().apply {
                colorFilter = ColorMatrixColorFilter(ColorMatrix().apply { setSaturation(0f) })
            }
            setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        } else {
            setLayerType(View.LAYER_TYPE_NONE, null)
        }
    }
}
