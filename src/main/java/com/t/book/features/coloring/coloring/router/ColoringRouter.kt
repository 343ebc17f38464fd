/*
 * Declares the screen changes the coloring screen may ask for, leaving the navigation itself to
 * implementations; most targets carry the book id and the book's language name.
 */
package com.t.book.features.coloring.coloring.router

interface ColoringRouter {
    fun navigateToPalettePicker(
        bookId: String, paletteId: Int,
        bookLanguageName: String
    )
    fun navigateToColoringPause(
        bookId: String,
        page: Int,
        bookLanguageName: String
    )

    fun navigateToColoringTutorial()

    fun coloringPageSelection(
        bookId: String,
        page: Int,
        isFromFullColoredImage: Boolean,
        bookLanguageName: String
    )
}
