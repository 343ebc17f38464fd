/*
 * Exposes the encrypted preferences store to the book language picker. Both the saved-language
 * lookup and score preparation are delegated unchanged to EncryptedPrefsDataSource.
 */
package com.t.book.rudolph.glue.booklanguagepicker.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.audio.PageContent
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.booklanguagepicker.domain.BookLanguagePickerPrefsRepository
import javax.inject.Inject

class AdapterBookLanguagePickerPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource,
) : BookLanguagePickerPrefsRepository {

    override fun getLanguage(): Language {
        return encryptedPrefsDataSource.getLanguage()
    }

    /**
     * Forwards the book id, its page contents and the language name as given, so any decision on
     * whether a score is needed rests with EncryptedPrefsDataSource.
     */
    override fun prepareScoreIfNeeded(
        bookId: String,
        pagesContent: List<PageContent>,
        bookLanguageName: String
    ) {
        encryptedPrefsDataSource.prepareScoreIfNeeded(bookId, pagesContent, bookLanguageName)
    }
}
