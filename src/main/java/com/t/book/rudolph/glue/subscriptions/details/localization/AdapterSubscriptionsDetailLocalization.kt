/*
 * Supplies the subscription details screen with its three texts by passing each requested language
 * to the matching CustomLocalization.SubscriptionsDetail function.
 */
package com.t.book.rudolph.glue.subscriptions.details.localization

import com.t.book.core.model.model.Language
import com.t.book.features.subscriptions.detail.domain.localization.SubscriptionsDetailLocalization
import com.t.book.rudolph.localization.CustomLocalization
import javax.inject.Inject

class AdapterSubscriptionsDetailLocalization @Inject constructor(
) :
    SubscriptionsDetailLocalization {

    /**
     * Return type is inferred from the CustomLocalization function.
     */
    override fun narrationMore(language: Language) =
        CustomLocalization.SubscriptionsDetail.narrationMore(language)

    override fun coloringMore(language: Language) =
        CustomLocalization.SubscriptionsDetail.coloringMore(language)

    override fun palettesMore(language: Language) =
        CustomLocalization.SubscriptionsDetail.palettesMore(language)
}
