package com.t.book.features.languagepicker.domain

import com.t.book.core.model.model.Language

interface LanguagePickerActivityRepository {
    /**
     * Applies the language to the whole app at once, not only to the picker.
     */
    fun updateLocalization(selectedLanguage: Language)
    fun startClickSound()
    fun setBackgroundSaturation(value: Float)
}
