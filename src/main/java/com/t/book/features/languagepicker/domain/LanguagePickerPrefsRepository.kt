package com.t.book.features.languagepicker.domain

import com.t.book.core.model.model.Language

interface LanguagePickerPrefsRepository {
    /**
     * The stored app language; setting it saves the new choice.
     */
    var language: Language
}
