/*
 * Supplies Navigation.Modifier implementations that set AndroidX transitions on the fragments of a
 * transaction. modifier() wraps a lambda. modifierFade() and modifierSlide() call the Fragment
 * extensions, which fill all four transition slots using a 250 ms AccelerateDecelerate
 * interpolator. Neither built-in modifier uses the FragmentTransaction itself.
 */
package com.t.book.rudolph.navigation

import android.view.Gravity
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.transition.Fade
import androidx.transition.Slide

/**
 * Passes all three arguments unchanged to the lambda, so a caller can work on the transaction
 * directly.
 */
fun modifier(action: (transaction: FragmentTransaction, fragmentFrom: Fragment?, fragmentTo: Fragment) -> Unit): Navigation.Modifier {
	return object : Navigation.Modifier {
		override fun onTransaction(transaction: FragmentTransaction, fragmentFrom: Fragment?, fragmentTo: Fragment) {
			action.invoke(transaction, fragmentFrom, fragmentTo)
		}
	}
}



fun Fragment.applySlideTransitions() {
	// Exit and reenter use the top edge, enter and return the bottom: a screen arrives and departs
	// at the bottom, and leaves and comes back at the top.
	exitTransition = Slide(Gravity.TOP)
		.apply {
			@Suppress("DEPRECATION")
			interpolator = AccelerateDecelerateInterpolator()
			duration = 250
		}
	reenterTransition = Slide(Gravity.TOP)
		.apply {
			@Suppress("DEPRECATION")
			interpolator = AccelerateDecelerateInterpolator()
			duration = 250
		}
	enterTransition = Slide(Gravity.BOTTOM)
		.apply {
			@Suppress("DEPRECATION")
			interpolator = AccelerateDecelerateInterpolator()
			duration = 250
		}
	returnTransition = Slide(Gravity.BOTTOM)
		.apply {
			@Suppress("DEPRECATION")
			interpolator = AccelerateDecelerateInterpolator()
			duration = 250
		}
}

fun Fragment.applyFadeTransitions() {
	exitTransition = Fade()
		.apply { 
			@Suppress("DEPRECATION")
			interpolator = AccelerateDecelerateInterpolator()
			duration = 250
		}
	reenterTransition = Fade()
		.apply { 
			@Suppress("DEPRECATION")
			interpolator = AccelerateDecelerateInterpolator()
			duration = 250
		}
	enterTransition = Fade()
		.apply { 
			@Suppress("DEPRECATION")
			interpolator = AccelerateDecelerateInterpolator()
			duration = 250
		}

	returnTransition = Fade()
		.apply { 
			@Suppress("DEPRECATION")
			interpolator = AccelerateDecelerateInterpolator()
			duration = 250
		}
}

fun modifierFade(): Navigation.Modifier {
	return object : Navigation.Modifier {
		override fun onTransaction(transaction: FragmentTransaction, fragmentFrom: Fragment?, fragmentTo: Fragment) {
			// The source fragment is nullable, so it is styled only when present; otherwise only
			// the target fades.
			fragmentFrom?.applyFadeTransitions()
			fragmentTo.applyFadeTransitions()
		}
	}
}

fun modifierSlide(): Navigation.Modifier {
	return object : Navigation.Modifier {
		override fun onTransaction(transaction: FragmentTransaction, fragmentFrom: Fragment?, fragmentTo: Fragment) {
			// Only the target is styled; the outgoing fragment keeps whatever transitions it
			// already had.
			fragmentTo.applySlideTransitions()
		}
	}
}
