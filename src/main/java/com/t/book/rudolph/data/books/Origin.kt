/*
 * Describes the Origin book: its three languages, tokens and versions for each language and for
 * its assets, icon, page count, translated titles and store product ids. Each method that depends
 * on the language maps the name through Language.fromLanguageName and an exhaustive when with no
 * else branch. If a Language entry is added, every one of these whens stops compiling until it
 * gains a branch.
 */
package com.t.book.rudolph.data.books

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.book.Book
import com.t.book.rudolph.R

class Origin : Book {

    override fun availableLanguages(): List<Language> {
        return listOf(
            Language.UK,
            Language.EN,
            Language.PL
        )
    }

    override fun languageToken(bookLanguageName: String): String =
        when (Language.fromLanguageName(bookLanguageName)) {
            Language.UK -> "6e5a5d0a"
            Language.PL -> "f2207ed6"
            Language.EN -> "b7ee5373"
        }

    /**
     * Every language returns version 2, the same value as assetVersion below.
     */
    override fun languageVersion(bookLanguageName: String): Int =
        when (Language.fromLanguageName(bookLanguageName)) {
            Language.EN,
            Language.PL,
            Language.UK -> 2
        }

    override fun assetToken(): String = "0f171d0d"

    override fun assetVersion(): Int = 2

    override fun bookIconResource(): Int = R.drawable.r_origin_downloaded

    override fun allowedReadingPages(): Int = 4

    override fun bookNameTranslated(bookLanguageName: String): String =
        when (Language.fromLanguageName(bookLanguageName)) {
            Language.UK -> "Початок"
            Language.PL -> "Pochodzenie"
            Language.EN -> "Origin"
        }

    /**
     * This overload gives the same titles as the string version above but skips parsing the
     * language name.
     */
    override fun bookNameTranslated(language: Language): String = when (language) {
        Language.UK -> "Початок"
        Language.PL -> "Pochodzenie"
        Language.EN -> "Origin"
    }

    override fun bookId(): String = BOOK_ID

    override fun bookPalettesProductId(): String = BOOK_PALETTES_PRODUCT_ID

    override fun bookProductId(): String = BOOK_PRODUCT_ID

    companion object {
        const val BOOK_ID = "origin"
        const val BOOK_PALETTES_PRODUCT_ID = "com.t.book.rudolph.origin.palettes"
        /**
         * RudolphBookManager.getAvailableBookIds checks both this id and BOOK_PALETTES_PRODUCT_ID,
         * and buying either one lists this book.
         */
        const val BOOK_PRODUCT_ID = "0001"
    }
}
