/*
 * Exposes the chosen language as a read-write property with no cache: every read calls getLanguage
 * and every assignment calls setLanguage on EncryptedPrefsDataSource, so the stored value is the
 * only copy.
 */
package com.t.book.rudolph.glue.languagepicker.repositories

import com.t.book.core.model.model.Language
import com.t.book.core.model.prefs.EncryptedPrefsDataSource
import com.t.book.features.languagepicker.domain.LanguagePickerPrefsRepository

import javax.inject.Inject

class AdapterLanguagePickerPrefsRepository @Inject constructor(
    private val encryptedPrefsDataSource: EncryptedPrefsDataSource
) : LanguagePickerPrefsRepository {

    override var language: Language
        get() = encryptedPrefsDataSource.getLanguage()
        set(selectedLanguage) {
            encryptedPrefsDataSource.setLanguage(selectedLanguage)
        }
}
