/*
 * Declares a contract of five methods, each mapping a Language to a String, so implementations
 * supply the matching text for every language they support.
 */
package com.t.book.features.bookselection.domain.localization

import com.t.book.core.model.model.Language

interface BookSelectionLocalization {

    fun getLabelText(language: Language): String

    fun getUpcomingBooksLabelText(language: Language): String

    fun getYouMustDownloadThisBook(language: Language): String

    fun getLanguageIsNowAvailable(language: Language): String

    fun downloadStory(language: Language): String

}
