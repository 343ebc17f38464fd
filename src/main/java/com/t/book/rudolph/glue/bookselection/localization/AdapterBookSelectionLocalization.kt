/*
 * Supplies the book selection screen's texts for a given Language by delegating each call to the
 * matching function of CustomLocalization.BookSelection. The adapter holds no state and has an
 * empty @Inject constructor, so it adds nothing beyond choosing which text function each interface
 * method uses.
 */
package com.t.book.rudolph.glue.bookselection.localization

import com.t.book.core.model.model.Language
import com.t.book.features.bookselection.domain.localization.BookSelectionLocalization
import com.t.book.rudolph.localization.CustomLocalization
import javax.inject.Inject

class AdapterBookSelectionLocalization @Inject constructor() : BookSelectionLocalization {

    /**
     * The screen's main label is the pick-story text.
     */
    override fun getLabelText(language: Language): String {
        return CustomLocalization.BookSelection.pickStory(language)
    }

    /**
     * The upcoming-books label maps to the new-stories-coming-soon text.
     */
    override fun getUpcomingBooksLabelText(language: Language): String {
        return CustomLocalization.BookSelection.excitingNewStoriesComingSoon(language)
    }

    override fun getLanguageIsNowAvailable(language: Language): String {
        return CustomLocalization.BookSelection.languageIsNowAvailable(language)
    }

    override fun getYouMustDownloadThisBook(language: Language): String {
        return CustomLocalization.BookSelection.youMustDownloadThisBook(language)
    }

    /**
     * This method lacks the get prefix used by the others but returns its text in the same way.
     */
    override fun downloadStory(language: Language): String {
        return CustomLocalization.BookSelection.downloadStory(language)
    }


}
