/*
 * Supplies the book language picker's user-facing text by delegating to CustomLocalization, which
 * builds the message announcing that the given language is now available.
 */
package com.t.book.rudolph.glue.booklanguagepicker.localization

import com.t.book.core.model.model.Language
import com.t.book.features.booklanguagepicker.domain.localization.BookLanguagePickerLocalization
import com.t.book.rudolph.localization.CustomLocalization
import javax.inject.Inject

class AdapterBookLanguagePickerLocalization @Inject constructor() :
    BookLanguagePickerLocalization {

    override fun getLanguageIsNowAvailable(language: Language): String {
        return CustomLocalization.BookSelection.languageIsNowAvailable(language)
    }
}
