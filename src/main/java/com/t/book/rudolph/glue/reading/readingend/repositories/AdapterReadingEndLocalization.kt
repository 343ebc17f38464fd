/*
 * Chooses the details text shown at the end of a book from the book id and the reading language.
 */
package com.t.book.rudolph.glue.reading.readingend.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.presentation.localization.Localization
import com.t.book.features.reading.readingend.domain.localization.ReadingEndLocalization
import com.t.book.rudolph.localization.CustomLocalization
import javax.inject.Inject

class AdapterReadingEndLocalization @Inject constructor() : ReadingEndLocalization {

    override fun getDetailsText(language: Language, bookId: String): String =
        when {
            // Only the book id "origin_vsl" in a language other than PL gets the custom details
            // text; that book in PL, or any other book in any language, falls to the shared
            // fictional-content notice.
            bookId == "origin_vsl" && language != Language.PL ->
                CustomLocalization.BookEnd.details(language)
            else -> Localization.ReadingEnd.displayedAreEntirelyFictional(language)
        }
}
