/*
 * Builds value animators that drive views. The float animator maps each animated value onto alpha,
 * inverted alpha, scale and a saturation callback, and the movement animator interpolates a Point
 * between two positions and writes it into RelativeLayout margins. Both forward start and end to
 * the caller's lambdas, ignore cancel and repeat, and return the animator unstarted.
 */
package com.t.book.core.presentation.base.commands

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import android.widget.RelativeLayout

/**
 * SimpleFloatAnimator is of ValueAnimator type to perform
 * alpha animation for one or more views and
 * resizing of them, using % of specified
 * ScaleMinValue
 */
fun getSimpleFloatAnimator(
    alphaViewList: List<View> = emptyList(),
    revertedAlphaViewList: List<View> = emptyList(),
    resizeViewList: List<View> = emptyList(),
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {},
    setBackgroundSaturation: (Float) -> Unit = {},
    duration: Long,
    vararg values: Float,
    scaleMinValue: Float = 0.8f,
    animatorRepeatCount: Int = 0
): ValueAnimator {
    val animator = ValueAnimator.ofFloat(*values)
    animator.duration = duration
    animator.repeatCount = animatorRepeatCount
    animator.addUpdateListener {
        // Values at or above 1 are clamped to 1 for saturation and alpha, so 1.2 gives alpha 1.
        setBackgroundSaturation(if (it.animatedValue as Float >= 1) 1f else it.animatedValue as Float)
        alphaViewList.forEach { view ->
            view.alpha =
                if (it.animatedValue as Float >= 1) 1f else it.animatedValue as Float
        }
        // Inverted alpha is 1 minus the clamped value, so 0.3 gives 0.7.
        revertedAlphaViewList.forEach { view ->
            view.alpha =
                1 - if (it.animatedValue as Float >= 1) 1f else it.animatedValue as Float
        }
        // Scale maps 0 to scaleMinValue and 1 to full size, unclamped: with 0.8 and value 0.5,
        // scale is 0.2 × 0.5 + 0.8 = 0.9.
        resizeViewList.forEach { view ->
            view.scaleX = (1 - scaleMinValue) * (it.animatedValue as Float) + scaleMinValue
            view.scaleY = (1 - scaleMinValue) * (it.animatedValue as Float) + scaleMinValue
        }
    }
    animator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // The framework also calls this after a cancel, so onEnd runs then too.
            onEnd()
        }

        override fun onAnimationStart(animation: Animator) {
            onStart()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    return animator
}

/**
 * MovementAnimator is of ValueAnimator type to perform
 * animation of movement View by coordinate, made of values from startPoint to endPoint
 * with duration
 */
fun getMovementAnimator(
    view: View, startPoint: Point, endPoint: Point, duration: Long,
    onStart: () -> Unit = {},
    onEnd: () -> Unit = {}
): ValueAnimator {
    val anim = ValueAnimator.ofObject(PointEvaluator(), startPoint, endPoint)
    anim.addUpdateListener(ValueAnimator.AnimatorUpdateListener {
        val point = it.animatedValue as Point
        // The view must sit in a RelativeLayout, or this cast throws on the first frame.
        val params: RelativeLayout.LayoutParams =
            view.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = point.x
        params.topMargin = point.y
        // Reassigning the params requests a new layout, so the new margins take effect.
        view.layoutParams = params
    })
    anim.duration = duration
    anim.addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            onEnd()
        }

        override fun onAnimationStart(animation: Animator) {
            onStart()
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationRepeat(animation: Animator) {
        }
    })
    return anim
}
