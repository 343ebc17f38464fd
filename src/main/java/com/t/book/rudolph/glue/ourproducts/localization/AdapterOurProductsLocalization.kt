/*
 * Supplies the our-products screen with the titles and descriptions of two promoted apps, taking
 * each text from the shared Localization.OurProducts tables for the requested language. The first
 * slot uses the rudolphColoring texts and the second the skrynia texts, which pair with the first
 * and second package names from AdapterOurProductsActivityRepository.
 */
package com.t.book.rudolph.glue.ourproducts.localization

import com.t.book.core.model.model.Language
import com.t.book.core.presentation.localization.Localization
import com.t.book.features.ourproducts.localization.OurProductsLocalization

import javax.inject.Inject

class AdapterOurProductsLocalization @Inject constructor() : OurProductsLocalization {
    override fun getFirstAppLabelText(language: Language): String {
        return Localization.OurProducts.rudolphColoringTitle(language)
    }

    override fun getFirstAppDescriptionText(language: Language): String {
        return Localization.OurProducts.rudolphColoringDescription(language)
    }

    override fun getSecondAppLabelText(language: Language): String {
        return Localization.OurProducts.skryniaTitle(language)
    }

    override fun getSecondAppDescriptionText(language: Language): String {
        return Localization.OurProducts.skryniaDescription(language)
    }
}
