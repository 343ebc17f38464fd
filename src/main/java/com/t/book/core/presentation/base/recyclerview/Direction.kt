/*
 * Two directions, BACK and NEXT, with no further behaviour attached.
 */
package com.t.book.core.presentation.base.recyclerview

enum class Direction {
    BACK,
    NEXT,
}
