/*
 * Linearly interpolates a Point for animators, truncating each coordinate: start 0, end 10,
 * fraction 0.55 gives 5.5, then 5.
 */
package com.t.book.core.presentation.base.commands

import android.animation.TypeEvaluator
import android.graphics.Point

class PointEvaluator : TypeEvaluator<Point> {
    override fun evaluate(fraction: Float, startValue: Point, endValue: Point): Point {
        val x = startValue.x + (fraction * (endValue.x - startValue.x))
        val y = startValue.y + (fraction * (endValue.y - startValue.y))
        return Point(x.toInt(), y.toInt())
    }
}
