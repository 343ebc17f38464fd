/*
 * Supplies this app's package name to the book language picker as a hard-coded string rather than
 * reading it at runtime.
 */
package com.t.book.rudolph.glue.booklanguagepicker.repositories

import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerData
import javax.inject.Inject

class AdapterBookLanguagePickerData @Inject constructor() :
    BookLanguagePickerData {

    override fun getAppPackageName(): String {
        return "com.t.book.rudolph"
    }
}
