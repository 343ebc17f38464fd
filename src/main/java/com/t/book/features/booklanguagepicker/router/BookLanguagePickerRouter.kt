/*
 * Declares the two screens the book language picker can navigate to.
 */
package com.t.book.features.booklanguagepicker.router

interface BookLanguagePickerRouter {

    fun navigateToBookSelection()

    fun navigateToPickMode(bookId: String, bookLanguageName: String)
}
