/*
 * Maps two-letter language codes to enum entries through a prebuilt lookup map.
 */
package com.t.book.core.model.model

enum class Language(val languageName: String) {
    UK("uk"),
    EN("en"),
    PL("pl");

    companion object {
        private val map = entries.associateBy { it.languageName }

        /**
         * Throws IllegalStateException for an unknown code such as "de" instead of returning null.
         */
        fun fromLanguageName(languageName: String) = checkNotNull(map[languageName])
    }
}
