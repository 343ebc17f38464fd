package com.t.book.features.languagepicker.presentation

/**
 * Commands of the language picker screen; Ui marks the view that receives them.
 */
internal interface LanguagePickerCommand {
    interface Ui
}
