/*
 * Single navigation action of the language picker: opening the main screen.
 */
package com.t.book.features.languagepicker.router

interface LanguagePickerRouter {
    fun navigateToMainScreen()
}
