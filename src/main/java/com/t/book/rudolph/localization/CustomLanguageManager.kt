/*
 * Supplies the language choices for the app. Each LanguageItem pairs a Language with two
 * drawables, a character image and a flag. The app and book lists hold the same three entries in
 * different orders, and provideLanguageItem builds the matching entry for a single language.
 */
package com.t.book.rudolph.localization

import com.t.book.core.model.model.Language
import com.t.book.core.presentation.localization.LanguageItem
import com.t.book.core.presentation.localization.LanguageManager
import com.t.book.rudolph.R

class CustomLanguageManager : LanguageManager {

    override fun provideAppLanguages() = listOf(
        LanguageItem(Language.EN, R.drawable.ic_rudolph_us, R.drawable.ic_flag_us),
        LanguageItem(Language.UK, R.drawable.ic_rudolph_ua, R.drawable.ic_flag_ua),
        LanguageItem(Language.PL, R.drawable.ic_rudolph_pl, R.drawable.ic_flag_pl)
    )

    /**
     * The entries match provideAppLanguages, but the order differs: UK comes first here, while EN
     * comes first there.
     */
    override fun provideBookLanguages() = listOf(
        LanguageItem(Language.UK, R.drawable.ic_rudolph_ua, R.drawable.ic_flag_ua),
        LanguageItem(Language.EN, R.drawable.ic_rudolph_us, R.drawable.ic_flag_us),
        LanguageItem(Language.PL, R.drawable.ic_rudolph_pl, R.drawable.ic_flag_pl)
    )

    /**
     * The when is an expression over every Language constant, so adding a constant stops
     * compilation until a case is added here.
     */
    override fun provideLanguageItem(language: Language) = when (language) {
        Language.UK -> LanguageItem(Language.UK, R.drawable.ic_rudolph_ua, R.drawable.ic_flag_ua)
        Language.EN -> LanguageItem(Language.EN, R.drawable.ic_rudolph_us, R.drawable.ic_flag_us)
        Language.PL -> LanguageItem(Language.PL, R.drawable.ic_rudolph_pl, R.drawable.ic_flag_pl)
    }
}
