package com.t.book.core.presentation.base.fragment

import androidx.annotation.LayoutRes

/**
 * Adds nothing to BaseFragment: the screens that extend it register their own back handling and
 * animations in initUI and initBackButtonClick.
 */
open class BaseMainFragment(@LayoutRes layoutId: Int) : BaseFragment(layoutId)
