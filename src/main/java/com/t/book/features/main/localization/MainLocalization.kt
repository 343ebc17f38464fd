/*
 * Looks up a label, an additional label and go-button text per Language.
 */
package com.t.book.features.main.localization

import com.t.book.core.model.model.Language

interface MainLocalization {
    fun getLabelText(language: Language): String

    fun getAdditionalLabelText(language: Language): String

    fun getGoButtonText(language: Language): String
}
