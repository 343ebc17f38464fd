/*
 * Supplies the localized message saying that a given language is now available.
 */
package com.t.book.features.booklanguagepicker.domain.localization

import com.t.book.core.model.model.Language

interface BookLanguagePickerLocalization {

    fun getLanguageIsNowAvailable(language: Language): String
}
