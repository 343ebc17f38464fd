package com.t.book.rudolph.data.books

import com.t.book.core.model.model.Language
import com.t.book.core.model.model.book.Book
import com.t.book.rudolph.R

/**
 * Describes the OriginVSL variant of Origin. It has the same three languages and translated
 * titles, but its own tokens, icon and product ids, and version 1 for its assets and every
 * language. Language names go through Language.fromLanguageName and exhaustive whens, so each
 * added Language entry needs a branch here. RudolphBookManager lists this book without checking
 * purchases and treats it as the VSL version for every language except Polish.
 */
class OriginVSL : Book {

    override fun availableLanguages(): List<Language> {
        return listOf(
            Language.UK,
            Language.EN,
            Language.PL
        )
    }

    override fun languageToken(bookLanguageName: String): String =
        when (Language.fromLanguageName(bookLanguageName)) {
            Language.UK -> "2f47d2f3"
            Language.PL -> "9db4f29a"
            Language.EN -> "2633def2"
        }

    /**
     * Every language returns version 1, the same value as assetVersion below.
     */
    override fun languageVersion(bookLanguageName: String): Int =
        when (Language.fromLanguageName(bookLanguageName)) {
            Language.EN,
            Language.PL,
            Language.UK -> 1
        }

    override fun assetToken(): String = "b23c968d"

    override fun assetVersion(): Int = 1

    override fun bookIconResource(): Int = R.drawable.r_origin_vsl_d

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
        /**
         * RudolphBookManager matches this id in getBookById and in isBookVSLVersion.
         */
        const val BOOK_ID = "origin_vsl"
        const val BOOK_PALETTES_PRODUCT_ID = "com.t.book.rudolph.origin.vsl.palettes"
        /**
         * getAvailableBookIds does not check these product ids, because it adds this book in every
         * case.
         */
        const val BOOK_PRODUCT_ID = "com.t.book.rudolph.origin.vsl"
    }
}
