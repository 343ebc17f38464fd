/*
 * Enumerates the background music variants the presentation layer refers to.
 */
package com.t.book.core.presentation.model

enum class BackgroundMusic {
    DAY, MORNING, EVENING, NIGHT, BOOK, COLORING, MAIN
}
