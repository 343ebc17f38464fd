/*
 * Contract for one book: its id, product ids, asset token and version, available languages, icon
 * resource, reading-page limit and per-language tokens and versions. BookManager.getBookById hands
 * out instances of it.
 */
package com.t.book.core.model.model.book

import com.t.book.core.model.model.Language

interface Book {
    fun allowedReadingPages(): Int
    fun assetToken(): String
    fun assetVersion(): Int
    fun availableLanguages(): List<Language>
    fun bookIconResource(): Int
    fun bookId(): String
    /**
     * The two overloads return the translated name either for a Language or for a language-name
     * string.
     */
    fun bookNameTranslated(language: Language): String
    fun bookNameTranslated(bookLanguageName: String): String
    fun bookPalettesProductId(): String
    fun bookProductId(): String
    fun languageToken(bookLanguageName: String): String
    fun languageVersion(bookLanguageName: String): Int
}
