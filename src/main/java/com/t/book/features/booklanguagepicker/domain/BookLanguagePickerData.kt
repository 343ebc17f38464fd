/*
 * Supplies the app's package name to the language picker domain.
 */
package com.t.book.features.booklanguagepicker.domain

interface BookLanguagePickerData {
    fun getAppPackageName(): String
}
