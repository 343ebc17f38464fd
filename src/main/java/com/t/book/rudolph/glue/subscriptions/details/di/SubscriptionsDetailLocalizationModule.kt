/*
 * Dagger module that resolves SubscriptionsDetailLocalization to
 * AdapterSubscriptionsDetailLocalization, whose texts come from CustomLocalization, so the feature
 * gets language-specific strings without knowing where they are defined.
 */
package com.t.book.rudolph.glue.subscriptions.details.di

import com.t.book.features.subscriptions.detail.domain.localization.SubscriptionsDetailLocalization
import com.t.book.rudolph.glue.subscriptions.details.localization.AdapterSubscriptionsDetailLocalization
import dagger.Binds
import dagger.Module

@Module
interface SubscriptionsDetailLocalizationModule {

    @Binds
    fun bindSubscriptionsDetailLocalization(
        adapterSubscriptionsDetailLocalization: AdapterSubscriptionsDetailLocalization
    ): SubscriptionsDetailLocalization
}
