/*
 * Returns the member of a TranslatedText or TranslatedImage that matches the receiver Language;
 * each when covers UK, EN and PL with no else, so a new language needs new branches here.
 */
@file:JvmName("TutorialDataItemKt")

package com.t.book.core.presentation.model.tutorial

import com.t.book.core.model.model.Language

fun Language.translate(text: TranslatedText): String {
    return when (this) {
        Language.UK -> text.uk
        Language.EN -> text.en
        Language.PL -> text.pl
    }
}

fun Language.translateImage(translatedImage: TranslatedImage): String {
    return when (this) {
        Language.UK -> translatedImage.uk
        Language.EN -> translatedImage.en
        Language.PL -> translatedImage.pl
    }
}
