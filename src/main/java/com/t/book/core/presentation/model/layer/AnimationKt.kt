/*
 * Turns a parsed Animation into an Android view animation chosen by its type string. Each built
 * animation repeats forever in REVERSE mode with a linear interpolator and fills before and after,
 * so it swings back and forth between its start and end values. Duration is read as seconds and
 * multiplied by 1000 into milliseconds.
 */
@file:JvmName("AnimationKt")

package com.t.book.core.presentation.model.layer

import android.view.animation.AlphaAnimation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.TranslateAnimation

fun Animation.animationMapper(): android.view.animation.Animation? {
    return when(type) {
        "rotate" -> {
            // from/to are given in radians; RotateAnimation expects degrees
            RotateAnimation(
                (from / 0.0174).toFloat(), (to / 0.0174).toFloat(),
                android.view.animation.Animation.RELATIVE_TO_SELF, anchor.x,
                android.view.animation.Animation.RELATIVE_TO_SELF, anchor.y
            ).apply {
                fillAfter = true
                fillBefore = true
                duration = (this@animationMapper.duration * 1000).toLong()
                interpolator = LinearInterpolator()
                repeatCount = android.view.animation.Animation.INFINITE
                repeatMode = android.view.animation.Animation.REVERSE
            }
        }

        "blink" -> {
            // Fades from transparent to opaque in a fixed 200 ms pass whatever the duration; here
            // duration sets the pause instead, so 1.5 gives a startOffset of 1500 ms.
            val blink = AlphaAnimation(0F, 1F)
            blink.apply {
                fillAfter = true
                fillBefore = true
                duration = 200
                interpolator = LinearInterpolator()
                repeatCount = android.view.animation.Animation.INFINITE
                repeatMode = android.view.animation.Animation.REVERSE
                startOffset = (this@animationMapper.duration * 1000).toLong()
                setAnimationListener(object : android.view.animation.Animation.AnimationListener {
                    override fun onAnimationStart(animation: android.view.animation.Animation?) {
                    }

                    override fun onAnimationEnd(animation: android.view.animation.Animation?) {
                    }

                    // Alternates between a paused repeat and an immediate one
                    override fun onAnimationRepeat(animation: android.view.animation.Animation?) {
                        // Uses the same millisecond conversion as the setup, so the comparison
                        // matches exactly once the offset has been set from duration.
                        if (blink.startOffset == (this@animationMapper.duration * 1000).toLong()) {
                            animation?.startOffset = 0
                        } else {
                            blink.startOffset = (this@animationMapper.duration * 1000).toLong()
                        }
                    }
                })
            }
        }

        "moveX" -> {
            // The float constructor takes pixel deltas from the view's laid-out position, so from
            // and to are horizontal offsets in pixels.
            TranslateAnimation(from, to, 0F, 0F).apply {
                fillAfter = true
                fillBefore = true
                duration = (this@animationMapper.duration * 1000).toLong()
                interpolator = LinearInterpolator()
                repeatCount = android.view.animation.Animation.INFINITE
                repeatMode = android.view.animation.Animation.REVERSE
            }
        }

        "moveY" -> {
            TranslateAnimation(0F, 0F, from, to).apply {
                fillAfter = true
                fillBefore = true
                duration = (this@animationMapper.duration * 1000).toLong()
                interpolator = LinearInterpolator()
                repeatCount = android.view.animation.Animation.INFINITE
                repeatMode = android.view.animation.Animation.REVERSE
            }
        }

        else -> null
    }
}
