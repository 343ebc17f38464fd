package com.t.book.core.presentation.base.pageindicator

import android.content.Context
import android.util.AttributeSet

/**
 * The app's page dots: the served ScrollingPagerIndicator library, under the name the layouts and
 * bindings use.
 */
class ScrollingPagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator(context, attrs, defStyleAttr)
