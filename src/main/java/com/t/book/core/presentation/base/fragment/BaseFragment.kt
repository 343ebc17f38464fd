package com.t.book.core.presentation.base.fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Inflates the given layout, then runs the screen's setup: initUI first, then initBackButtonClick,
 * where each screen registers its own back handling. The two flags let a screen ignore taps and
 * back presses while it animates or after it has started navigating.
 */
abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    var animationOnProgress = false
        @JvmName("isAnimationOnProgress") get

    var navigationOnProgress = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUI()
        initBackButtonClick()
    }

    open fun initUI() {}

    open fun initBackButtonClick() {}

    open fun updateNavigationProgressToFalse() {
        navigationOnProgress = false
    }

    // Some screens read the animation flag in getter form.
    fun getAnimationOnProgress(): Boolean = animationOnProgress
}
