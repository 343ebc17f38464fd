/*
 * Supplies display items for one language, and lists of book and app languages.
 */
package com.t.book.core.presentation.localization

import com.t.book.core.model.model.Language

interface LanguageManager {

    fun provideLanguageItem(language: Language): LanguageItem

    fun provideBookLanguages(): List<LanguageItem>

    fun provideAppLanguages(): List<LanguageItem>
}
