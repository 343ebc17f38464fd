/*
 * Navigation actions available from the palette picker screen.
 */
package com.t.book.features.coloring.palettepicker.router

interface PalettePickerRouter {

    fun back()

    fun navigateToLockedContent(
        bookPalettesProductId: String,
        id: String
    )
}
