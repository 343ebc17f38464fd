/*
 * Supplies the main screen's label, additional label and go-button texts for a given Language and
 * holds no state: the two labels come from CustomLocalization.Main and the button text from the
 * shared Localization.Buttons table.
 */
package com.t.book.rudolph.glue.main.localization

import com.t.book.core.model.model.Language
import com.t.book.core.presentation.localization.Localization
import com.t.book.features.main.localization.MainLocalization
import com.t.book.rudolph.localization.CustomLocalization

import javax.inject.Inject

class AdapterMainLocalization @Inject constructor() : MainLocalization {

    override fun getLabelText(language: Language): String =
        CustomLocalization.Main.rudolph(language)

    override fun getAdditionalLabelText(language: Language): String =
        CustomLocalization.Main.theArrogantCat(language)

    override fun getGoButtonText(language: Language): String =
        Localization.Buttons.go(language)
}
