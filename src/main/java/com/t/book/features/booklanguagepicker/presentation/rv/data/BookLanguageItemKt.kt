/*
 * Builds a picker row from a localization language entry, labelling it in the app's current
 * language and starting it with no progress.
 */
@file:JvmName("BookLanguageItemKt")

package com.t.book.features.booklanguagepicker.presentation.rv.data

import com.t.book.core.model.model.Language
import com.t.book.core.presentation.localization.LanguageItem
import com.t.book.core.presentation.localization.Localization

fun LanguageItem.toBookLanguageItem(
    appLanguage: Language,
    languageToken: String,
    isLanguageDownloaded: Boolean
): BookLanguageItem = BookLanguageItem(
    languageName = language.languageName,
    label = when (language) {
        // The when lists UK, EN and PL; each label is localized for appLanguage, not the row's own
        // language.
        Language.UK -> Localization.BookLanguagePicker.uk(appLanguage)
        Language.EN -> Localization.BookLanguagePicker.en(appLanguage)
        Language.PL -> Localization.BookLanguagePicker.pl(appLanguage)
    },
    icon = flagIcon,
    isLanguageDownloaded = isLanguageDownloaded,
    languageToken = languageToken,
    progress = null
)
