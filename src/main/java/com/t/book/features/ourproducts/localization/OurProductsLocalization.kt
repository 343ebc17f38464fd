/*
 * Per-language strings for two promoted apps, each with a label text and a description text.
 */
package com.t.book.features.ourproducts.localization

import com.t.book.core.model.model.Language

interface OurProductsLocalization {
    fun getFirstAppLabelText(language: Language): String
    fun getFirstAppDescriptionText(language: Language): String
    fun getSecondAppLabelText(language: Language): String
    fun getSecondAppDescriptionText(language: Language): String
}
