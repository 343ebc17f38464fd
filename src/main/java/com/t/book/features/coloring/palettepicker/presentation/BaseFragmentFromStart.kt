package com.t.book.features.coloring.palettepicker.presentation

import androidx.annotation.LayoutRes
import com.t.book.core.presentation.base.fragment.BaseFragment

/**
 * Base of the palette picker screen, a plain screen on the shared base.
 */
open class BaseFragmentFromStart(@LayoutRes layoutId: Int) : BaseFragment(layoutId)
