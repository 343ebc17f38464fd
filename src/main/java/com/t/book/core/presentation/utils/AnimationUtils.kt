/*
 * Loads pop and rotation animations from the theme resources and returns Animation objects that
 * are not yet started, so callers must run them on a view. The pop variants and the rotation-out
 * variant attach a listener that forwards start or end events to caller lambdas, which default to
 * no-ops; repeat events are ignored.
 */
package com.t.book.core.presentation.utils

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import com.t.book.core.theme.R

fun preparePopOutAnimationWithAction(
    context: Context,
    onAnimationEnd: () -> Unit = {},
    onAnimationStart: () -> Unit = {},
): Animation {
    val animation = AnimationUtils.loadAnimation(context, R.anim.pop_out_500)

    // Each call loads a new Animation, so this listener belongs to it alone; setting another
    // listener later would replace it.
    animation.setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                onAnimationStart()
            }

            override fun onAnimationEnd(p0: Animation?) {
                onAnimationEnd()
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        }
    )
    return animation
}

fun preparePopInAnimationWithAction(
    context: Context,
    onAnimationEnd: () -> Unit = {},
    onAnimationStart: () -> Unit = {},
): Animation {
    val animation = AnimationUtils.loadAnimation(context, R.anim.pop_in_500)

    animation.setAnimationListener(
        object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                onAnimationStart()
            }

            override fun onAnimationEnd(p0: Animation?) {
                onAnimationEnd()
            }

            override fun onAnimationRepeat(p0: Animation?) {}
        }
    )
    return animation
}

/**
 * Returns the rotation-in animation with no listener attached.
 */
fun prepareRepeatInAnimation(context: Context): Animation {
    return AnimationUtils.loadAnimation(context, R.anim.rotation_in)
}

/**
 * Unlike the pop helpers, this one requires the end callback and has no start hook.
 */
fun prepareRepeatOutAnimation(context: Context, onAnimationEnd: () -> Unit): Animation {
    val animation = AnimationUtils.loadAnimation(context, R.anim.rotation_out)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            onAnimationEnd()
        }
        override fun onAnimationRepeat(animation: Animation) {}
    })
    return animation
}
